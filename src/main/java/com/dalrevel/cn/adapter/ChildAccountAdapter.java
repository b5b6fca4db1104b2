/*
 * Shows sub-purse accounts in a RecyclerView, one inflated row per entry, with the name and code,
 * a rounded balance and a frozen amount whose text template depends on whether the amount is above
 * zero. Rows are bound through the ButterKnife-populated MyViewHolder, and taps go to an optional
 * listener with the row index. setData swaps in a new list and rebinds everything.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.SubPursesBean;
import com.dalrevel.cn.utils.Save2DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * description:
 *     子账户列表适配器
 */
public class ChildAccountAdapter extends RecyclerView.Adapter<ChildAccountAdapter.MyViewHolder>{
    private Context mContext;

    /**
     * Null until set through the second constructor or setData. getItemCount treats null as an
     * empty list.
     */
    private List<SubPursesBean.DataBean> childPurseList;

    public ChildAccountAdapter(Context context){
        this.mContext=context;
    }

    public ChildAccountAdapter(Context context,List<SubPursesBean.DataBean> list){
        this.mContext=context;
        this.childPurseList=list;
    }

    /**
     * Keeps the given list reference and rebinds every row.
     */
    public void setData(List<SubPursesBean.DataBean> list){
        childPurseList=list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_child_account_view,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        final SubPursesBean.DataBean bean=childPurseList.get(position);

        // Name and code go on two lines; for example, pursename "Main" and pursecode "A01" show as
        // "Main" above "(A01)".
        String accountName=bean.getPursename()+"\n("+bean.getPursecode()+")";
        // The balance string is rounded through Save2DecimalUtils with precision 2, inserted into
        // str_balance_1, and that string's markup is rendered by Html.fromHtml.
        Spanned balance= Html.fromHtml(mContext.getResources().getString(R.string.str_balance_1,
                Save2DecimalUtils.getDecimalPrecision(bean.getBalance().toString(),2)));

        Spanned freeze;
        // sign is negative only when freeze is above zero. For example, 5 gives -1 and
        // str_freeze_2, while 0 or a negative freeze gives 0 or 1 and str_freeze_1. Both templates
        // receive the rounded amount after a space.
        int sign = BigDecimal.ZERO.compareTo(bean.getFreeze());
        if (sign < 0) {
            freeze = Html.fromHtml(mContext.getResources().getString(R.string.str_freeze_2,
                    " "+Save2DecimalUtils.getDecimalPrecision(bean.getFreeze().toString(),2)));
        } else {
            freeze = Html.fromHtml(mContext.getResources().getString(R.string.str_freeze_1,
                    " "+Save2DecimalUtils.getDecimalPrecision(bean.getFreeze().toString(),2)));
        }

        myViewHolder.mAccountNameTv.setText(accountName);
        myViewHolder.mBalanceTv.setText(balance);
        myViewHolder.mFreezeTv.setText(freeze);

        // Set again on every bind, replacing the listener a recycled view had for its previous
        // row.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    // position is the one captured at bind time, so after inserts or removals
                    // without a rebind the listener gets a stale index.
                    mListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return childPurseList==null?0:childPurseList.size();
    }

    /**
     * Fields are left non-private because the binding class assigns them directly when
     * ButterKnife.bind runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.accountNameTv)
        TextView mAccountNameTv;

        @BindView(R.id.balanceTv)
        TextView mBalanceTv;

        @BindView(R.id.freezeTv)
        TextView mFreezeTv;

        @BindView(R.id.arrowRightIv)
        ImageView mArrowRightIv;

        @BindView(R.id.childAccountLayout)
        RelativeLayout mChildAccountLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Optional: while null, row taps do nothing.
     */
    private ChildAccountAdapter.MyItemClickListener mListener;
    public interface MyItemClickListener{
        void onItemClick(View view,int position);
    }
    public void setMyItemClickListener(ChildAccountAdapter.MyItemClickListener listener){
        this.mListener=listener;
    }





}

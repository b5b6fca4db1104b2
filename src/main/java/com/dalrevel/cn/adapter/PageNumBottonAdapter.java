/*
 * Shows a row of page-number buttons whose data lives in UEDataManager's page list. getItemCount
 * reloads that list from the singleton each time it is called, and onBindViewHolder reads from the
 * list cached by that call. Binding therefore relies on the count being taken first, which is the
 * order RecyclerView uses. Taps on a button's layout go to an OnItemClickListener along with the
 * bound position.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.PageNumBottonModel;
import com.dalrevel.cn.manager.UEDataManager;

import java.util.List;

/**
 * @Description:     分页按钮适配器
 */
public class PageNumBottonAdapter  extends RecyclerView.Adapter<PageNumBottonAdapter.MyViewHolder>{
    /**
     * Refreshed in getItemCount; a null list there means zero buttons.
     */
    private List<PageNumBottonModel> mPageNumBottonList;
    private Context mContext;
    private OnItemClickListener mClickListener;

    /**
     * Only the context is kept; the rows come from UEDataManager.
     */
    public PageNumBottonAdapter(Context ctx,List<PageNumBottonModel> pageNumModelList){
        this.mContext = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_page_num,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PageNumBottonModel itemBotton = mPageNumBottonList.get(position);
        //设置文字
        holder.mPageNumBtn.setText(itemBotton.getPageNum()+"");
        //设置样式
        if (itemBotton.isPage()){
            // isPage true draws the theme color and false draws colorFA. Setting a color in both
            // branches resets a recycled holder.
            holder.mPageNumBtn.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_app_theme));
        }else {
            holder.mPageNumBtn.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorFA));

        }
        // The listener is attached only if one was set before this bind, and it reports the
        // position this holder had when it was bound.
        if (null != mClickListener) {
            // 为RecyclerView的Item View 添加点击事件的监听器
            holder.mPageNumLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this before binding, so each layout pass picks up the singleton's
        // current list. A null list counts as 0 buttons.
        mPageNumBottonList = UEDataManager.getInstance().getPageSumList();
        return null==mPageNumBottonList? 0: mPageNumBottonList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mPageNumBtn;
        private RelativeLayout mPageNumLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            mPageNumBtn = (TextView) itemView.findViewById(R.id.pageNumBtn);
            mPageNumLayout = (RelativeLayout) itemView.findViewById(R.id.pageNumLayout);
        }

    }

    /**
     * 点击事件的接口
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }
}

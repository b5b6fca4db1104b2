/*
 * Backs an editable list of transfer recipients, one row per model holding an account, an amount
 * and a result status. Binding writes each row's fields and status badge. It also runs
 * judgeStatus(), which calls checkData() to scan the whole list and fill the status, accountHint
 * and moneyHint strings. judgeStatus() then reports the result to the batch-transfer listener with
 * a type code: 5 on bind and 6 on delete. addData() inserts a blank row. The delete button removes
 * its model and notifies the view. isAddData holds the last validation result, forced to true when
 * no message was produced.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AddTransferUserModel;

import java.util.List;

public class AddTransferUserAdapter extends RecyclerView.Adapter<AddTransferUserAdapter.MyViewHolder> {

    private Context mContext;
    private List<AddTransferUserModel> mAddTransferUserModelList;
    private OnIsBatchTransferClickListener mOnIsBatchTransferClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts true, so a first row may be added. addData() sets it to false, and judgeStatus()
     * recomputes it.
     */
    private boolean isAddData = true;
    /**
     * Messages built by checkData() and passed out by judgeStatus(). All three are reset at the
     * start of every check.
     */
    private String status = "", accountHint = "", moneyHint = "";

    public AddTransferUserAdapter(Context context, List<AddTransferUserModel> addTransferUserModelList) {
        this.mContext = context;
        this.mAddTransferUserModelList = addTransferUserModelList;
    }

    public void setOnIsBatchTransferClickListener(OnIsBatchTransferClickListener batchTransferClickListener) {
        mOnIsBatchTransferClickListener = batchTransferClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transfer_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AddTransferUserModel mAddTransferUserModel = mAddTransferUserModelList.get(position);
        // Each model's id is overwritten with its adapter position on every bind. After inserts or
        // removals it matches the new position only once the row is rebound.
        mAddTransferUserModel.setId(position);

        String account = mAddTransferUserModel.getAccount();
        String fund = mAddTransferUserModel.getFund();

        // Null account or amount values are shown as empty text.
        holder.mEnterAccountEt.setText(account == null ? "" : account);
        holder.mEnterMoneyEt.setText(fund == null ? "" : fund);

        // Status 0 hides the badge. Status 2 shows the success icon, text and colour, and status 1
        // shows the failure ones. Any other value also hides the badge.
        if (mAddTransferUserModel.getStatus() == 0) {
            holder.mTransferStatusTv.setVisibility(View.GONE);
        } else {
            holder.mTransferStatusTv.setVisibility(View.VISIBLE);
            if (mAddTransferUserModel.getStatus() == 2) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_succeed_right);
                holder.mTransferStatusTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.mTransferStatusTv.setText(mContext.getResources().getString(R.string.str_transfer_succeed));
                holder.mTransferStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_color_theme_4));
            } else if (mAddTransferUserModel.getStatus() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_failure_wrong);
                holder.mTransferStatusTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.mTransferStatusTv.setText(mContext.getResources().getString(R.string.str_transfer_fail));
                holder.mTransferStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_color_theme_1));
            } else {
                holder.mTransferStatusTv.setVisibility(View.GONE);
            }
        }

        // Validation runs on every bind, so the listener hears type 5 once per row bound, not once
        // per list change.
        judgeStatus(5);

        // The listeners capture position as it was at bind time. It is refreshed only when the row
        // is bound again.
        holder.mEnterAccountEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.mEnterMoneyEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        holder.mTransferStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        // Deleting clears the row's inputs and removes this exact model object from the list. It
        // then notifies removal at the captured position and revalidates with type 6.
        holder.mDelUserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mEnterAccountEt.setText("");
                holder.mEnterMoneyEt.setText("");
                mAddTransferUserModelList.remove(mAddTransferUserModel);
                removeData(position);
                judgeStatus(6);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mAddTransferUserModelList == null ? 0 : mAddTransferUserModelList.size();
    }

    public List<AddTransferUserModel> getList() {
        return mAddTransferUserModelList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.enterAccountEt)
        EditText mEnterAccountEt;
        @BindView(R.id.enterMoneyEt)
        EditText mEnterMoneyEt;
        @BindView(R.id.transferStatusTv)
        TextView mTransferStatusTv;
        @BindView(R.id.delUserTv)
        TextView mDelUserTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Validation stops at the first row that fails. A row fails when its account or amount is
     * null, empty or the text "null". If only the amount is missing, status is the amount hint
     * alone. If both are missing, status is a two-line numbered message holding both hints. A
     * present amount must also parse to a number above zero, or status becomes the amount hint. An
     * empty list returns false and leaves status empty.
     */
    public boolean checkData() {
        status = "";
        accountHint = "";
        moneyHint = "";
        if (mAddTransferUserModelList.size() > 0) {
            for (final AddTransferUserModel mAddTransferUserModel : mAddTransferUserModelList) {
                String account = mAddTransferUserModel.getAccount();
                String fund = mAddTransferUserModel.getFund();

                LogUtils.dTag("getBatchTransferData==1", "getBatchTransferData== account = " + account + " fund = " + fund);
                if (account == null || "".equals(account) || "null".equals(account)
                        || fund == null || "".equals(fund) || "null".equals(fund)) {
                    status = "";
                    accountHint = "";
                    moneyHint = "";

                    if (fund == null || "".equals(fund) || "null".equals(fund)) {
                        moneyHint = mContext.getResources().getString(R.string.str_transfer_in_money_hint);
                    }
                    if (account == null || "".equals(account) || "null".equals(account)) {
                        accountHint = mContext.getResources().getString(R.string.str_transfer_in_account_hint);
                    }
                    // If either hint is unset, concatenation yields just the other one. The
                    // numbered form is used only when both are set.
                    if ("".equals(accountHint) || "".equals(moneyHint)) {
                        status = accountHint + moneyHint;
                    } else {
                        status = "1、" + accountHint + ";\n2、" + moneyHint + ";";
                    }


                    return false;
                }
                if (!"".equals(fund)) {
                    // An amount of "0" or "-5" fails here with the amount hint, while "0.01"
                    // passes.
                    if (Double.parseDouble(fund) <= 0) {
                        status = mContext.getResources().getString(R.string.str_transfer_in_money_hint);
                        return false;
                    }
                }

            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Inserts an empty model at position and clears isAddData until the next judgeStatus(). The
     * rows from position to the end are then marked changed, so their captured positions and ids
     * are rebound. For example, with 3 rows and an insert at 1, the size becomes 4 and the range
     * is (1, 3).
     */
    public void addData(int position) {
        isAddData = false;
        mAddTransferUserModelList.add(position, new AddTransferUserModel());
        notifyItemInserted(position);
        if (position != mAddTransferUserModelList.size()) {
            notifyItemRangeChanged(position, mAddTransferUserModelList.size() - position);
        }
    }

    /**
     * Only notifies the view. The caller must already have removed the model from the list.
     */
    public void removeData(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mAddTransferUserModelList.size());
    }

    public void updateIitem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Clears the list in place. getList() returns the same reference, so its callers see the list
     * empty too.
     */
    public void removeAllData() {
        mAddTransferUserModelList.clear();
        notifyDataSetChanged();
    }

    public boolean isAddData() {
        return isAddData;
    }

    /**
     * Stores checkData()'s result and reports it, with the message and type, to the listener. It
     * then forces isAddData to true if no message was produced. For example, with an empty list
     * checkData() returns false and leaves status empty: the listener receives false, but
     * isAddData ends as true.
     */
    public void judgeStatus(int type) {
        isAddData = checkData();
        if (mOnIsBatchTransferClickListener != null) {
            mOnIsBatchTransferClickListener.onIsBatchTransferClick(status, isAddData, type);
        }

        if (null == status || "".equals(status) || "null".equals(status)) {
            isAddData = true;
        }
    }

    public interface OnIsBatchTransferClickListener {
        void onIsBatchTransferClick(String status, boolean isAddData, int type);
    }
}

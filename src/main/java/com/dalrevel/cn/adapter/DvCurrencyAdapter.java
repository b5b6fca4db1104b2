/*
 * Binds purse entries to rows showing the purse type name and balance. Taps on a row's container
 * are reported through the quick adapter's item-child click listener.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.PurseListBean;

import java.util.List;

/**
 * Shows at most three currencies.
 */
public class DvCurrencyAdapter extends BaseQuickAdapter<PurseListBean.DataBean, BaseViewHolder> {

    public DvCurrencyAdapter(int layoutResId, @Nullable List<PurseListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count: five entries give 3 rows and two give 2. mData must be non-null
        // here.
        return Math.min(3, mData.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, PurseListBean.DataBean item) {

        TextView textTypeName = helper.getView(R.id.tv_pursetypename);
        textTypeName.setText(item.getPursename());//类型名字

        TextView textBalance = helper.getView(R.id.tv_balance);
        // Concatenating with "" makes a null balance show as the text "null" instead of throwing.
        textBalance.setText(item.getBalanceshowname()+"");//余额

        helper.addOnClickListener(R.id.ly_dv_currency);
    }
}

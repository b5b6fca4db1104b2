package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.PurseListBean;

import java.util.List;

/**
 * The count is fixed at 3 whatever the list holds, so fewer than three items makes the adapter
 * read past the end of the data.
 */
public class DvCurrencyAdapter extends BaseQuickAdapter<PurseListBean.DataBean, BaseViewHolder> {

    public DvCurrencyAdapter(int layoutResId, @Nullable List<PurseListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurseListBean.DataBean item) {

        TextView textTypeName = helper.getView(R.id.tv_pursetypename);
        textTypeName.setText(item.getPursename());//类型名字

        TextView textBalance = helper.getView(R.id.tv_balance);
        textBalance.setText(item.getBalanceshowname()+"");//余额

        // Clicks on the row container go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ly_dv_currency);
    }
}

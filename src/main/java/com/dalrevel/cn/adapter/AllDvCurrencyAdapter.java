/*
 * Lists purse balances per currency, showing each currency's name, balance and frozen amount.
 * Clicks on each row's container go to the adapter's item-child click listener. The balance uses a
 * display-name form unless setShowBalanceformat() has switched every row to the formatted value.
 */
package com.dalrevel.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.PurseListBean;

import java.util.List;

public class AllDvCurrencyAdapter extends BaseQuickAdapter<PurseListBean.DataBean, BaseViewHolder> {

    private boolean isShowBalanceformat = false;


    public AllDvCurrencyAdapter(int layoutResId, List<PurseListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurseListBean.DataBean item) {

        helper.setText(R.id.tv_currency_name, item.getPursename());

        if (isShowBalanceformat) {
            helper.setText(R.id.tv_currency_blance, item.getBalanceformat());
        } else {
            helper.setText(R.id.tv_currency_blance, item.getBalanceshowname());
        }

        helper.setText(R.id.tv_frozen_amount, "冻结: " + item.getFreeze());
        helper.addOnClickListener(R.id.ly_all_dv_category);

    }

    /**
     * A one-way switch that does not notify the view. Rows already bound keep their old text until
     * they are bound again.
     */
    public void setShowBalanceformat() {
        isShowBalanceformat = true;
    }

}

/*
 * Draws recharge options as tiles showing the CNV amount and the RMB price in the str_need_pay
 * format. Selection comes from each item's isSelect flag, so changing the choice means updating
 * the flags and rebinding.
 */
package com.dalrevel.cn.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.RechargeNum;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeNum, BaseViewHolder> {
    public RechargeAdapter(int layoutResId, List<RechargeNum> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeNum item) {
        LinearLayout lly = helper.getView(R.id.ll_item_recharge_container);
        TextView tvXnb = helper.getView(R.id.tv_item_recharge_v);
        TextView tvRmb = helper.getView(R.id.tv_item_recharge_dos);
        tvXnb.setText("" + item.getCNV());
        tvRmb.setText(String.format(mContext.getString(R.string.str_need_pay), "" + item.getRMB()));
        // Selected tiles get the blue shape and white text. Others get the white shape and
        // textColor_rr, which undoes the selected look on a recycled tile.
        if (item.isSelect()) {
            lly.setBackground(ContextCompat.getDrawable(mContext, R.drawable.recharge_blue_shape));
            tvXnb.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            tvRmb.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        } else {
            lly.setBackground(ContextCompat.getDrawable(mContext, R.drawable.recharge_white_shape));
            tvXnb.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_rr));
            tvRmb.setTextColor(ContextCompat.getColor(mContext, R.color.textColor_rr));
        }
    }
}

/*
 * Shows logistics entries with an icon from a drawable resource id, a title and an unread badge,
 * and sends taps on ly_pass_card to the adapter's child-click listener.
 */
package com.dalrevel.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.LogisticsBean;

import java.util.List;

/**
 * 提货凭证
 */
public class TakeGoodsAdapter extends BaseQuickAdapter<LogisticsBean, BaseViewHolder> {
    public TakeGoodsAdapter(int layoutResId, List<LogisticsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        ImageView ivPassCardType = helper.getView(R.id.iv_pass_card_type);
        ivPassCardType.setImageResource(item.getImg());
        helper.setText(R.id.tv_pass_card_name, item.getTitle());
        TextView tvUnreadNum = helper.getView(R.id.tv_unread_num);
        // For a count of zero or less the badge is GONE and its text is left unchanged. A later
        // positive count sets the text before showing the badge.
        if ((item.getUnReadNum()) > 0) {
            tvUnreadNum.setText(item.getUnReadNum()+"");
            tvUnreadNum.setVisibility(View.VISIBLE);
        } else {
            tvUnreadNum.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ly_pass_card);
    }
}

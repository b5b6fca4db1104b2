/*
 * Binds feedback entries to rows showing the title, the message and a localized label for the
 * handling status.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.FeedBackListBean;

import java.util.List;

/**
 * 类描述：意见反馈列表
 */
public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean.DataBean, BaseViewHolder> {
    public FeedBackListAdapter(int layoutResId, @Nullable List<FeedBackListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean.DataBean item) {
        helper.setText(R.id.tv_item_feed_back_list_title, item.getTitle());
        helper.setText(R.id.tv_item_feed_back_list_content, item.getMessage());
        // Status 0 shows as unprocessed. Every other value, including any unknown code, shows as
        // processed.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_item_feed_back_list_handle_status, mContext.getResources().getString(R.string.str_feed_back_unprocessed));//未处理
        } else {
            helper.setText(R.id.tv_item_feed_back_list_handle_status, mContext.getResources().getString(R.string.str_feed_back_processed));//已处理
        }
    }
}

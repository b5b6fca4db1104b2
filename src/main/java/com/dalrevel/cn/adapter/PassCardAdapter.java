/*
 * Shows each asset type with its chName text and logo, sends taps on ly_pass_card to the adapter's
 * child-click listener, and shows at most three rows.
 */
package com.dalrevel.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AssetsTypeModel;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

/**
 * @Description: 应用类型适配器
 */
public class PassCardAdapter extends BaseQuickAdapter<AssetsTypeModel, BaseViewHolder> {
    public PassCardAdapter(int layoutResId, List<AssetsTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetsTypeModel item) {
        helper.setText(R.id.tv_pass_card_name, "" +item.getChName());
        ImageView ivPassCardType = helper.getView(R.id.iv_pass_card_type);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_placeholder)
                .into(ivPassCardType);
        helper.addOnClickListener(R.id.ly_pass_card);
    }

    // 最多显示 3 项
    @Override
    public int getItemCount() {
        // The count is the data size capped at 3. A list of 5 shows 3 rows and a list of 2 shows
        // 2, so only the first three items are ever bound.
        return mData.size()<3?mData.size():3;
    }
}

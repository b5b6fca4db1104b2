/*
 * Renders pass-card types as rows with a name and a logo, loaded through Glide with a placeholder.
 * Each row's container is registered, so taps go to the adapter's item-child click listener rather
 * than being handled here.
 */
package com.dalrevel.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AssetsTypeModel;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class AllPassCardAdapter extends BaseQuickAdapter<AssetsTypeModel, BaseViewHolder> {

    public AllPassCardAdapter(int layoutResId, List<AssetsTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetsTypeModel model) {
        ImageView icon = holder.getView(R.id.iv_pass_card);
        holder.setText(R.id.tv_pass_card_name, model.getChName());
        GlideApp.with(mContext)
                .load(model.getLogo())
                .placeholder(R.drawable.ic_placeholder)
                .into(icon);
        holder.addOnClickListener(R.id.ly_pass_card);
    }
}

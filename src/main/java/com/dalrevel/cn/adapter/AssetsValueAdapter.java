/*
 * Binds asset category rows: each row shows a coupon title and uses the item's remote image as the
 * row background. Glide loads the image into a custom target whose callback sets the drawable on
 * the row's layout. Taps on that layout go to the adapter's child-click listener, not the
 * item-click listener.
 */
package com.dalrevel.cn.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AssetsCategoryModel;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

/**
 * description:
 *      资产类目适配器
 */
public class AssetsValueAdapter extends BaseQuickAdapter<AssetsCategoryModel.DataBean.ShopsBindCoupon, BaseViewHolder> {

    public AssetsValueAdapter(int layoutResId, @Nullable List<AssetsCategoryModel.DataBean.ShopsBindCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AssetsCategoryModel.DataBean.ShopsBindCoupon item) {
        holder.setText(R.id.tv_assets_value, item.getTitle());

        // The image has to become the background of a layout rather than the content of an
        // ImageView, so it is loaded into a SimpleTarget whose callback calls setBackground on the
        // layout captured here.
        RelativeLayout ly_assets_value = holder.getView(R.id.ly_assets_value);
        //不同分类使用不同背景图片
        GlideApp.with(mContext).load(item.getImgurl()).placeholder(R.drawable.ic_placeholder).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ly_assets_value.setBackground(resource);
            }
        });

        // Reported with view id ly_assets_value, so the page's child-click handler must check that
        // id.
        holder.addOnClickListener(R.id.ly_assets_value);
    }

}

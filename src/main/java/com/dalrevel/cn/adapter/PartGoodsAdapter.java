/*
 * Shows each product of a shop as a single image loaded with GlideApp, and sends taps on
 * ly_part_goods to the adapter's child-click listener.
 */
package com.dalrevel.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.HomeShopModel;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class PartGoodsAdapter extends BaseQuickAdapter<HomeShopModel.ChildShopBean.ProductlistBean, BaseViewHolder> {
    public PartGoodsAdapter(int layoutResId, List<HomeShopModel.ChildShopBean.ProductlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopModel.ChildShopBean.ProductlistBean item) {
        ImageView ivPartGoods = helper.getView(R.id.iv_part_goods);
        // The same no_have_load image is shown while loading and when the load fails.
        // Concatenation turns a null URL into the text "null".
        GlideApp.with(mContext).load("" + item.getPicurl()).placeholder(R.mipmap.no_have_load).error(R.mipmap.no_have_load).into(ivPartGoods);
        helper.addOnClickListener(R.id.ly_part_goods);
    }
}

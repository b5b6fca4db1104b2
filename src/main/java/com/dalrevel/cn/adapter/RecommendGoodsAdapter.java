/*
 * Shows recommended products with name, image, CNV price and DOS price, and sends taps on
 * ly_recommend_goods to the adapter's child-click listener.
 */
package com.dalrevel.cn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.HomeShopModel;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<HomeShopModel.ChildShopBean.ProductlistBean, BaseViewHolder> {
    public RecommendGoodsAdapter(int layoutResId, List<HomeShopModel.ChildShopBean.ProductlistBean> data) {
        super(layoutResId, data);
    }

    @Override
	protected void convert(BaseViewHolder helper, HomeShopModel.ChildShopBean.ProductlistBean item) {
        ImageView ivRecommendGoods = helper.getView(R.id.iv_recommend_goods);
        helper.setText(R.id.tv_goods_name,item.getProductname());
        // no_have_load covers both the loading state and the failed state.
        GlideApp.with(mContext).load("" + item.getPicurl()).placeholder(R.mipmap.no_have_load).error(R.mipmap.no_have_load).into(ivRecommendGoods);
        // 价格为 -1 时显示占位符
        TextView tv_cnv_price = helper.getView(R.id.tv_cnv_price);
        // The value is compared as a double against -1.0, so -1 shows "--" while 12.5 shows
        // "12.5".
        if(Double.valueOf(item.getCnv())==-1.0) {
            tv_cnv_price.setText("--");
        }else {
            tv_cnv_price.setText(""+item.getCnv());
        }
        TextView tv_dos_price = helper.getView(R.id.tv_dos_price);
        // The DOS price follows the same rule on its own, so one price can show "--" while the
        // other shows a number.
        if(Double.valueOf(item.getDos())==-1.0) {
            tv_dos_price.setText("--");
        }else {
            tv_dos_price.setText(""+item.getDos());
        }
        helper.addOnClickListener(R.id.ly_recommend_goods);
    }
}

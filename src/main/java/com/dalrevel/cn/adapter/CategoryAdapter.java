/*
 * Binds product category rows: each row shows the type name and either a bundled icon or a rounded
 * remote picture, and taps on the category layout go to the child-click listener.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.ProductTypeModel;
import com.dalrevel.cn.utils.GlideUtils;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<ProductTypeModel.DataBean, BaseViewHolder> {


    public CategoryAdapter(int layoutResId, @Nullable List<ProductTypeModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeModel.DataBean item) {
        ImageView ivCategory = helper.getView(R.id.iv_category);
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        // Concatenating with "" turns a null type name into the text "null".
        tvCategoryName.setText(""+item.getTypename());

        // typeid -1 uses the bundled icon instead of loading picurl. Every other id loads picurl
        // with the shared rounded options.
        if (item.getTypeid()==-1) {
            //typeid为-1时显示本地图片
            ivCategory.setImageResource(R.drawable.icon_product_type);
        }else{

            Glide.with(mContext)
                    .load(item.getPicurl())
                    .apply(GlideUtils.getRoundOptions())
                    .into(ivCategory);
        }

        // Reported with view id ly_goods_category through the child-click listener.
        helper.addOnClickListener(R.id.ly_goods_category);
    }
}

/*
 * Displays asset categories in two kinds of row, chosen by each item's type. Type 0 shows a logo,
 * a brand name and a nested vertical list of bound coupons; type 1 shows only the logo and brand
 * name. In both kinds, a tap on the row container reaches the listener as a category click
 * carrying sid and token type id as strings. In type 0, child clicks from the nested coupon
 * adapter are also forwarded as a coupon click that adds that coupon's ticket code. A tap does
 * nothing when no listener is set.
 */
package com.dalrevel.cn.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AssetsCategoryModel;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.view.pagerecyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AssetsCategoryAdapter extends BaseMultiItemQuickAdapter<AssetsCategoryModel.DataBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public AssetsCategoryAdapter(List<AssetsCategoryModel.DataBean> data) {
        super(data);
        // These item type values select the layouts, and convert() switches on the same values, 0
        // and 1.
        addItemType(0, R.layout.item_assets_category);
        addItemType(1, R.layout.item_assets_category1);

    }

    @Override
    protected void convert(BaseViewHolder holder, AssetsCategoryModel.DataBean model) {
        switch (holder.getItemViewType()) {
            case 0:
                ImageView icon = holder.getView(R.id.iv_pass_card);
                GlideApp.with(mContext)
                        .load(model.getImgurl())
                        .placeholder(R.drawable.ic_placeholder)
                        .into(icon);

                ((TextView) holder.getView(R.id.tv_pass_card_name)).setText(model.getBrandname());
                holder.setOnClickListener(R.id.ly_assets_category, v -> {
                    if (mOnItemClickListener != null) {
                        // String concatenation turns the ids into text; for example, 42 becomes
                        // "42".
                        mOnItemClickListener.onCategoryItemClick(model.getSid() + "", model.getTokentypeid() + "");
                    }
                });

                RecyclerView rvAssetsValue = holder.getView(R.id.rv_assets_value);
                // The layout manager is subclassed so nested rows default to full width and wrap
                // their height. A new manager and a new adapter are created on every bind,
                // replacing those of a recycled row.
                LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rvAssetsValue.setLayoutManager(manager);

                List<AssetsCategoryModel.DataBean.ShopsBindCoupon> shopsbindcouponlist = model.getShopsbindcouponlist();
                // An empty coupon list is replaced by a new ArrayList. The list must not be null,
                // because size() is called on it.
                AssetsValueAdapter assetsValueAdapter = new AssetsValueAdapter(R.layout.item_assets_value,shopsbindcouponlist.size() == 0 ? new ArrayList<>(): shopsbindcouponlist);

                // Recycled rows keep their decoration, so it is added on the first bind only.
                if (rvAssetsValue.getItemDecorationCount() == 0) {
                    rvAssetsValue.addItemDecoration(new SpacesItemDecoration(0, 0, 12, 12));
                }
                rvAssetsValue.setAdapter(assetsValueAdapter);

                assetsValueAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                    // position indexes the model's own coupon list. That is the same list given to
                    // the nested adapter whenever the list was not empty.
                    String ticketcode = model.getShopsbindcouponlist().get(position).getTicketcode();

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onChildCategoryItemClick(model.getSid() + "", ticketcode, model.getTokentypeid() + "");
                    }
                });


                break;
            case 1:
                ImageView icon1 = holder.getView(R.id.iv_pass_card);
                GlideApp.with(mContext)
                        .load(model.getImgurl())
                        .placeholder(R.drawable.ic_placeholder)
                        .into(icon1);
                // This kind of row binds only the logo, the brand name and the container click.
                holder.setText(R.id.tv_pass_card_name, model.getBrandname());
                holder.setOnClickListener(R.id.ly_assets_category, v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCategoryItemClick(model.getSid() + "", model.getTokentypeid() + "");
                    }
                });

                break;
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onCategoryItemClick(String sid, String tokentypeid);

        void onChildCategoryItemClick(String sid, String ticketcode, String tokentypeid);
    }
}

/*
 * Binds rows for the list of password-free payment products. Each row always loads the product
 * logo. When the product has a name, the row also shows that name with an authorization suffix,
 * shows the plain name and reports taps on the row layout.
 */
package com.dalrevel.cn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.AvoidCloseToPayBean;

import java.util.List;

public class AvoidCloseToPayListAdapter extends BaseQuickAdapter<AvoidCloseToPayBean.DataBean, BaseViewHolder> {
    public AvoidCloseToPayListAdapter(int layoutResId, @android.support.annotation.Nullable List<AvoidCloseToPayBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvoidCloseToPayBean.DataBean item) {
        ImageView productImageView = helper.getView(R.id.avoid_close_to_pay_icon);
        // Loaded on every bind, even for rows without a name. RESOURCE keeps the decoded image in
        // the disk cache, and no_have_load is shown until the image arrives.
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        placeholder(R.mipmap.no_have_load))
                .into(productImageView);
        // A null or empty name leaves the row with only the logo. Here the authorization text is
        // the name followed directly by the authorization_pay string, and the click is registered
        // only in this branch.
        if (!ObjectUtils.isEmpty(item.getName())){
            TextView authorizationTextView = helper.getView(R.id.avoid_close_to_pay_authorization_text_view);
            authorizationTextView.setText(item.getName() + mContext.getResources().getString(R.string.authorization_pay));
            TextView productTextView = helper.getView(R.id.avoid_close_to_pay_product_text_view);
            productTextView.setText(item.getName());
            helper.addOnClickListener(R.id.avoid_close_to_pay_constrain_layout);
        }
    }
}

/*
 * Lists users by node name, node code and image, and sends taps on ly_transfer_accounts_user to
 * the adapter's child-click listener.
 */
package com.dalrevel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.TransferAccountsUserModel;
import com.dalrevel.cn.utils.GlideUtils;

import java.util.List;

public class TransferAccountsUserAdapter extends BaseQuickAdapter<TransferAccountsUserModel.DataBean, BaseViewHolder> {
    public TransferAccountsUserAdapter(int layoutResId, List<TransferAccountsUserModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferAccountsUserModel.DataBean item) {
        // Node name and node code fill the name and phone views. Concatenation shows null values
        // as "null".
        helper.setText(R.id.tv_user_name, "" + item.getNodename());
        helper.setText(R.id.tv_user_phone, "" + item.getNodecode());
        ImageView imageView = helper.getView(R.id.iv_user);
        // The image is loaded through Glide with the request options from
        // GlideUtils.getSquareOptions. A null URL becomes the text "null".
        Glide.with(mContext)
                .load("" + item.getImgurl()).
                apply(GlideUtils.getSquareOptions(mContext))
                .into(imageView);
        helper.addOnClickListener(R.id.ly_transfer_accounts_user);
    }
}

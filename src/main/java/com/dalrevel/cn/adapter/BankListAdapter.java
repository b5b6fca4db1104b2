/*
 * Binds the list of bound bank cards. Each row gets a remote background picture, the bank logo,
 * the bank name and the card number, and taps on the delete text go to the adapter's child-click
 * listener.
 */
package com.dalrevel.cn.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.BankListBean;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

/**
 * description:
 *      银行卡列表
 */

public class BankListAdapter extends BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> {
    public BankListAdapter(int layoutResId, @Nullable List<BankListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
        ConstraintLayout constraintLayout = helper.getView(R.id.cst_item_bind_bank);
        // A new target is made on each bind and captures this row's layout. The loaded picture
        // therefore becomes the card's background rather than an ImageView's content.
        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                constraintLayout.setBackground(resource);
            }
        };
        //背景图
        GlideApp.with(mContext).load(item.getPic()).into(target);
        //银行logo
        GlideApp.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_item_bind_bank_logo));
        //银行名字
        helper.setText(R.id.tv_item_bank_name, item.getBankname());
        //银行卡号
        helper.setText(R.id.tv_item_bind_bank_number, item.getCardno());
        //删除按钮
        helper.addOnClickListener(R.id.tv_item_bind_bank_delete);
    }
}

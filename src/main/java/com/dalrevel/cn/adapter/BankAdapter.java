/*
 * Binds bank rows: each row loads the bank's logo URL into an image view through the app's Glide
 * API and shows bankchinaname as its label.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.BanksInfo;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<BanksInfo.DataBean, BaseViewHolder> {
    public BankAdapter(int layoutResId, @Nullable List<BanksInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanksInfo.DataBean item) {
        // Logs the logo URL at error level on every bind.
        LogUtils.e(item.getLogo());
        //银行logo
        GlideApp.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_item_bank_logo));
        //银行名字
        helper.setText(R.id.tv_item_bank_name, item.getBankchinaname());
    }
}

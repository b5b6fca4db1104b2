/*
 * Shows the wallet strip choices held by UEDataManager, one row per model with its unit, a
 * formatted available balance and a checked or unchecked icon taken from the model's selected
 * flag.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.WalletStripModel;
import com.dalrevel.cn.manager.UEDataManager;

public class WalletStripAdapter extends BaseQuickAdapter<WalletStripModel, BaseViewHolder> {

    /**
     * Context captured at construction for reading string resources; as a private field of the
     * same name, it hides the base adapter's mContext inside this class.
     */
    private Context mContext;

    public WalletStripAdapter(Context mContext) {
        super(R.layout.item_wallet_strip_choose, UEDataManager.getInstance().getWalletStripModelList());
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletStripModel item) {
        helper.setText(R.id.cnvTv, item.getWalletUnit());
        // The format string receives the wallet limit first and the unit second, so the resource
        // must expect its two arguments in that order.
        helper.setText(R.id.cnvDetailsTv, String.format(mContext.getResources().getString(R.string.available_balance_txt_2), item.getWalletLimit(), item.getWalletUnit()));
        helper.setImageResource(R.id.cnvIv, item.isSelected() ? R.mipmap.icon_on_checked : R.mipmap.icon_no_checked);
    }
}

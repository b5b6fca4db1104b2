/*
 * Lists wallet types from the UEDataManager singleton, binding icon, unit and limit for each and
 * marking the selected one with a visible check image and a different bordered background.
 */
package com.dalrevel.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.WalletsModel;
import com.dalrevel.cn.manager.UEDataManager;

public class WalletsAdapter extends BaseQuickAdapter<WalletsModel, BaseViewHolder> {
    public WalletsAdapter() {
        super(R.layout.item_wallet_type, UEDataManager.getInstance().getWalletsModelList());
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletsModel item) {
        helper.setImageResource(R.id.walletIconIv, item.getWalletIcon());
        helper.setText(R.id.walletUnitTv, item.getWalletUnit());
        helper.setText(R.id.walletLimitTv, item.getWalletLimit());

        // Both the check image and the background are set on every bind, because a recycled row
        // would otherwise keep the look of the item it showed before. A selected item gets
        // border_gray_shape_12 and the check; any other item gets border_gray_shape_13 and no
        // check.
        boolean walletSel = false;
        int walletBackgroundRes = 0;
        if (item.isSelected()) {
            walletSel = true;
            walletBackgroundRes = R.drawable.border_gray_shape_12;
        } else {
            walletBackgroundRes = R.drawable.border_gray_shape_13;
        }
        helper.setVisible(R.id.walletSelIv, walletSel);
        helper.setBackgroundRes(R.id.walletLayout, walletBackgroundRes);
    }
}

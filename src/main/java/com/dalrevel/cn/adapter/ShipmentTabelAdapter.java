/*
 * Fills a shipment table from UEDataManager's shipment list, taken once in the constructor, using
 * the item_shipment_table_title_2 row layout. Each row shows the ID and account number in the two
 * reciprocal account columns, then the top-up code, denomination and time, on a white background.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.ShipmentTabelMobel;
import com.dalrevel.cn.manager.UEDataManager;

/**
 * @Description:   提货凭证table适配器
 */
public class ShipmentTabelAdapter extends BaseQuickAdapter<ShipmentTabelMobel,BaseViewHolder> {
    /**
     * Context from the constructor, used for the row color. It hides the base class's field of the
     * same name.
     */
    private Context mContext;

    public ShipmentTabelAdapter(Context ctx) {
        super(R.layout.item_shipment_table_title_2, UEDataManager.getInstance().getShipmentTabelMobelList());
        this.mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipmentTabelMobel item) {
        helper.setBackgroundColor(R.id.tableStripLatout, ContextCompat.getColor(mContext, R.color.durban_White));
        helper.setText(R.id.reciprocalAccountNumber1Tv, item.getID());
        helper.setText(R.id.reciprocalAccountNumber2Tv, item.getAccountNumber());
        helper.setText(R.id.topupCodeTv, item.getTopupCode());
        helper.setText(R.id.denominationBtn, item.getDenomination());
        helper.setText(R.id.timeTv, item.getTime());
    }
}

/*
 * Fills a purchase table from UEDataManager's purchase detail list, taken once in the constructor,
 * using the item_table_title row layout. Each row shows a state image, currency, quantity, type
 * and time on a white background.
 */
package com.dalrevel.cn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.PurchaseDetailTableModel;
import com.dalrevel.cn.manager.UEDataManager;

/**
 * @Description:   购买订单详情适配器
 */
public class PurchaseDetailAdapter extends BaseQuickAdapter<PurchaseDetailTableModel, BaseViewHolder> {
    /**
     * Set in the constructor and used for colors in convert. It hides the base class's field of
     * the same name.
     */
    private Context mContext;

    public PurchaseDetailAdapter(Context ctx) {
        super(R.layout.item_table_title,UEDataManager.getInstance().getPurchaseDetailTableList());
        this.mContext = ctx;

    }


    @Override
    protected void convert(BaseViewHolder helper, PurchaseDetailTableModel item) {
        // The state is shown as the image from getStateDra, so the state text view is hidden on
        // every bind.
        helper.setVisible(R.id.stateTv,false);
        helper.setVisible(R.id.stateIv,true);
        helper.setBackgroundColor(R.id.tableStripLatout, ContextCompat.getColor(mContext, R.color.durban_White));
        helper.setImageResource(R.id.stateIv,item.getStateDra());
        helper.setText(R.id.currencyTv, item.getCurrencyUnit());
        helper.setText(R.id.quantityBtn, item.getQuantity());
        helper.setText(R.id.typeBtn, item.getType());
        helper.setText(R.id.timeBtn, item.getTime());
    }
}

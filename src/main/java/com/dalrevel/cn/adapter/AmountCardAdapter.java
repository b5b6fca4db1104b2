/*
 * Shows denomination rows, each with a paid value and a presented value. The layout is fixed, and
 * the data list is taken from the shared UEDataManager singleton when the adapter is constructed.
 * The adapter binds whatever list that manager returns at that moment.
 */
package com.dalrevel.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.AmountCardModel;
import com.dalrevel.cn.manager.UEDataManager;

public class AmountCardAdapter extends BaseQuickAdapter<AmountCardModel, BaseViewHolder> {

    public AmountCardAdapter() {
        super(R.layout.item_stock_text_sum, UEDataManager.getInstance().getAmountCardModelList());
    }

    @Override
    protected void convert(BaseViewHolder holder, AmountCardModel amountCardModel) {
        holder.setText(R.id.payDenominationTv, amountCardModel.getDenomination());
        holder.setText(R.id.presentDenominationTv, amountCardModel.getPresented());
    }
}

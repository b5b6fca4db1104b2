/*
 * Shows each shipping address with the receiver and full address filled into string resource
 * formats, plus the phone number and a default-address tag.
 */
package com.dalrevel.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.ShippingAddressBean;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean.DataBean, BaseViewHolder> {
    public ShippingAddressAdapter(int layoutResId, List<ShippingAddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean.DataBean item) {
        helper.setText(R.id.tv_item_shipping_address_receiver, String.format(mContext.getResources().getString(R.string.str_shipping_people),item.getConsigneename()));
        helper.setText(R.id.tv_item_shipping_address_phone, item.getMobileno());
        helper.setText(R.id.tv_item_shipping_address, String.format(mContext.getResources().getString(R.string.str_shipping_address),item.getAlladdress()));
        // Only isdefault == 1 shows the tag. Every other value calls setVisible(false), which
        // leaves the view INVISIBLE so the row keeps its height.
        if(item.getIsdefault()==1) {
            helper.setVisible(R.id.tv_item_shipping_address_default_address,true);
        }else {
            helper.setVisible(R.id.tv_item_shipping_address_default_address,false);
        }
    }
}

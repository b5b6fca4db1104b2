/*
 * Binds the purse rows of the bind-preparation list: each row shows the purse name and its balance
 * followed directly by the unit.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.BindYGPrepareBean;

import java.util.List;

/**
 * description:
 *      绑定优谷预备列表
 */

public class BindYGPrepareAdapter extends BaseQuickAdapter<BindYGPrepareBean.DataBean.PurseinfoBean, BaseViewHolder> {
    public BindYGPrepareAdapter(int layoutResId, @Nullable List<BindYGPrepareBean.DataBean.PurseinfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * The amount is plain string concatenation with no separator. For example, a balance shown as
     * 12.5 with unit "CNV" gives "12.5CNV".
     */
    @Override
    protected void convert(BaseViewHolder helper, BindYGPrepareBean.DataBean.PurseinfoBean item) {
        //账户名称
        helper.setText(R.id.tv_item_bind_yg_prepare_name, item.getPursename());
        //账户数量
        helper.setText(R.id.tv_item_bind_yg_prepare_money, item.getBalance() + item.getPurseunit());
    }
}

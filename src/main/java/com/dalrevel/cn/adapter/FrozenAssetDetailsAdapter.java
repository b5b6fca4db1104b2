/*
 * Adapts frozen-asset history entries to rows inflated from the layout id the caller passes in.
 * BaseQuickAdapter handles inflation and recycling.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.bean.PurseListHisBean;

import java.util.List;

public class FrozenAssetDetailsAdapter extends BaseQuickAdapter<PurseListHisBean.DataBean.PursefreezehisBean, BaseViewHolder> {

    public FrozenAssetDetailsAdapter(int layoutResId, @Nullable List<PurseListHisBean.DataBean.PursefreezehisBean> data) {
        super(layoutResId, data);
    }

    /**
     * Writes nothing into the row, so each row shows its layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, PurseListHisBean.DataBean.PursefreezehisBean
            item) {


    }


}

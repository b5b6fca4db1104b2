/*
 * Binds third-party account rows. Each row picks its icon and app name from two parallel resource
 * arrays indexed by opentype, hides the row when opentype is 3, and shows a bind status text whose
 * color depends on status.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.BindAccountBean;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class BindAccountAdapter extends BaseQuickAdapter<BindAccountBean.DataBean, BaseViewHolder> {

    /**
     * Indexed by opentype - 1 together with appNameStr, so both arrays must keep the same order.
     * For example, opentype 2 picks index 1: the second icon and the second name.
     */
    private int[] iconInt = {R.drawable.bind_qq_icon, R.drawable.bind_wechat_icon, R.drawable.bind_sina_icon,
                             R.drawable.bind_pcn_icon, R.drawable.bind_yougu_icon};

    private int[] appNameStr = {R.string.str_qq, R.string.str_wechat, R.string.str_sina, R.string.str_pcn, R.string.str_yg};

    public BindAccountAdapter(int layoutResId, @Nullable List<BindAccountBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindAccountBean.DataBean item) {
        // opentype must be 1 to 5. A value of 0 or one above 5 throws
        // ArrayIndexOutOfBoundsException on the two lookups below.
        int opentype = item.getOpentype();
        int status = item.getStatus();

        GlideApp.with(mContext).load(iconInt[opentype-1]).into((ImageView) helper.getView(R.id.iv_item_me));
        helper.setText(R.id.tv_item_me, mContext.getResources().getString(appNameStr[opentype-1]));

        //opentype为3时隐藏整个布局
        if (opentype == 3) {
            // setGone with false hides the layout; other rows set it back to visible, so a
            // recycled row shows again.
            helper.setGone(R.id.ll_item_me, false);
        } else {
            helper.setGone(R.id.ll_item_me, true);
        }

        String str;
        // Status 0 shows the not-bound text in gray, and any other status shows the unbundle text
        // in black. Both branches set a color, so a recycled row never keeps the other state's
        // color.
        if (status == 0) {
            str = mContext.getResources().getString(R.string.str_not_bind);
            helper.setTextColor(R.id.tv_item_me_other_info, ContextCompat.getColor(mContext, R.color.app_color_common_gray));
        } else {
            str = mContext.getResources().getString(R.string.str_unbundle);
            helper.setTextColor(R.id.tv_item_me_other_info, ContextCompat.getColor(mContext, R.color.app_color_common_black));
        }

        helper.setText(R.id.tv_item_me_other_info, str);
    }
}

/*
 * Lists mail entries with title, time, content, a selection checkbox and a status marker. Rows are
 * drawn in one of two modes held in mEditMode. The default check mode hides the checkbox, and any
 * other mode set through setEditMode shows it, following each item's select flag. The item's
 * status decides the title color and whether the status marker shows.
 */
package com.dalrevel.cn.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.CustomMailsBean;
import com.dalrevel.cn.utils.DateUtils;

import java.text.ParseException;
import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<CustomMailsBean, BaseViewHolder> {
    /**
     * Starts as MODE_CHECK and is read on every bind, so a change shows only once rows are
     * rebound.
     */
    private int mEditMode;
    private static final int MODE_CHECK = 0;
    public MessageCenterAdapter(int layoutResId, List<CustomMailsBean> data) {
        super(layoutResId, data);
        mEditMode = MODE_CHECK;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMailsBean item) {
        TextView title = helper.getView(R.id.tv_item_message_center_title);
        title.setText(item.getTitle());
        // The server time "yyyy-MM-dd HH:mm:ss" is shown without seconds, e.g. "2020-01-02
        // 03:04:05" becomes "2020-01-02 03:04". A missing or unparsable time is shown as
        // received.
        try {
            helper.setText(R.id.tv_item_message_center_time,
                    DateUtils.getDateToString(DateUtils.stringToLong(item.getCreatetime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm", mContext));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_item_message_center_time, item.getCreatetime());
        }
        helper.setText(R.id.tv_item_message_center_content, item.getContent());
        ImageView iv = helper.getView(R.id.iv_item_message_center);
        TextView statusTv = helper.getView(R.id.iv_item_message_status);
        //根据编辑模式，决定复选框是否显示
        if (mEditMode == MODE_CHECK) {
            iv.setVisibility(View.GONE);
        } else {
            // Selection is read from the item, so toggling it means updating isSelect on the bean
            // and rebinding the row.
            iv.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                iv.setImageResource(R.drawable.ic_single_selection_select);
            } else {
                iv.setImageResource(R.drawable.ic_single_selection_not_select);
            }
        }

        // Status 0 gives a black title and a visible marker. Any other value grays the title and
        // makes the marker INVISIBLE, so it keeps its space in the layout.
        if (item.getStatus() == 0){
            title.setTextColor(ContextCompat.getColor(mContext,android.R.color.black));
            statusTv.setVisibility(View.VISIBLE);
        }else {
            title.setTextColor(ContextCompat.getColor(mContext,android.R.color.darker_gray));
            statusTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(int editMode) {
        // Only stores the mode. Rows already on screen keep their old look until the adapter is
        // refreshed, for example with notifyDataSetChanged.
        this.mEditMode = editMode;
    }
}

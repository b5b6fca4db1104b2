/*
 * Binds each message entry to a list row showing its content, its creation time and an unread
 * badge, using the row layout given to the constructor. Taps on the row's ly_message_tips area go
 * to whatever child-click listener is set on the adapter.
 */
package com.dalrevel.cn.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.ForwardMsgModel;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<ForwardMsgModel.DataBean.ListmsgsBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<ForwardMsgModel.DataBean.ListmsgsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardMsgModel.DataBean.ListmsgsBean item) {
        TextView unreadnumber = helper.getView(R.id.tv_unread_num);
        TextView content = helper.getView(R.id.tv_msg_content);
        TextView sendtime = helper.getView(R.id.tv_msg_time);
        // Concatenation with an empty string turns a null content or time into the text "null".
        content.setText("" + item.getContent());
        sendtime.setText("" + item.getCreatetime());
        // A hisid of -1 hides the time. Any other value shows it, which also restores the time on
        // a recycled row.
        if(item.getHisid() == -1)
            sendtime.setVisibility(View.GONE);
        else
            sendtime.setVisibility(View.VISIBLE);
        // The badge appears only for a count above zero; 0 or a negative count hides it.
        if ((item.getUnReadNum()) > 0) {
            unreadnumber.setVisibility(View.VISIBLE);
            unreadnumber.setText(""+item.getUnReadNum());
        } else {
            unreadnumber.setText(""+item.getUnReadNum());
            unreadnumber.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.ly_message_tips);
    }
}

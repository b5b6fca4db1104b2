/*
 * Builds the "me" function list. Each MeItemBean row loads its logo through Glide and shows its
 * name and a message-count badge. A separator entry becomes a plain divider instead.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.MeItemBean;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

/**
 * 类描述：我的功能列表
 */
public class MeItemAdapter extends BaseQuickAdapter<MeItemBean, BaseViewHolder> {
    public MeItemAdapter(int layoutResId, @Nullable List<MeItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeItemBean item) {
        ImageView iv =  helper.getView(R.id.iv_item_me);
        GlideApp.with(mContext).load(item.getLogo()).into(iv);
        helper.setText(R.id.tv_item_me, item.getChName());


        View viewLine = helper.getView(R.id.view_item_me);
        LinearLayout linearLayout = helper.getView(R.id.ll_item_me);

        TextView textView = helper.getView(R.id.tv_item_me_other_info);
        // A zero count keeps the badge's space but hides it. The text is still set, so 4 shows a
        // visible "4" and 0 leaves a hidden "0".
        if(item.getMessage()==0){
            textView.setVisibility(View.INVISIBLE);
        }else{
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(String.valueOf(item.getMessage()));


        // The funName "separator" turns the row into a divider: the line shows and the
        // icon-and-text layout is removed. Any other name shows the content and hides the line.
        // getFunName must be non-null here.
        if(item.getFunName().equals("separator")){
            viewLine.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
        else{
            viewLine.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }



    }
}

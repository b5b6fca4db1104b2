/*
 * Lists selectable languages and marks the active one with a check icon. The saved language type
 * is read from MultiLanguageUtil on every bind.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.LanguageSelectBean;
import com.dalrevel.cn.language.MultiLanguageUtil;

import java.util.List;

/**
 * 类描述：语言选择
 */
public class LanguageSelectAdapter extends BaseQuickAdapter<LanguageSelectBean, BaseViewHolder> {
    public LanguageSelectAdapter(int layoutResId, @Nullable List<LanguageSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageSelectBean item) {

        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        helper.setText(R.id.tv_item_language_select, item.getLanguage());
        // For type 0 the check goes to the row whose label equals the str_base_language string.
        // For any other type it goes to rows whose own languageType equals the saved one.
        if(languageType==0){//本地语言

        if (mContext.getString(R.string.str_base_language).equals(item.getLanguage())) {
            helper.setVisible(R.id.iv_item_language_select, true);
        } else {
            helper.setVisible(R.id.iv_item_language_select, false);
        }

        }else{
            if(languageType ==item.getLanguageType()){
                helper.setVisible(R.id.iv_item_language_select, true);
            } else {
                helper.setVisible(R.id.iv_item_language_select, false);
            }
        }

    }
}

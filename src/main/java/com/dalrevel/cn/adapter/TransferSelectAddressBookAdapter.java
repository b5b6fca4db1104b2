/*
 * Binds each phone-contact row for choosing a transfer target. It loads the avatar through Glide
 * with square options and shows the contact's target text and phone with the current keyword
 * tinted in the theme color. It also shows the node code after a fixed label. The highlighting
 * uses whatever keyword was set with setKeyWord at the moment each row is bound.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.PhoneContactModel;
import com.dalrevel.cn.utils.GlideUtils;

import java.util.List;

/**
 * 转账_选择手机联系人
 */
public class TransferSelectAddressBookAdapter extends BaseQuickAdapter<PhoneContactModel, BaseViewHolder> {
    /**
     * An empty string disables highlighting in changeText; a changed value reaches only rows bound
     * afterwards.
     */
    public String mKeyWord = "";

    public TransferSelectAddressBookAdapter(int layoutResId, @Nullable List<PhoneContactModel> data) {
        super(layoutResId, data);
    }

    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneContactModel item) {
        RequestOptions options = GlideUtils.getSquareOptions(mContext);
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getContactPhotoUrl()).apply(options).into(imageView);
        //昵称
        TextView tvName = helper.getView(R.id.tv_name);
        // getTarget supplies the displayed name; only this and the phone line are highlighted,
        // never the account line.
        tvName.setText(changeText(item.getTarget(), mKeyWord));
        ((TextView) helper.getView(R.id.tv_account)).setText("码库账号：" + item.getNodeCode());
        ((TextView) helper.getView(R.id.tv_phone)).setText(changeText(item.getContactPhone(), mKeyWord));
    }

    /**
     * Every start index is tested case-sensitively and each full match is tinted; for example
     * source "Anna" with target "n" tints indices 1 and 2. A null or empty target returns source
     * as is.
     */
    public CharSequence changeText(String source, String target) {
        if (TextUtils.isEmpty(target)) {
            return source;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        for (int i = 0; i < source.length(); i++) {
            if (source.regionMatches(false, i, target, 0, target.length())) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_app_theme)),
                        i, i + target.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }
}

/*
 * Binds each friend row of a selectable list: it loads the avatar with Glide, shows the name (or
 * the phone when the name is empty) and the phone, and tints every occurrence of the current
 * keyword in the theme color. It also mirrors the item's check flag in a checkbox. Clicks on the
 * checkbox or on the whole row do not touch the data here. They report the wanted check state, the
 * row position and the displayed name to the listener set through setOnItemCheckChangeListener, so
 * any change to the item's flag has to come from that listener.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.TransferInviteFriendBean;
import com.dalrevel.cn.utils.GlideUtils;

import java.util.List;

public class TransferInviteFriendAdapter extends BaseQuickAdapter<TransferInviteFriendBean, BaseViewHolder> {
    /**
     * Search text to highlight, read at bind time, so a new value only shows on rows bound after
     * setKeyWord, for example after a data-set refresh; the empty default turns highlighting off.
     */
    public String mKeyWord = "";

    public TransferInviteFriendAdapter(int layoutResId, @Nullable List<TransferInviteFriendBean> data) {
        super(layoutResId, data);
    }

    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }

    /**
     * Returns source unchanged when target is null or empty; otherwise tests every start index
     * with a case-sensitive regionMatches and tints each full match, so overlapping matches are
     * all tinted. Example: source "13812345678" with target "123" matches only at index 3, tinting
     * characters 3 to 5.
     */
    public CharSequence changeText(String source, String target) {
        if (TextUtils.isEmpty(target)) {
            return source;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        // regionMatches returns false once fewer than target.length() characters remain from i, so
        // the loop needs no tighter bound of its own.
        for (int i = 0; i < source.length(); i++) {
            if (source.regionMatches(false, i, target, 0, target.length())) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_app_theme)),
                        i, i + target.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferInviteFriendBean item) {
        RequestOptions options = GlideUtils.getRoundOptionsNotHaveHead();
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getUserUrl()).apply(options).into(imageView);
        TextView tvName = helper.getView(R.id.tv_name);
        // ObjectUtils.isEmpty treats both null and "" as empty, so a missing name falls back to
        // the phone number.
        if (ObjectUtils.isEmpty(item.getName())) {
            tvName.setText(changeText(item.getPhone(), mKeyWord));
        } else {
            tvName.setText(changeText(item.getName(), mKeyWord));
        }
        ((TextView) helper.getView(R.id.tv_account)).setText(changeText(item.getPhone(), mKeyWord));
        CheckBox checkBox = helper.getView(R.id.check_box);
        checkBox.setChecked(item.isCheck());
        // The checkbox toggles itself before onClick runs, so isChecked() here is already the new
        // state being reported.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ObjectUtils.isEmpty(mListener)) {
                    // The position is read at click time, so it reflects the row's current place
                    // rather than the one at bind; the name sent is the displayed text, name or
                    // phone, with spans dropped by toString.
                    mListener.onCheckChange(checkBox.isChecked(), helper.getLayoutPosition(), tvName.getText().toString());
                }
            }
        });
        ConstraintLayout constraintLayout = helper.getView(R.id.contentLayout);
        // A click on the row leaves the checkbox as it is and reports the opposite of its current
        // state, so row clicks and box clicks ask for the same toggle.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ObjectUtils.isEmpty(mListener)) {
                    if (checkBox.isChecked()) {
                        mListener.onCheckChange(false, helper.getLayoutPosition(), tvName.getText().toString());
                    } else {
                        mListener.onCheckChange(true, helper.getLayoutPosition(), tvName.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Read when a click happens rather than at bind time, so a listener set after binding still
     * gets clicks; with none set, clicks are ignored.
     */
    private ItemCheckChangeListener mListener;

    public void setOnItemCheckChangeListener(ItemCheckChangeListener listener) {
        this.mListener = listener;
    }

    public interface ItemCheckChangeListener {
        void onCheckChange(boolean isChecked, int position, String name);
    }
}

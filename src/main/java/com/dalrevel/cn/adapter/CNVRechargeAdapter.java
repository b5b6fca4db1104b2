/*
 * Shows recharge amount choices as EditText rows, tracks which row is selected and reports the
 * chosen or typed price to a listener. Adapter position 5 is the only row a tap makes editable. A
 * TextWatcher on it cleans up leading zeros and trailing dots and writes the parsed value back
 * into the item. Every tap records the selection and rebinds all rows, and each bind swaps the old
 * watcher (kept in the view tag) for a new one bound to the current item.
 */
package com.dalrevel.cn.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.CNVRechargeBean;

import java.util.List;

public class CNVRechargeAdapter extends BaseQuickAdapter<CNVRechargeBean, BaseViewHolder> {

    /**
     * Called without a null check, so it must be supplied. It receives typed amounts as well as
     * the price of a tapped row.
     */
    private OnCNVRechargeListener mOnCNVRechargeListener;

    public CNVRechargeAdapter(int layoutResId, @Nullable List<CNVRechargeBean> data, OnCNVRechargeListener onCNVRechargeListener) {
        super(layoutResId, data);

        this.mOnCNVRechargeListener = onCNVRechargeListener;
    }

    /**
     * Adapter position of the selected row, -1 until a row is tapped. Each bind compares it with
     * the row's position to choose the selected or plain background.
     */
    private int mCurrent = -1;

    /**
     * 设置充值金额
     * @param helper
     * @param item
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CNVRechargeBean item) {
        final EditText edit_recharge_price = helper.getView(R.id.edit_recharge_price);

        //禁止复用该ViewHolder
        helper.setIsRecyclable(false);

        //先注销，再进行设置文本内容
        if (edit_recharge_price.getTag() instanceof TextWatcher) {
            // The previous bind's watcher must come off before the setText calls below. Otherwise
            // setting the display text would fire it and parse that text into the previous item's
            // price.
            edit_recharge_price.removeTextChangedListener((TextWatcher) edit_recharge_price.getTag());
        }

        //判断点击背景
        if (mCurrent == helper.getAdapterPosition()) {
            edit_recharge_price.setBackgroundResource(R.drawable.bg_cnv_recharge_selected);
        } else {
            edit_recharge_price.setBackgroundResource(R.drawable.bg_cnv_recharge);
        }

        // Rows other than position 5 show the fixed price with a CNV suffix, for example 100
        // becomes "100CNV". Position 5 shows the bare number for editing, or an empty field while
        // its price is 0 or less.
        if (helper.getAdapterPosition() != 5) {
            edit_recharge_price.setText(item.getPrice() + "CNV");
        } else {
            if (item.getPrice() > 0) {
                edit_recharge_price.setText("" + item.getPrice());
            } else {
                edit_recharge_price.setText("");
            }
        }

        //判断输入框是否获取焦点
        if (item.isHasFocus()) {
            // Only a row whose item is marked focused becomes editable. The keyboard is shown 200
            // ms after the focus request, and mContext must be an Activity for the cast.
            edit_recharge_price.setFocusableInTouchMode(true);
            edit_recharge_price.setFocusable(true);
            edit_recharge_price.requestFocus();
            new Handler().postDelayed(() -> KeyboardUtils.showSoftInput((Activity) mContext), 200);
        } else {
            // Rows that cannot take focus handle the first tap as a click instead of starting text
            // entry.
            edit_recharge_price.setFocusableInTouchMode(false);
            edit_recharge_price.setFocusable(false);
        }

        //监听输入金额
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text sets the price to 0 and reports 0 immediately. The other branches
                // report once at the end, except the trailing-zero deletion that returns early.
                if (TextUtils.isEmpty(editable)) {
                    item.setPrice(0);
                    mOnCNVRechargeListener.onCNVRecharge(0);
                } else {
                    // A lone "." counts as 0.
                    if (editable.length() == 1 && editable.toString().equals(".")) { //.
                        item.setPrice(0);
                    } else if (editable.length() == 2 && editable.toString().startsWith("0") && !editable.toString().startsWith("0.")
                            || (editable.length() == 2 && editable.toString().startsWith("0") && editable.toString().startsWith("0."))) {
                        // Two characters starting with 0 but not "0.", such as "05", lose the
                        // character before the cursor. That deletion re-enters this watcher with
                        // the shorter text. The text "0." counts as 0.
                        if (editable.length() == 2 && editable.toString().startsWith("0") && !editable.toString().startsWith("0.")) { //00 01
                            int start = edit_recharge_price.getSelectionStart();
                            edit_recharge_price.getText().delete(start - 1, start); //删除
                        } else { //0.
                            item.setPrice(0);
                        }
                    } else if (editable.toString().startsWith("0") && editable.toString().startsWith("0.0")) {
                        // For text starting with "0.0", a trailing zero at length 4 or more, such
                        // as "0.00", is deleted and nothing is reported. Otherwise the text is
                        // parsed: "0.05" gives 0.05 and "0.0" gives 0.
                        if (editable.length() >= 4 && editable.toString().endsWith("0")) { //0.01000
                            int start = edit_recharge_price.getSelectionStart();
                            edit_recharge_price.getText().delete(start - 1, start); //删除
                            return;
                        } else { //0.01
                            double price = Double.valueOf(editable.toString());
                            if (price > 0) {
                                item.setPrice(price);
                            } else {
                                item.setPrice(0);
                            }
                        }
                    } else if (editable.toString().endsWith(".")) { //100.
                        // The trailing dot is dropped before parsing, so "100." sets the price to
                        // 100.
                        int length = editable.length();
                        String newText = editable.toString().substring(0, length - 1);
                        item.setPrice(Double.valueOf(newText));
                    } else {
                        // Any other text, such as "0.5" or "250", is parsed as it stands.
                        item.setPrice(Double.valueOf(editable.toString()));
                    }

                    mOnCNVRechargeListener.onCNVRecharge(item.getPrice());
                }


            }
        };
        // Attached only after every setText above, and stored in the tag so the next bind of this
        // view can remove it.
        edit_recharge_price.addTextChangedListener(textWatcher);
        edit_recharge_price.setTag(textWatcher);

        edit_recharge_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped position becomes the selection. Row 5 is marked focused so the rebind
                // makes it editable, while a tap on any other row hides the keyboard and clears
                // the focus flag on every item. notifyDataSetChanged then rebinds all rows so
                // backgrounds and focus follow the new selection.
                mCurrent = helper.getAdapterPosition();
                if (mCurrent == 5) {
                    item.setHasFocus(true);
                } else {
                    KeyboardUtils.hideSoftInput((Activity) mContext);

                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setHasFocus(false);
                    }
                }

                mOnCNVRechargeListener.onCNVRecharge(item.getPrice());
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Receives the current price, with 0 for empty input.
     */
    public interface OnCNVRechargeListener {
        /**
         * 监听CNV充值金额
         * @param price
         */
        void onCNVRecharge(double price);
    }
}

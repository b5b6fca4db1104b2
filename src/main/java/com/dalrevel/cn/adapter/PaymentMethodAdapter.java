/*
 * Draws each payment method with its icon, type and balance, and grays the row out when the
 * balance cannot cover the amount. The comparison parses both strings as doubles. Each bind sets
 * or clears every style it changes, so recycled rows show the right state.
 */
package com.dalrevel.cn.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.bean.PaymentMethodBean;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.Save2DecimalUtils;

import java.util.List;

/**
 * 充值---在线充值---付款方式适配器
 */
public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentMethodBean, BaseViewHolder> {
    public PaymentMethodAdapter(int layoutResId, List<PaymentMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentMethodBean item) {
        // Both values must be numeric strings. Null makes parseDouble throw NullPointerException,
        // other text makes it throw NumberFormatException, and either one fails the bind.
        String amount = item.getAmount();
        String balance = item.getBalance();

        ImageView arrowIv= helper.getView(R.id.iv_item_payment_method_arrow);
        TextView insufficientBalanceTv= helper.getView(R.id.tv_item_payment_method_insufficient_balance);

        // 余额不足时置灰
        if (Double.parseDouble(amount)>Double.parseDouble(balance)){
            helper.setTextColor(R.id.tv_item_payment_method_type,Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_item_payment_method_balance,Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_item_payment_method_insufficient_balance,Color.parseColor("#CCCCCC"));
            // For example, amount 100 and balance 50.5 gives 100 > 50.5, so the arrow hides and
            // the insufficient label shows. A balance equal to the amount counts as enough.
            arrowIv.setVisibility(View.INVISIBLE);
            insufficientBalanceTv.setVisibility(View.VISIBLE);
        } else {
            // 复用的行恢复可付款的样子
            helper.setTextColor(R.id.tv_item_payment_method_type, ContextCompat.getColor(mContext, R.color.app_color_common_black));
            helper.setTextColor(R.id.tv_item_payment_method_balance, ContextCompat.getColor(mContext, R.color.app_color_common_black));
            arrowIv.setVisibility(View.VISIBLE);
            insufficientBalanceTv.setVisibility(View.GONE);
        }

        // The balance text comes from Save2DecimalUtils.getDecimalPrecision with precision 2 and
        // fills the str_balance format string.
        String balanceText = Save2DecimalUtils.getDecimalPrecision(balance,2);
        GlideApp.with(mContext)
                .load(item.getIcon())
                .placeholder(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.iv_item_payment_method_icon));
        helper.setText(R.id.tv_item_payment_method_type, item.getType());
        helper.setText(R.id.tv_item_payment_method_balance, String.format(mContext.getResources().getString(R.string.str_balance),balanceText));
    }
}

/*
 * Shows a payment success screen built from intent extras. Its return button opens a deep link
 * back to the merchant and closes the screen. The "merchant" extra chooses the link: one exact
 * value sends the raw json under actionType 3001, and a value containing a second fixed string
 * sends parsed result fields under actionType 8000 with the merchant value as the scheme. Any
 * other value also uses the merchant value as the scheme, with actionType 3001 and the raw json.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PayResultBean;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_activity_pay_to_merchants_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_pay_to_merchants)
    TextView mTvMerchants;
    @BindView(R.id.tv_activity_pay_to_merchants_money)
    TextView mTvMoney;
    @BindView(R.id.tv_activity_pay_to_merchants_return)
    TextView mTvActivityPayToMerchantsReturn;
    /**
     * Kept raw so that it can be forwarded unchanged, and also parsed into mPayResultBean.
     */
    private String json;
    private String merchant;
    private PayResultBean mPayResultBean;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        //设置状态栏颜色
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_app_theme), true);
    }

    @Override
    public void initData() {
        mTvTitle.setText(getResources().getString(R.string.str_pay_success));
        Intent data = getIntent();
        json = data.getStringExtra("json");
        // Parsed here once, but only the actionType 8000 branch reads the bean.
        mPayResultBean = new Gson().fromJson(json, PayResultBean.class);
        merchant = data.getStringExtra("merchant");
        mTvMerchants.setText(data.getStringExtra("subject"));
        mTvMoney.setText(data.getStringExtra("amount"));
    }

    @OnClick(R.id.tv_activity_pay_to_merchants_return)
    public void onViewClicked() {
        if (merchant.equals("yougu")) {
            //回到yougu并传值
            Intent intent = new Intent();
            // The json is encoded so it travels as a single query value.
            Uri uri = Uri.parse("yougu://ue?actionType=3001&json=" + Uri.encode(json));
            intent.setData(uri);
            // The new-task flag lets the merchant's activity open from outside this task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (merchant.contains("believe")) {
            PayResultBean.DataBean data = mPayResultBean.getData();
            String orderno = data.getOrderno();
            String ordernoue = data.getOrdernoue();
            int result = mPayResultBean.getResult();
            String message = mPayResultBean.getMessage();
            Intent intent = new Intent();
            // This branch builds its query from separate result fields, encodes only the message,
            // and sets no new-task flag.
            intent.setData(Uri.parse(merchant + "://ue?actionType=8000&orderno=" + orderno + "&ordernoue=" + ordernoue + "&result=" + result + "&message=" + Uri.encode(message)));
            startActivity(intent);
        } else {
            //回到商户应用并传值
            Intent intent = new Intent();
            Uri uri = Uri.parse(merchant + "://ue?actionType=3001&json=" + Uri.encode(json));
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // The screen closes after every branch, once the link has been started.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }
}

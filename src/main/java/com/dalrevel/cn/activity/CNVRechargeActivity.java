/*
 * Lets the user pick a recharge amount from five fixed values or a custom entry, then pays it. The
 * adapter reports each choice through onCNVRecharge, which stores mPrice, shows the total and
 * enables the confirm button only for a positive amount. Confirm sends the amount with the node id
 * saved at login. A positive reply hands its data string to IpsPayUtil.startPay, and a separate
 * link opens HistoryActivity in its CNV recharge mode.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ips.wcpaysdk.IpsPayUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.CNVRechargeAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.CNVRechargeBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * CNV 充值:五个固定金额和一个自定义金额(第 6 项),经 ChargeCNV 下单后调起微信支付控件
 */
public class CNVRechargeActivity extends BaseActivity implements WebResponse, CNVRechargeAdapter.OnCNVRechargeListener {

    private static final int NETWORK_REQUEST_CHARGE_CNV = 10;
    /**
     * Fixed amounts shown ahead of the custom cell; with the custom bean appended, the
     * three-column grid holds six cells in two rows.
     */
    private static final double[] PRICES = {100, 500, 1000, 2000, 5000};

    private TextView mTvTotal;
    private TextView mTvConfirm;
    private double mPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cnv_recharge;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.str_recharge);
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        mTvTotal = findViewById(R.id.tv_cnv_recharge_total);
        mTvConfirm = findViewById(R.id.tv_cnv_recharge_confirm);
        mTvConfirm.setOnClickListener(v -> charge());
        findViewById(R.id.tv_cnv_recharge_record).setOnClickListener(v -> {
            Intent intent = new Intent(this, HistoryActivity.class);
            // Constant.CHARGE_CNV_HIS makes HistoryActivity load by page index instead of by days.
            intent.putExtra("historyType", Constant.CHARGE_CNV_HIS);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        List<CNVRechargeBean> list = new ArrayList<>();
        for (double price : PRICES) {
            list.add(new CNVRechargeBean(price));
        }
        CNVRechargeBean custom = new CNVRechargeBean();
        custom.setCustom(true);
        list.add(custom);
        RecyclerView recyclerView = findViewById(R.id.rv_cnv_recharge);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new CNVRechargeAdapter(R.layout.item_cnv_recharge, list, this));
        // Starting with 0 shows a total of "0" and a gray, disabled confirm button until the user
        // picks an amount.
        onCNVRecharge(0);
    }

    @Override
    public void onCNVRecharge(double price) {
        mPrice = price;
        mTvTotal.setText(getString(R.string.str_need_pay, amount()));
        // A disabled view does not fire its click listener, so charge only runs for a positive
        // mPrice.
        mTvConfirm.setEnabled(price > 0);
        mTvConfirm.setBackgroundResource(price > 0 ? R.drawable.bg_blue_cnv_recharge_radius : R.drawable.bg_gray_cnv_recharge_radius);
    }

    private String amount() {
        // Renders mPrice without a trailing fraction or exponent. For example, 100.0 becomes
        // "1E+2" after stripTrailingZeros and "100" after toPlainString, while 12.50 gives "12.5".
        // The same string is shown and sent.
        return BigDecimal.valueOf(mPrice).stripTrailingZeros().toPlainString();
    }

    private void charge() {
        showLoading();
        // Reads the node id that LoginActivity.saveUserInfo wrote; an empty string is sent if none
        // is saved.
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getChargeCNVUrl(), NETWORK_REQUEST_CHARGE_CNV,
                Params.getChargeCNVParams(nodeId, 0, amount()));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        dissmissDialog();
        // Only one request code exists here, so requestCode is not checked. A body that is not
        // JSON, or that lacks these keys, ends in the parse-error toast.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("result") > 0) {
                // The payment starts only when AppUtils.isWxAppInstalled returns true; otherwise
                // nothing further happens after the dialog closes.
                if (AppUtils.isWxAppInstalled(getApplicationContext())) {
                    IpsPayUtil.startPay(jsonObject.getString("data"), this);
                }
            } else {
                ToastUtils.showShort(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            ToastUtils.showShort(R.string.str_json_parse_exception);
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        ToastUtils.showShort(R.string.network_anomaly_please_again);
    }
}

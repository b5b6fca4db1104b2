/*
 * Shows a payment to a merchant and sends it through two network requests, using order data that
 * another app leaves in shared preferences. On start the stored JSON is parsed and sent as a
 * prepare request. Its reply fills the list of payment methods, and the first entry becomes the
 * default choice. Confirming checks the pay-password flag and the balance, then pays at once,
 * after a fingerprint scan, or after a password pop-up; every path ends in beginPay. The pay reply
 * opens the success screen, and pausing or pressing back closes this screen.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jungly.gridpasswordview.GridPasswordView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lorbeto.numberkeyboard.popWindow.BasePayPop;
import com.lorbeto.numberkeyboard.popWindow.SimplePayPopWindow;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.PaymentMethodAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PayPrepareBean;
import com.dalrevel.cn.bean.PaySuccessBean;
import com.dalrevel.cn.bean.PaymentMethodBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.ClickUtils;
import com.dalrevel.cn.utils.CompareNumberSizeUtils;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.Save2DecimalUtils;
import com.dalrevel.cn.view.DialogHelper;
import com.tortelor.fingerlib.FingerprintScanHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 给商家付款
 */
public class PayToMerchantsActivity extends BaseActivity implements WebResponse, FingerprintScanHelper.Callback {
    /**
     * Request codes are passed with each call and handed back in onSuccessResponse, so the pay
     * reply can be told apart from the prepare reply.
     */
    private static final int NETWORK_REQUEST_PAY = 30;
    private static final int NETWORK_REQUEST_PAY_PREPARE = 10;
    /**
     * 支付类型名称
     */
    private String purseunitName;
    /**
     * 用户选择的支付类型名称
     */
    private String selectPursename;
    /**
     * 用户选择的支付类型
     */
    private String selectpayType;
    /**
     * 用户选择的支付类型Icon
     */
    private String selectIcon;
    /**
     * 选择支付类型的余额
     */
    private String selectBalance;
    /**
     * 选择支付类型的实际金额
     */
    private String actualAmount;
    /**
     * 选择支付类型的原始金额
     */
    private String amountorig;
    /**
     * 支付类型列表
     */
    private List<PaymentMethodBean> mPaymentMethodBeanList = new ArrayList<>();
    /**
     * 店铺类型
     */
    private String merchant;
    /**
     * 是否需要支付密码
     */
    private boolean isNeedPayPwd = true;

    /**
     * onError writes its fingerprint retry text to this holder only while it is not null.
     */
    private PayPasswordViewHolder payPasswordViewHolder;

    /**
     * 免密支付 类型
     */
    private String notpwdpaytype;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_activity_pay_to_merchants_pay_style)
    RelativeLayout mRlPayStyle;
    @BindView(R.id.tv_activity_pay_to_merchants_money)
    TextView mTvMoney;
    @BindView(R.id.tv_activity_pay_to_merchants_pay_style)
    TextView mTvPayStyle;
    @BindView(R.id.tv_activity_pay_to_merchants_name)
    TextView mTvName;
    @BindView(R.id.iv_activity_pay_to_merchants_avatar)
    QMUIRadiusImageView mIvAPhoto;
    @BindView(R.id.tv_activity_pay_to_merchants_confirm_pay)
    TextView mTvConfirmPay;
    @BindView(R.id.ll_content)
    LinearLayout mLlcontent;
    @BindView(R.id.tv_activity_pay_to_merchants_pay_to_merchants)
    TextView mTvPayToMerchants;

    /**
     * Order fields are parsed from the stored JSON by fastjson and passed unchanged into both the
     * prepare and the pay parameters. If that parse fails the map stays null, which skips the
     * prepare request.
     */
    private Map maps;
    /**
     * Taken from the stored JSON. It is shown as the payee name and passed on to the success
     * screen.
     */
    private String subject;
    /**
     * Holds the prepare reply and is null until that reply arrives. Its data list backs the method
     * dialog and gives each method's password flag.
     */
    private PayPrepareBean payPrepareBean;
    // 选中的支付方式在 payPrepareBean.getData() 中的位置
    private int selectIndex;

    // 是否使用指纹支付
    private boolean isFingerprintPayment = false;
    // 指纹支付
    private FingerprintScanHelper mFingerprintScanHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_to_merchants;
    }

    @Override
    public void initView() {
        // Binding must come first, because the title below is set through a bound field.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_app_theme), true);
        mTvTitle.setText(getString(R.string.str_confirm_payment));
    }

    @Override
    public void initData() {
        // The user's free-password pay types. A value containing "1" turns on fingerprint when a
        // password is needed; the empty default means the password pop-up is used.
        notpwdpaytype = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_not_pwd_pay_type", "");
        updataData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the stored order and merchant before finishing means this screen never comes
        // back with old data. Any later launch must store fresh data first.
        SPUtils.getInstance("ue_token_preference_other_info").put("third_app_json_data", "");
        SPUtils.getInstance("ue_token_preference_other_info").put("third_app_merchant", "");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 数据加载
     */
    private void updataData() {
        //关闭支付成功界面
        if (ActivityUtils.isActivityExistsInStack(PaySuccessActivity.class)) {
            // Closes any success screen still open from an earlier payment before the new one
            // loads.
            ActivityUtils.finishActivity(PaySuccessActivity.class);
        }
        // These fields stay blank until the prepare reply fills them.
        mTvMoney.setText("");
        mTvPayStyle.setText("");
        mTvName.setText("");
        merchant = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_merchant", "");
        String json = SPUtils.getInstance("ue_token_preference_other_info").getString("third_app_json_data", "");
        // In test mode, the raw stored JSON is shown in a dialog that has a single dismiss button.
        if (Constant.isTestMode) {
            DialogHelper.showMessageDialog(this, "测试", json, "确定", null, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int i) {
                    qmuiDialog.dismiss();
                }
            }, null);
        }
        LogUtils.dTag("PayToMerchantsActivity==", "PayToMerchantsActivity== json = " + json + " merchant = " + merchant);
        JsonParser parser = new JsonParser();  //创建JSON解析器
        try {
            // Gson reads only the subject here. A missing key or JSON that cannot be parsed is
            // logged and ignored, which leaves subject unchanged.
            JsonObject object = parser.parse(json).getAsJsonObject();  //创建JsonObject对象
            subject = object.get("subject").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows an empty store name until the prepare reply supplies a real one.
        mTvPayToMerchants.setText(String.format(getResources().getString(R.string.str_pay_to_certain), ""));
        // json转化
        try {
            // A second parse with fastjson builds the map that is sent to the server. On failure
            // the confirm button is disabled and turned grey.
            maps = JSON.parseObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            mTvConfirmPay.setEnabled(false);
            mTvConfirmPay.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_common_gray));
        }
        // 预支付请求
        if (maps != null) {
            showLoading();
            // The reply comes back through onSuccessResponse or onFailResponse with the prepare
            // code. Both of them dismiss the loading dialog shown just above.
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPayPrepareUrl(), NETWORK_REQUEST_PAY_PREPARE, Params.getPayPrepareParams(maps));
        }
    }

    /**
     * The method row opens the selection dialog only after a prepare reply with data has arrived.
     * The confirm button runs the checks that decide how to pay.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择支付类型
            case R.id.rl_activity_pay_to_merchants_pay_style:
                if (payPrepareBean != null && payPrepareBean.getData() != null) {
                    showPayDialog();
                }
                break;
            // 商家支付
            case R.id.tv_activity_pay_to_merchants_confirm_pay:

                // 未设置支付密码
                if (SPUtils.getInstance("ue_token_preference_user_info").getBoolean("is_pay_pwd", true)) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                            .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                            .addAction(getResources().getString(R.string.str_later), new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(getResources().getString(R.string.str_right_now_setting), new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(PayToMerchantsActivity.this, ForgetPasswordActivity.class);
                                    intent.putExtra("pwd", "pay");
                                    startActivity(intent);
                                }
                            })
                            .show();
                } else {
                    // An empty balance or amount means no prepare reply has filled them yet, so
                    // the user is asked to retry.
                    if (ObjectUtils.isEmpty(selectBalance)) {
                        ToastUtils.showShort(getResources().getString(R.string.network_anomaly_please_again));
                        return;
                    }
                    if (ObjectUtils.isEmpty(actualAmount)) {
                        ToastUtils.showShort(getResources().getString(R.string.network_anomaly_please_again));
                        return;
                    }
                    // Both values are compared as doubles. For example, a balance of 5.00 against
                    // an amount of 8.50 stops here with the low-balance message.
                    if (Double.parseDouble(selectBalance) < Double.parseDouble(actualAmount)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
                    } else {
                        // 免密支付判断 （免密额度） 真实金额
                        String pwdamount = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_maximum_secret_amount", "0");

                        CompareNumberSizeUtils.compare(pwdamount, amountorig);

                        // Without prepare data a password is always required. Otherwise the flag
                        // of the method at selectIndex decides; the index is 0 until the user
                        // picks another row.
                        if (payPrepareBean == null) {
                            isNeedPayPwd = true;
                        } else if (payPrepareBean.getData() == null)
                            isNeedPayPwd = true;
                        else if (payPrepareBean.getData() != null) {
                            isNeedPayPwd = payPrepareBean.getData().get(selectIndex).isIsneedpaypwd();
                        }

                        // With no password needed, payment starts at once with an empty password.
                        if (!isNeedPayPwd) { // 不需要支付密码  直接请求支付接口
                            beginPay("");
                        } else {
                            // 指纹或密码支付
                            if (notpwdpaytype.contains("1")) {
                                isFingerprintPayment = true;
                            } else {
                                isFingerprintPayment = false;
                            }

                            showPayPwdDialog();

                        }
                    }
                }
            default:
                break;
        }
    }


    /**
     * 输入支付密码
     */
    private void showPayPwdDialog() {
        // On the password path, the amount and the balance are reformatted to two decimal places
        // and written back into their fields. Entering the full password calls beginPay with that
        // password Base64-encoded.
        if (!isFingerprintPayment) { // 密码支付
            SimplePayPopWindow payPopWindow = new SimplePayPopWindow(this);
            // Locale.US keeps a dot as the decimal mark whatever the device locale, so for example
            // 8.5 becomes 8.50.
            actualAmount = String.format(Locale.US, "%.2f", Double.parseDouble(actualAmount));
            payPopWindow.setTvPayValue(actualAmount + purseunitName);
            payPopWindow.setPayTypeImageUrl(selectIcon);
            payPopWindow.setTvPayType(purseunitName);
            selectBalance = Save2DecimalUtils.getDecimalPrecision(selectBalance, 2);
            payPopWindow.setTvBalance(selectBalance);
            payPopWindow.showAtLocation(mTvConfirmPay, Gravity.BOTTOM, 0, 0); //在底部显示PopupWindow
            // Cancel does nothing, so the fields keep their formatted values and confirm can be
            // pressed again.
            payPopWindow.setOnPayListener(new BasePayPop.PayEnterPassWordListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onInputFinished(String password) {
                    // Base64 编码密码
                    beginPay(EncodeUtils.base64Encode2String(password.getBytes()));
                }
            });
        } else {// 指纹支付
            // On the fingerprint path, a new scan helper is created each time. It reports back
            // through onSuccess, onNotFingerprint, onDeviceNotSupport or onError below.
            mFingerprintScanHelper = new FingerprintScanHelper(this);
            mFingerprintScanHelper.setCallBack(this);
            mFingerprintScanHelper.start();
        }
    }

    /**
     * 显示选择支付类型
     */
    private void showPayDialog() {
        // The list is rebuilt from the prepare data every time the dialog opens, so entries never
        // pile up.
        if (mPaymentMethodBeanList.size() != 0) {
            mPaymentMethodBeanList.clear();
        }
        View view = View.inflate(this, R.layout.activity_paymentmethod, null);
        final Dialog dialog = new Dialog(this, R.style.loading_dialog);
        dialog.setContentView(view);
        // The dialog closes only through the close icon or a valid selection.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final ViewHolder vh = new ViewHolder(view);
        vh.mIvBack.setImageResource(R.drawable.ic_local_close);
        vh.mTvTitle.setText(getString(R.string.str_please_select_payment_method));
        vh.mPaymentMethod.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vh.mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        List<PayPrepareBean.DataBean> data = payPrepareBean.getData();
        // Each prepare entry becomes one row, in the same order. A row's position therefore equals
        // its index in payPrepareBean.getData(), and selectIndex relies on this.
        for (int i = 0; i < data.size(); i++) {
            PaymentMethodBean paymentMethodBean = new PaymentMethodBean();
            paymentMethodBean.setAmount(String.valueOf(data.get(i).getAmount()));
            paymentMethodBean.setIcon(data.get(i).getPursepic());
            paymentMethodBean.setType(data.get(i).getPursename());
            paymentMethodBean.setBalance(String.valueOf(data.get(i).getBalance()));
            paymentMethodBean.setPaytype(String.valueOf(data.get(i).getPaytype()));
            paymentMethodBean.setPurseunitName(data.get(i).getPurseunitname());
            paymentMethodBean.setAmountorig(String.valueOf(data.get(i).getAmountorig()));
            paymentMethodBean.setPursetypeid(data.get(i).getPursetypeid());
            mPaymentMethodBeanList.add(paymentMethodBean);
        }
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(R.layout.item_payment_method, mPaymentMethodBeanList);
        vh.mPaymentMethod.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String amount = mPaymentMethodBeanList.get(position).getAmount();
                String balance = mPaymentMethodBeanList.get(position).getBalance();
                // A method is taken only if its balance covers its amount. Tapping a row with
                // balance 3 and amount 10 does nothing, and the dialog stays open.
                if (Double.parseDouble(balance) >= Double.parseDouble(amount)) {
                    selectIndex = position;
                    selectPursename = mPaymentMethodBeanList.get(position).getType();
                    selectpayType = mPaymentMethodBeanList.get(position).getPaytype();
                    selectIcon = mPaymentMethodBeanList.get(position).getIcon();
                    selectBalance = balance;
                    actualAmount = amount;
                    purseunitName = mPaymentMethodBeanList.get(position).getPurseunitName();
                    amountorig = mPaymentMethodBeanList.get(position).getAmountorig();
                    mTvPayStyle.setText(selectPursename);
                    // The main screen shows the amount to two decimal places followed by the unit
                    // name, for example 8.50 plus the unit.
                    mTvMoney.setText(Save2DecimalUtils.getDecimalPrecision(actualAmount, 2) + purseunitName);
                    dialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // Every reply first dismisses the loading dialog; the request code then picks how the
        // reply is handled.
        LogUtils.dTag("PayToMerchantsActivity==", "PayToMerchantsActivity== requestCode = " + requestCode + " response = " + response);
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_PAY_PREPARE://支付预确认
                payPrepareBean = new Gson().fromJson(response, PayPrepareBean.class);
                // A positive result means success. The first method then becomes the default,
                // which matches selectIndex starting at 0.
                if (payPrepareBean.getResult() > 0) {
                    List<PayPrepareBean.DataBean> data = payPrepareBean.getData();
                    purseunitName = String.valueOf(data.get(0).getPurseunitname());
                    actualAmount = String.valueOf(data.get(0).getAmount());
                    selectPursename = data.get(0).getPursename();
                    selectpayType = String.valueOf(data.get(0).getPaytype());
                    selectIcon = data.get(0).getPursepic();
                    selectBalance = String.valueOf(data.get(0).getBalance());
                    amountorig = String.valueOf(data.get(0).getAmountorig());
                    mTvMoney.setText(Save2DecimalUtils.getDecimalPrecision(actualAmount, 2) + purseunitName);

                    mTvPayStyle.setText(selectPursename);
                    mTvName.setText(subject);
                    GlideApp.with(this)
                            .load(data.get(0).getStorelogo())
                            .placeholder(R.drawable.ic_placeholder)
                            .into(mIvAPhoto);
                    // Replaces the empty store name set earlier in updataData with the store name
                    // from the first entry.
                    mTvPayToMerchants.setText(String.format(getResources().getString(R.string.str_pay_to_certain), data.get(0).getStorename()));
                } else {// 参数有问题
                    // On a result of zero or less, both the method row and the confirm button stop
                    // reacting, and the server's message is shown.
                    mRlPayStyle.setClickable(false);
                    mTvConfirmPay.setClickable(false);
                    mTvConfirmPay.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    ToastUtils.showShort(payPrepareBean.getMessage());
                }
                break;
            case NETWORK_REQUEST_PAY:// 付款
                // The pay reply is handled only when ClickUtils.isFastClick returns true;
                // otherwise it is dropped with no message.
                if (ClickUtils.isFastClick()) {
                    PaySuccessBean paySuccessBean = new Gson().fromJson(response, PaySuccessBean.class);
                    // On success, the merchant, subject, shown amount text and raw reply go to the
                    // success screen and this screen closes. On failure only the message is shown,
                    // so the user can try again.
                    if (paySuccessBean.getResult() > 0) {
                        ToastUtils.showShort(paySuccessBean.getMessage());
                        Intent intent = new Intent(PayToMerchantsActivity.this, PaySuccessActivity.class);
                        intent.putExtra("merchant", merchant);
                        intent.putExtra("subject", subject);
                        intent.putExtra("amount", mTvMoney.getText().toString());
                        intent.putExtra("json", response);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(paySuccessBean.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Any network failure, for either request, just clears the loading dialog and shows the
        // exception message.
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }

    // 发起支付
    private void beginPay(String paypwd) {
        // paypwd is the Base64-encoded password, or empty for no-password and fingerprint
        // payments. useFinger is sent as "1" or "0" depending on isFingerprintPayment at the time
        // of the call.
        showLoading();

        String useFinger = "0";
        if (isFingerprintPayment) {// 使用指纹
            useFinger = "1";
        }

        // The pay request reuses the original order map and the selected pay type, and its reply
        // arrives with the pay code.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPayUrl(),
                NETWORK_REQUEST_PAY, Params.getPayParams("1", selectpayType, paypwd, useFinger, maps));
    }

    /**
     * 支付方式选择弹窗的视图
     */
    static class ViewHolder {
        @BindView(R.id.iv_back)
        ImageView mIvBack;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ry_activity_payment_method)
        RecyclerView mPaymentMethod;

        /**
         * Fills the fields above from the dialog's inflated view, using the generated binding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 支付密码弹窗的视图
     */
    static class PayPasswordViewHolder {
        @BindView(R.id.iv_activity_payment_password_close)
        ImageView mIvClose;
        @BindView(R.id.tv_activity_payment_password_merchant)
        TextView mTvMerchant;
        @BindView(R.id.tv_activity_payment_password_money)
        TextView mTvMoney;
        @BindView(R.id.iv_activity_payment_password_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_activity_payment_password_pursename)
        TextView mTvPursename;
        @BindView(R.id.tv_activity_payment_password_balance)
        TextView mTvBalance;
        @BindView(R.id.ll_activity_payment_password_payment_method)
        LinearLayout mLlMethod;
        @BindView(R.id.gpv_activity_payment_password)
        GridPasswordView mGpvPassword;
        @BindView(R.id.fingerprintPaymentTv)
        TextView mFingerprintPaymentTv;

        /**
         * Fills the password dialog fields from the given view, using the generated binding class.
         */
        PayPasswordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any fingerprint scan that is still running when the screen is destroyed.
        if (mFingerprintScanHelper != null) {
            mFingerprintScanHelper.cancelIdentify();
        }
    }

    /***************************************************************************所有关于指纹系统的回调*********************************************************************************/
// 有手机读取到对应指纹
    @Override
    public void onSuccess() {
        // The scan is stopped before paying. isFingerprintPayment is still true here, so beginPay
        // sends useFinger "1" and an empty password.
        if (mFingerprintScanHelper != null) {
            mFingerprintScanHelper.cancelIdentify();
        }
        // 请求接口
        beginPay("");
    }

    //没有录入指纹
    @Override
    public void onNotFingerprint() {
        // With no enrolled fingerprint, the scan is stopped and the flow falls back to the
        // password pop-up. The flag is cleared first so that showPayPwdDialog takes the password
        // branch instead of starting another scan.
        if (mFingerprintScanHelper != null) {
            mFingerprintScanHelper.cancelIdentify();
        }
        //弹出其他支付方式...
        isFingerprintPayment = false;
        showPayPwdDialog();
    }

    //手机不支持指纹
    @Override
    public void onDeviceNotSupport() {
        // The same fallback as for no enrolled fingerprint, used for devices without fingerprint
        // support.
        if (mFingerprintScanHelper != null) {
            mFingerprintScanHelper.cancelIdentify();
        }
        //弹出其他支付方式...
        isFingerprintPayment = false;
        showPayPwdDialog();
    }

    // 异常情况
    @Override
    public void onError(int code) {
        // Codes 1 and 3 fall back to the password pop-up at once. Code 2 only updates the retry
        // label and leaves the scan running. Code 4 shows its label, stops the scan and falls back
        // after a delay. Any other code is only logged.
        LogUtils.dTag("PayToMerchantsActivity==", "PayToMerchantsActivity== code = " + code);
        //1.多次错误后
        if (code == 1) {
            if (mFingerprintScanHelper != null) {
                mFingerprintScanHelper.cancelIdentify();
            }
            //弹出其他支付方式...
            isFingerprintPayment = false;
            showPayPwdDialog();

        }
        //2.验证错误
        else if (code == 2) {
            // Updating the label needs both the helper and the password holder; if either is null,
            // nothing visible changes.
            if (mFingerprintScanHelper != null && payPasswordViewHolder != null) {
                payPasswordViewHolder.mFingerprintPaymentTv.setText(R.string.str_try_again);
                payPasswordViewHolder.mFingerprintPaymentTv.setTextColor(getResources().getColor(R.color.color_FB544B));
                mFingerprintScanHelper.shake(payPasswordViewHolder.mFingerprintPaymentTv);
            }
        }
        //3.锁屏
        else if (code == 3) {
            if (mFingerprintScanHelper != null) {
                mFingerprintScanHelper.cancelIdentify();
            }
            isFingerprintPayment = false;
            showPayPwdDialog();
        }
        //4.使用太过频繁
        else if (code == 4 && mFingerprintScanHelper != null) {
            if (payPasswordViewHolder != null) {
                payPasswordViewHolder.mFingerprintPaymentTv.setText(R.string.str_fingerprint_verification_often);
                payPasswordViewHolder.mFingerprintPaymentTv.setTextColor(getResources().getColor(R.color.color_FB544B));
                mFingerprintScanHelper.shake(payPasswordViewHolder.mFingerprintPaymentTv);
            }
            // The scan stops at once, while the switch to the password pop-up is posted 2000 ms
            // later through a new Handler.
            mFingerprintScanHelper.cancelIdentify();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFingerprintPayment = false;
                    showPayPwdDialog();
                }
            }, 2000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and then opens a fail URI built from the stored merchant. One
        // exact merchant value gets a fixed scheme. A name containing the second fixed word gets
        // actionType 8001 with a message parameter. Any other name is used as the scheme with
        // actionType 3000.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (merchant.equals("yougu")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("yougu://ue?actionType=3000&json=fail"));
                startActivity(intent);
            } else if (merchant.contains("believe")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(merchant + "://ue?actionType=8001&message=fail"));
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setData(Uri.parse(merchant + "://ue?actionType=3000&json=fail"));
                startActivity(intent);
            }
        }
        // Returning true marks every key as handled, so keys other than back have no effect on
        // this screen.
        return true;
    }

}

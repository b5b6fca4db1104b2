/*
 * Manages password-free payment: a switch, a form for limit, phone and SMS code, and a list of
 * existing authorizations. On every resume a sign request is sent with the last coordinates
 * received over the event bus. Its reply stores the limit in preferences under
 * "sp_maximum_secret_amount", sets the switch and panels, and then requests the authorization
 * list. Turning the switch on shows either the stored limit or the opening form. Turning it off
 * asks for confirmation before sending a close request with amount "0". All replies arrive in
 * onSuccessResponse, routed by request code, and the stored limit links the switch listener to
 * server state.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.AvoidCloseToPayListAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.AvoidCloseToPayBean;
import com.dalrevel.cn.bean.LocationBean;
import com.dalrevel.cn.bean.SignBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.CompareNumberSizeUtils;
import com.dalrevel.cn.utils.CountDownTimerUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecretPaymentActivity extends BaseActivity implements WebResponse {
    /**
     * These views are assigned directly by SecretPaymentActivity_ViewBinding, so they cannot be
     * private; they are null until ButterKnife.bind runs in initView.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    Switch mSwitch;
    EditText mEdtSecretAmount;
    EditText mEdtPhone;
    TextView mTvGetAuthCode;
    EditText mEdtInputAuthCode;
    LinearLayout mLlContent;
    TextView mTvConfirmOpen;
    TextView mTvSecretAmount;
    RecyclerView mAvoidCloseToPayRecycleView;
    TextView otherAuthorizationHint;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Both coordinates start as "0" and are sent that way in the sign request until a LocationBean
     * arrives.
     */
    private String longtitude = "0";
    private String latitude = "0";
    // 签到回复把开关关上时为 true，此时不弹关闭确认框
    private boolean isSignReply;
    /**
     * Request codes tell replies apart in onSuccessResponse and onFailResponse, so each value must
     * be unique.
     */
    private static final int NETWORK_REQUEST_GET_AUTH_CODE = 10;
    private static final int NETWORK_REQUEST_OPEN_SECRET_PAYMENT = 20;
    private static final int NETWORK_REQUEST_OPEN_SECRET_PAYMENT_CLOSE_SWITCH = 30;
    private static final int NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST = 40;
    private static final int NETWORK_REQUEST_SIGN = 50;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.str_open_secret_payment));
    }

    /**
     * Only updates the coordinates; the next onResume sign request uses them, and no request is
     * sent from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationBean locationBean) {
        longtitude = locationBean.getLogitude();
        latitude = locationBean.getLatitude();
    }

    @Override
    public void initData() {
        // All three panels start hidden until the switch listener or the sign reply decides which
        // one to show.
        mTvSecretAmount.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        mTvConfirmOpen.setVisibility(View.GONE);
        // Prefills the phone field from the stored mobile number, or leaves it empty when none is
        // stored.
        String mobile = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_mobile_no", "");
        mEdtPhone.setText(mobile);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) { //开启免密支付
                    // A stored limit above zero means payment is already open. For example "200"
                    // shows the current-limit text and hides the form, while the default "0" shows
                    // the form and confirm button.
                    String secretAmount = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_maximum_secret_amount", "0");
                    if (CompareNumberSizeUtils.compare(secretAmount, "0") > 0) { //大于0的情况下
                        mTvSecretAmount.setVisibility(View.VISIBLE);
                        mLlContent.setVisibility(View.GONE);
                        mTvConfirmOpen.setVisibility(View.GONE);
                        mTvSecretAmount.setText(String.format(getResources().getString(R.string.str_current_secret_amount_maximum), secretAmount));
                    } else {
                        mTvSecretAmount.setVisibility(View.GONE);
                        mLlContent.setVisibility(View.VISIBLE);
                        mTvConfirmOpen.setVisibility(View.VISIBLE);
                    }
                } else if (!isSignReply) { //关闭免密支付
                    // Switching off does not close anything yet. The dialog either restores the
                    // switch or sends the close request. A sign reply with no limit only shows it.
                    showFinishDialog();
                }
            }
        });
    }

    private void showFinishDialog() {
        // The dialog cannot be cancelled by back or outside touch, so the switch stays off until
        // one of the two buttons is pressed.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is three quarters of the screen minus 15dp. For example, a 1080px screen at
        // density 3 gives 810 - 45 = 765px.
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(params);
        dialog.show();

        TextView content = view.findViewById(R.id.tv_content);
        content.setText(getResources().getString(R.string.dialog_close_avoid_close_to_pay_hint));
        content.setTextSize(14);

        TextView yes = view.findViewById(R.id.tv_yes);
        yes.setText(getResources().getString(R.string.str_update_think_again));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Re-checking the switch fires the listener's on-branch, which shows the limit
                // text or the form again from the stored limit.
                mSwitch.setChecked(true);
            }
        });

        TextView no = view.findViewById(R.id.tv_no);
        no.setText(getResources().getString(R.string.determine_close));
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing reuses the open request with amount "0" and no code; the reply is
                // handled under the close-switch request code.
                secrectPayment("0", "", NETWORK_REQUEST_OPEN_SECRET_PAYMENT_CLOSE_SWITCH);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example from
        // AvoidCloseToPayCloseActivity, so the switch, limit and list are refreshed from the
        // server each time.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserSignUrl(), NETWORK_REQUEST_SIGN, Params.getUserSignParams(longtitude, latitude));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secret_payment;
    }

    /**
     * Called by the binding class for the back, get-code and confirm-open views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_activity_register_get_auth_code:
                getAuthCode();
                break;

            case R.id.tv_activity_secret_payment_confirm_open:
                openSecretPayment();
                break;
        }
    }

    /**
     * The phone must be non-empty and pass the simple mobile check before the countdown starts and
     * the SMS request is sent.
     */
    private void getAuthCode() {
        String phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }

        // The get-code text counts down for 60 seconds in one-second ticks, starting before any
        // reply arrives.
        countDownTimerUtils = new CountDownTimerUtils(this, mTvGetAuthCode, 60000, 1000);
        countDownTimerUtils.start();

        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSendSMSUrl(), NETWORK_REQUEST_GET_AUTH_CODE, Params.getSmsParams(phone));
    }

    private void openSecretPayment() {
        // All three inputs are trimmed, so surrounding spaces do not fail the checks below.
        String secretAmount = mEdtSecretAmount.getText().toString().trim();
        String phone = mEdtPhone.getText().toString().trim();
        String authCode = mEdtInputAuthCode.getText().toString().trim();

        if (TextUtils.isEmpty(secretAmount)) {
            ToastUtils.showShort(getResources().getString(R.string.str_secret_amount_not_empty));
            return;
        } else if (!secretAmount.matches("\\d+(\\.\\d*)?") || CompareNumberSizeUtils.compare(secretAmount, "500") > 0) {
            ToastUtils.showShort(getResources().getString(R.string.str_secret_amount_less_than));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShort(getResources().getString(R.string.str_auth_code_not_empty));
            return;
        }

        // Sent only after every check passes, carrying the entered limit and code.
        secrectPayment(secretAmount, authCode, NETWORK_REQUEST_OPEN_SECRET_PAYMENT);
    }

    /**
     * 开启、关闭 免密支付
     *
     * @param secretAmount 免密支付额度
     * @param authCode     验证码
     * @param requestCode  请求码
     */
    private void secrectPayment(String secretAmount, String authCode, int requestCode) {
        // The loading view is dismissed in the matching reply case or in onFailResponse.
        showLoading();
        // Opening and closing use the same endpoint and parameters; only the request code decides
        // how the reply is handled.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getModifyUserInfoUrl(),
                requestCode, Params.getModifyUserInfoParams("6", secretAmount, authCode));
    }

    private void getAvoidCloseToPayList(int requestCode) {
        showLoading("加载授权列表中");
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAuthorizes(), requestCode, Params.getAvoidCloseToPayParams());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started by getAuthCode, if one was started.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // Each case handles the reply to the request sent with that code.
        switch (requestCode) {
            //获取验证码
            case NETWORK_REQUEST_GET_AUTH_CODE:

                // The get-code reply is ignored, because the countdown was already started when
                // the request was sent.
                break;

            case NETWORK_REQUEST_OPEN_SECRET_PAYMENT: {
                dissmissDialog();
                // The reply is expected to be a JSON object with "message" and "result"; a result
                // above zero counts as success.
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                String message = jsonObject.get("message").getAsString();
                if (jsonObject.get("result").getAsInt() > 0) { //成功
                    getAvoidCloseToPayList(NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST);
                    // On success, the entered text is stored as the new limit, so the next sign
                    // reply or switch-on shows it even if the server sends no value.
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_maximum_secret_amount", mEdtSecretAmount.getText().toString().trim());
                    ToastUtils.showShort(message);
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
            }
            break;

            case NETWORK_REQUEST_OPEN_SECRET_PAYMENT_CLOSE_SWITCH: {
                dissmissDialog();
                // The list and hint are hidden before the result is checked; a failed close turns
                // the switch and the list back on.
                mAvoidCloseToPayRecycleView.setVisibility(View.GONE);
                otherAuthorizationHint.setVisibility(View.GONE);
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                String message = jsonObject.get("message").getAsString();
                // On success, the limit is stored as "0" and all panels are hidden; the switch is
                // already off from the user's action.
                if (jsonObject.get("result").getAsInt() > 0) { //成功
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_maximum_secret_amount", "0");
                    mTvSecretAmount.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.GONE);
                    mTvConfirmOpen.setVisibility(View.GONE);
                } else {
                    // Re-checking fires the listener's on-branch, which shows the unchanged stored
                    // limit; the hint stays hidden from above.
                    mSwitch.setChecked(true);
                    mAvoidCloseToPayRecycleView.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(message);
                }
            }
            break;

            case NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST: {
                dissmissDialog();
                // When data is null, only the hint is hidden and any existing adapter is left in
                // place.
                AvoidCloseToPayBean avoidCloseToPayBean = new Gson().fromJson(response, AvoidCloseToPayBean.class);
                if (avoidCloseToPayBean.getData() != null) {
                    // The hint shows only when the list is non-empty and the switch is on.
                    if (avoidCloseToPayBean.getData().size() > 0) {
                        if (mSwitch.isChecked()) {
                            otherAuthorizationHint.setVisibility(View.VISIBLE);
                        } else {
                            otherAuthorizationHint.setVisibility(View.GONE);
                        }
                    } else {
                        otherAuthorizationHint.setVisibility(View.GONE);
                    }
                    // Each reply installs a new layout manager and adapter, replacing the previous
                    // list.
                    mAvoidCloseToPayRecycleView.setLayoutManager(new LinearLayoutManager(this));
                    AvoidCloseToPayListAdapter avoidCloseToPayListAdapter = new AvoidCloseToPayListAdapter(R.layout.adapter_avoid_close_to_pay, avoidCloseToPayBean.getData());
                    avoidCloseToPayListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.avoid_close_to_pay_constrain_layout:
                                    Intent intent = new Intent(SecretPaymentActivity.this, AvoidCloseToPayCloseActivity.class);
                                    intent.putExtra("type", avoidCloseToPayBean.getData().get(position).getOpentype());
                                    intent.putExtra("logo", avoidCloseToPayBean.getData().get(position).getLogo().toString());
                                    intent.putExtra("nodecode", avoidCloseToPayBean.getData().get(position).getNodecode().toString());
                                    intent.putExtra("opentype", avoidCloseToPayBean.getData().get(position).getOpentype());
                                    if (!ObjectUtils.isEmpty(avoidCloseToPayBean.getData().get(position).getName())) {
                                        intent.putExtra("name", avoidCloseToPayBean.getData().get(position).getName());
                                    } else {
                                        intent.putExtra("name", "");
                                    }
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                    mAvoidCloseToPayRecycleView.setAdapter(avoidCloseToPayListAdapter);
                } else {
                    otherAuthorizationHint.setVisibility(View.GONE);
                }
            }
            break;

            case NETWORK_REQUEST_SIGN: {
                try {
                    // Any exception in this branch, such as a parse error or null data, is only
                    // printed; the UI is left as it was and the list is not requested.
                    SignBean signBean = new Gson().fromJson(response, SignBean.class);
                    if (signBean.getResult() > 0) { //成功
                        // The limit is overwritten only when the server sends a non-empty
                        // maxnotpwd; otherwise the previously stored value decides the state.
                        if (!ObjectUtils.isEmpty(signBean.getData().getMaxnotpwd())) {
                            SPUtils.getInstance("ue_token_preference_user_info").put("sp_maximum_secret_amount", String.valueOf(signBean.getData().getMaxnotpwd()));
                        }
                        String secretAmount = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_maximum_secret_amount", "0");
                        // The flag is set around setChecked(false) because the listener runs
                        // inside that call and would otherwise open the close dialog. If the
                        // switch is already off, no callback fires.
                        if (CompareNumberSizeUtils.compare(secretAmount, "0") == 0) { //等于 0 时
                            isSignReply = true;
                            mSwitch.setChecked(false);
                            isSignReply = false;
                            mAvoidCloseToPayRecycleView.setVisibility(View.GONE);
                            mTvSecretAmount.setVisibility(View.GONE);
                            mLlContent.setVisibility(View.GONE);
                            mTvConfirmOpen.setVisibility(View.GONE);
                        } else { //大于 0 时
                            // Checking fires the listener's on-branch, which reads this same
                            // stored limit and shows the limit text; the lines below set the same
                            // state explicitly.
                            mSwitch.setChecked(true);
                            mAvoidCloseToPayRecycleView.setVisibility(View.VISIBLE);
                            mTvSecretAmount.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                            mTvConfirmOpen.setVisibility(View.GONE);
                            mTvSecretAmount.setText(String.format(getResources().getString(R.string.str_current_secret_amount_maximum), secretAmount));
                        }
                        // The list is requested whenever the sign result succeeds, whether the
                        // limit is zero or not.
                        getAvoidCloseToPayList(NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // The loading view is dismissed for any failed request. Only a failed list request shows a
        // toast; other failures pass silently.
        dissmissDialog();
        if (requestCode == NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST) { //获取授权列表失败
            dissmissDialog();
            ToastUtils.showShort("获取免密授权列表失败！");
        }
    }
}

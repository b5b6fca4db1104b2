/*
 * Runs a phone-plus-SMS-code login that also binds a third-party identity passed in by the caller.
 * The get-code button checks the number, starts a 60-second countdown on that button and requests
 * an SMS. The confirm button sends the phone and code to the login endpoint. Replies come back
 * through onSuccessResponse by request code and form a chain: a successful login saves the profile
 * to preferences and requests the bind, and a successful bind sends a sign request, replaces
 * MainActivity and closes this screen. The phone, pwd, nodeid, uid and opentype fields carry state
 * between the steps.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.LoginBean;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.bean.SignBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.CountDownTimerUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Implements WebResponse so each OkHttpUtils request started with this as callback reports back
 * here with the request code it was sent with.
 */
public class BindAndLoginActivity extends BaseActivity implements WebResponse {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_activity_input_new_phone)
    EditText edtActivityInputNewPhone;
    @BindView(R.id.tv_activity_input_new_phone_get_verification_code)
    TextView tvActivityInputNewPhoneGetVerificationCode;
    @BindView(R.id.edt_activity_input_new_phone_please_input_verification_code)
    EditText edtActivityInputNewPhonePleaseInputVerificationCode;
    @BindView(R.id.tv_activity_input_new_phone_confirm_modify)
    TextView tvActivityInputNewPhoneConfirmModify;
    /**
     * Both are read from the input fields just before Login, which sends them; pwd holds the text
     * of the verification-code field.
     */
    private String phone, pwd;
    // 发送短信
    public static final int REQUEST_NETWORK_SMS = 10;
    // Login
    private static final int REQUEST_NETWORK_LOGIN = 20;
    // sign
    private static final int REQUEST_NETWORK_SIGN = 30;
    // Bind third party id
    private static final int REQUEST_NETWORK_BIND_ID = 40;
    /**
     * Null until the first code request; kept so onDestroy can cancel a countdown that is still
     * running.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * These defaults are replaced in initData, and getStringExtra returns null when the caller
     * sent no such extra, so the fields can end up null rather than "0".
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * nodeid comes from the login reply and uid from the intent; bindThirdpartyID sends both.
     */
    private String nodeid, uid;
    /**
     * Defaults to 0 when the intent has no opentype, and is sent to the bind call as text, so 2
     * becomes "2".
     */
    private int opentype;
    @Override
    public int getLayoutId() {
        return R.layout.activity_input_new_phone;
    }

    /**
     * Reuses the phone-input layout and swaps its title, phone hint and confirm label for this
     * screen's strings.
     */
    @Override
    public void initView() {
        // Must run first, because the @BindView fields stay null until they are bound.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.str_bind_ue_account);
        edtActivityInputNewPhone.setHint(getResources().getString(R.string.str_enter_phone_number));
        tvActivityInputNewPhoneConfirmModify.setText(R.string.str_bind_ue_and_login);
    }

    @Override
    public void initData() {
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        uid = getIntent().getStringExtra("uid");
        opentype = getIntent().getIntExtra("opentype", 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_activity_input_new_phone_get_verification_code,
            R.id.tv_activity_input_new_phone_confirm_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_input_new_phone_get_verification_code:
                getAuthCode();
                break;
            case R.id.tv_activity_input_new_phone_confirm_modify:
                // Appending "" turns each Editable into a String snapshot of the current text.
                phone = edtActivityInputNewPhone.getText() + "";
                pwd = edtActivityInputNewPhonePleaseInputVerificationCode.getText() + "";
                Login();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("BindAndLoginActivity==", "BindAndLoginActivity== requestCode = " + requestCode + " response = " + response);
        switch (requestCode) {
            case REQUEST_NETWORK_LOGIN:
                LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                // A positive result counts as success; zero or a negative value takes the else
                // branch.
                if (bean.getResult() > 0) {
                    // Converted to text so it can be stored in preferences and passed to the bind
                    // request.
                    nodeid = bean.getData().getNodeid() + "";
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_id", nodeid);
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_code", bean.getData().getNodecode());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_name", bean.getData().getNodename());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_mobile_no", bean.getData().getMobileno());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_head_photo", bean.getData().getPic());
                    // The login flag becomes true before the bind request is sent, so the bind
                    // reply does not change it.
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_whether_login", true);
                    SPUtils.getInstance("ue_token_preference_user_info").put("is_pay_pwd", bean.getData().isIspaypwdnull());//是否有支付密码
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_maximum_secret_amount", bean.getData().getMaxnotpwd() + "");//最大免密金额
                    // bind third party id
                    bindThirdpartyID();
                } else {
                    // Only a rejected login calls dissmissDialog here; a successful one leaves it
                    // until the bind reply or a failure arrives.
                    dissmissDialog();
                }
                // Shown for both outcomes; after a success the bind request has already been
                // queued.
                ToastUtils.showShort(bean.getMessage());
                break;
            // beginSign is sent just before finish(), so this reply can arrive after the screen
            // has closed; this branch only shows a toast and writes preferences.
            case REQUEST_NETWORK_SIGN:
                SignBean signBean = new Gson().fromJson(response, SignBean.class);
                if (signBean.getResult() <= 0) {
                    ToastUtils.showShort(signBean.getMessage());
                    // A result of exactly -1 also clears the stored login flag; other non-positive
                    // results only show the message.
                    if (signBean.getResult() == -1) {
                        SPUtils.getInstance("ue_token_preference_user_info").put("sp_whether_login", false);
                    }
                }
                break;
            // The SMS reply is ignored; the countdown was already started before the request went
            // out.
            case REQUEST_NETWORK_SMS:
                break;
            case REQUEST_NETWORK_BIND_ID:
                // Called before parsing, so it runs whether or not the bind succeeded.
                dissmissDialog();
                MsgBean bindBean = new Gson().fromJson(response, MsgBean.class);
                if (bindBean.getResult() > 0) {
                    // On a positive bind result the sign request is sent, any running MainActivity
                    // is finished, a fresh one is started and this screen closes; the toast below
                    // runs either way.
                    beginSign();
                    ActivityUtils.finishActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                ToastUtils.showShort(bindBean.getMessage());
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException exception, int requestCode) {
        // Any failed request, including the SMS and sign ones, ends here with the exception's
        // message.
        dissmissDialog();
        ToastUtils.showShort(exception.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating this screen's button after it is destroyed.
        if (null != countDownTimerUtils) {
            countDownTimerUtils.cancel();
        }
    }

    /**
     * Sends phone and pwd with an empty third argument; the reply is handled under
     * REQUEST_NETWORK_LOGIN.
     */
    private void Login() {
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this,
                ApiHelper.getLoginUrl(), REQUEST_NETWORK_LOGIN, Params.getLoginParams(phone, pwd,""));
    }

    /**
     * Sends the coordinates read in initData; the reply is handled under REQUEST_NETWORK_SIGN.
     */
    private void beginSign() {
        OkHttpUtils.getInstance().getStringWithParam(this,
                ApiHelper.getUserSignUrl(), REQUEST_NETWORK_SIGN, Params.getUserSignParams(longitude, latitude));
    }

    /**
     * 绑定第三方ID
     */
    private void bindThirdpartyID() {
        // Needs nodeid from the login reply, so it only runs after a positive login result.
        OkHttpUtils.getInstance().getStringWithParam(this,
                ApiHelper.getBindThirdpartyUrl(), REQUEST_NETWORK_BIND_ID, Params.getBindThirdpartyParams(nodeid, opentype + "", uid));
    }

    /**
     * @describe 获取动态码
     */
    private void getAuthCode() {
        phone = edtActivityInputNewPhone.getText().toString();
        // An empty field is rejected first, then any number that fails RegexUtils.isMobileSimple;
        // either case shows a toast and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }
        // 60 * 1000 ms with 1000 ms ticks gives 60 one-second steps on the code button; the timer
        // starts before the SMS request is sent, whatever that request's outcome.
        countDownTimerUtils = new CountDownTimerUtils(this, tvActivityInputNewPhoneGetVerificationCode, 60 * 1000, 1000);
        countDownTimerUtils.start();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSendSMSUrl(),
                REQUEST_NETWORK_SMS, Params.getSmsParams(phone));
    }
}

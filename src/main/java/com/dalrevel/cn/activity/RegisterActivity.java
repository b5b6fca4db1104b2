/*
 * Drives phone-number registration, or mobile binding when launched with a nonzero opentype, as a
 * chain of network requests whose replies all come back through onSuccessResponse, told apart by
 * request code. Tapping the code button validates the number, starts a 60-second countdown and
 * asks for an SMS. Tapping register validates every field, shows a loading dialog and posts the
 * registration. A successful registration stores the node id and code, then logs in with the phone
 * and password kept in fields; a successful login stores the profile, sends a check-in with the
 * intent's coordinates and replaces MainActivity.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.LoginBean;
import com.dalrevel.cn.bean.RegisterBean;
import com.dalrevel.cn.bean.SignBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.CountDownTimerUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * The request codes are the only link between a request and its reply, so each new request needs
 * its own code and a matching case in onSuccessResponse.
 */
public class RegisterActivity extends BaseActivity implements WebResponse {
    public static final int REQUEST_NETWORK_SMS = 10;//发送短信
    public static final int REQUEST_NETWORK_REGISTER = 20;//注册
    private static final int REQUEST_NETWORK_LOGIN = 30;//登录
    private static final int REQUEST_NETWORK_SIGN = 40;//APP签到
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Zero means plain registration; any other value switches the screen to binding mode, is sent
     * as text in the register params and is forwarded to BindAndLoginActivity.
     */
    private int opentype = 0;
    private String longitude = "0";
    private String latitude = "0";
    private String uid = "";
    /**
     * phone and pwd keep the values read in beginRegister so that login can resend the same
     * credentials once registration succeeds.
     */
    private String phone = "";
    private String authCode = "";
    private String pwd = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // Binding has to come first because the title and visibility changes below write to view
        // fields that the binding assigns.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // These extras replace the field defaults; in binding mode the back arrow and the
        // existing-account link become visible.
        opentype = getIntent().getIntExtra("opentype", 0);
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        uid = getIntent().getStringExtra("uid");
        if (opentype != 0) {
            mTvTitle.setText(R.string.str_binding);
            subTitleTv.setText(R.string.str_binding_mobile);
            mTvActivityRegister.setText(R.string.str_binding);
            mIvBack.setVisibility(View.VISIBLE);
            existUEAccountBindTv.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText(getResources().getString(R.string.str_reigster));
        }
    }

    @Override
    public void initData() {
        // Both links come from the same preference file with an empty default and are passed to
        // WebActivity when the matching text is tapped.
        serviceAgreementUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol1", "");
        privacyStatementUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol2", "");
        LogUtils.e(serviceAgreementUrl, privacyStatementUrl);
    }

    /**
     * Every click installed by the view binding lands here and is routed by view id; any other id
     * is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_register_get_auth_code:
                getAuthCode();
                break;
            case R.id.tv_activity_register_service_agreement:
                toWebActivity(serviceAgreementUrl);
                break;
            case R.id.tv_activity_register_privacy_statement:
                toWebActivity(privacyStatementUrl);
                break;
            case R.id.tv_activity_register:
                beginRegister();
                break;
            case R.id.existUEAccountBindTv:
                toBindAndLoginActivity();
                break;
        }
    }

    private void toWebActivity(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("to_web_view_url", url);
        startActivity(intent);
    }

    //前往绑定并登录的activity
    private void toBindAndLoginActivity() {
        // Forwards the same opentype, coordinates and uid that this screen received.
        Intent intent = new Intent(this, BindAndLoginActivity.class);
        intent.putExtra("opentype", opentype);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: first an empty number, then
     * a number that RegexUtils.isMobileSimple rejects.
     */
    private void getAuthCode() {
        phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }
        //开始倒计时
        countDownTimerUtils = new CountDownTimerUtils(this, mTvGetAuthCode, 60000, 1000);
        // The timer drives mTvGetAuthCode for 60000 ms in 1000 ms steps. Only the latest instance
        // is kept, so onDestroy can cancel only that one.
        countDownTimerUtils.start();
        //发送短信
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSendSMSUrl(), REQUEST_NETWORK_SMS, Params.getSmsParams(phone));
    }

    /**
     * Validation order is: empty phone, phone format, empty code, trimmed password length,
     * agreement box. The first failure shows a toast and returns before any request is sent.
     */
    private void beginRegister() {
        phone = mEdtPhone.getText().toString();
        authCode = mEdtrInputAuthCode.getText().toString();
        // Only the password is trimmed, so "  abc123  " counts as six characters, and the trimmed
        // value is what gets sent.
        pwd = mEdtrInputSixToSixteenPw.getText().toString().trim();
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
        // Lengths 6 through 16 pass; for example "abc12", with five characters, is rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.showShort(getResources().getString(R.string.str_pwd_not_specification));
            return;
        }
        if (!mCbAgreeOrNot.isChecked()) {
            ToastUtils.showShort(getResources().getString(R.string.str_please_check_agreement_and_statement));
            return;
        }
        // The dialog stays up through a successful registration and the login after it. It is
        // dismissed on a failed registration, on the login reply or on any transport failure.
        showLoading();
        // The password goes out Base64-encoded from its bytes, the same form login uses, and
        // opentype is sent as text, for example "0" for plain registration.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getRegisterAccountUrl(), REQUEST_NETWORK_REGISTER, Params.getRegisterParams(phone, EncodeUtils.base64Encode2String(pwd.getBytes()), authCode, "", opentype + "", uid));
    }

    //登录
    private void login() {
        LogUtils.dTag("RegisterActivity==", "RegisterActivity== Login phone = " + phone);
        // Reuses the phone and pwd fields filled by beginRegister and encodes the password exactly
        // as registration did.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getLoginUrl(), REQUEST_NETWORK_LOGIN, Params.getLoginParams(phone, EncodeUtils.base64Encode2String(pwd.getBytes()), "0"));
    }

    //APP 签到
    private void beginSign() {
        // Sends the longitude and latitude taken from the launching intent; the reply is handled
        // under REQUEST_NETWORK_SIGN.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserSignUrl(), REQUEST_NETWORK_SIGN, Params.getUserSignParams(longitude, latitude));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null until the code button first passes validation.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("RegisterActivity==", "RegisterActivity== requestCode = " + requestCode + " response = " + response);
        switch (requestCode) {
            case REQUEST_NETWORK_SMS:
                // An SMS reply needs no handling, because the countdown is already running.
                break;
            case REQUEST_NETWORK_REGISTER:
                RegisterBean registerBean = new Gson().fromJson(response, RegisterBean.class);
                // A result above zero means success; zero or below shows the server message,
                // closes the dialog and ends the chain.
                if (registerBean.getResult() > 0) {
                    //保存节点id和code,登录
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_id", String.valueOf(registerBean.getData().getNodeid()));
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_code", registerBean.getData().getNodecode());
                    // The dialog is not dismissed here because login sends the next request, and
                    // the login reply closes it.
                    login();
                } else {
                    dissmissDialog();
                    ToastUtils.showShort(registerBean.getMessage());
                }
                break;
            case REQUEST_NETWORK_LOGIN:
                // Dismissed before parsing, so the dialog closes whether login succeeds or fails.
                dissmissDialog();
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                if (loginBean.getResult() > 0) {
                    //把用户信息保存起来
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_id", String.valueOf(loginBean.getData().getNodeid()));
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_code", loginBean.getData().getNodecode());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_name", loginBean.getData().getNodename());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_mobile_no", loginBean.getData().getMobileno());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_head_photo", loginBean.getData().getPic());
                    // In this class, sp_whether_login is set true only here and is cleared only
                    // when a check-in result of -1 arrives.
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_whether_login", true);
                    SPUtils.getInstance("ue_token_preference_user_info").put("is_pay_pwd", loginBean.getData().isIspaypwdnull());
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_maximum_secret_amount", String.valueOf(loginBean.getData().getMaxnotpwd()));

                    //登录完成后签到并进入主页
                    beginSign();
                    // Closes any running MainActivity before starting a new one, so only the new
                    // instance remains.
                    ActivityUtils.finishActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                // Runs on both branches, so the server message is shown after a successful login
                // too.
                ToastUtils.showShort(loginBean.getMessage());
                break;
            case REQUEST_NETWORK_SIGN:
                SignBean signBean = new Gson().fromJson(response, SignBean.class);
                // A result of zero or below shows the message; -1 also marks the user as logged
                // out.
                if (signBean.getResult() <= 0) {
                    ToastUtils.showShort(signBean.getMessage());
                    if (signBean.getResult() == -1) {
                        //退出登录
                        SPUtils.getInstance("ue_token_preference_user_info").put("sp_whether_login", false);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Shared by every request code, so an SMS or check-in failure also dismisses the dialog
        // and shows the exception message.
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * These fields are package-private so the view binding class can assign and clear them; they
     * are null before binding and after unbind.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    TextView subTitleTv;
    EditText mEdtPhone;
    TextView mTvGetAuthCode;
    EditText mEdtrInputAuthCode;
    EditText mEdtrInputSixToSixteenPw;
    CheckBox mCbAgreeOrNot;
    TextView mTvServiceAgreement;
    TextView mTvPrivacyStatement;
    TextView mTvActivityRegister;
    TextView existUEAccountBindTv;
    /**
     * Both are filled in initData from preferences.
     */
    private String serviceAgreementUrl;
    private String privacyStatementUrl;
}

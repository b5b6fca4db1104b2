/*
 * Screen for setting a new login or payment password after SMS verification. initData reads the
 * "pwd" extra ("login" or "pay") and, for login, the "modify" extra ("forget" or "modifylogin"),
 * then sets the title, hints, length caps and whether the phone is prefilled and locked.
 * onViewClicked sends taps either to getAuthCode, which starts a 60-second countdown and requests
 * an SMS, or to confirmModify, which validates the inputs and posts to one of two endpoints.
 * Replies come back through the WebResponse callbacks tagged with a request code. initData writes
 * to views bound in initView, so binding has to happen first.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.CountDownTimerUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity implements WebResponse {

    /**
     * Request codes handed to OkHttpUtils and passed back to onSuccessResponse and onFailResponse,
     * so one callback can tell the two replies apart.
     */
    private static final int REQUEST_NETWORK_GET_AUTH_CODE = 10;
    private static final int REQUEST_NETWORK_CONFIRM_MODIFY = 20;

    /**
     * View fields filled by ForgetPasswordActivity_ViewBinding; they stay null until bind and are
     * nulled again by unbind.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    EditText mEdtPhone;
    TextView mTvGetAuthCode;
    EditText mEdtAuthCode;
    EditText mEdtAInputPwd;
    EditText mEdtInputAgain;
    TextView mTvConfirmModify;
    TextView mTvSettingPwd;
    /**
     * Holds the "pwd" extra; initData uses it to pick the screen mode and confirmModify reads it
     * again to choose the endpoint and info_type.
     */
    private String modifypwd;
    /**
     * Set only in login mode from the "modify" extra; in pay mode it stays null.
     */
    private String loginPwd;
    /**
     * Replaced with a new countdown on every code request.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    public void initView() {
        // Fills the view fields and wires the click listeners, so it must run before any view is
        // touched.
        ButterKnife.bind(this);
        // White status bar with light mode on, so the system icons are drawn dark and stay
        // visible.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this,true);
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        modifypwd = intent.getStringExtra("pwd");
        if(modifypwd.equals("login")){//修改登录密码
            loginPwd = intent.getStringExtra("modify");
            // Login passwords are capped at 16 characters, the same upper bound confirmModify
            // checks.
            mEdtAInputPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            mEdtInputAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            if(loginPwd.equals("forget")){
                mTvTitle.setText(getResources().getString(R.string.tv_forget_password));
                mTvSettingPwd.setText(getResources().getString(R.string.str_setting_new_login_pwd));
                mEdtAInputPwd.setHint(getResources().getString(R.string.str_input_new_pwd));
                mEdtInputAgain.setHint(getResources().getString(R.string.str_input_new_pwd_again));
            }else if(loginPwd.equals("modifylogin")){
                // When changing a known login password, the phone comes from the stored user info
                // and is made unfocusable so it can't be edited; if nothing is stored it is empty
                // and confirmModify rejects it.
                String mobile_no = SPUtils.getInstance("ue_token_preference_user_info")
                   .getString("sp_mobile_no", "");
                mEdtPhone.setText(mobile_no);
                mEdtPhone.setFocusable(false);
                mTvTitle.setText(getResources().getString(R.string.str_modify_password));
                mTvSettingPwd.setText(getResources().getString(R.string.str_setting_password));
                mEdtAInputPwd.setHint(getResources().getString(R.string.str_please_input_password));
                mEdtInputAgain.setHint(getResources().getString(R.string.str_please_input_password_again));
            }
        }else if(modifypwd.equals("pay")){//修改支付密码
            // Pay passwords are capped at 6 characters. Combined with the 6-to-16 check in
            // confirmModify, only exactly 6 passes: a 5-digit entry is rejected and a 7th digit
            // can't be typed.
            mEdtAInputPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEdtInputAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mTvTitle.setText(getResources().getString(R.string.str_modify_pay_pwd));
            mTvSettingPwd.setText(getResources().getString(R.string.str_setting_pay_pwd));
            String mobile_no = SPUtils.getInstance("ue_token_preference_user_info")
                    .getString("sp_mobile_no", "");
            mEdtPhone.setText(mobile_no);
            mEdtPhone.setFocusable(false);
            mEdtAInputPwd.setHint(getResources().getString(R.string.str_please_intput_payment_password));
            mEdtInputAgain.setHint(getResources().getString(R.string.str_please_inputt_pwd_again));
        }


    }

    /**
     * Reached through the debouncing listeners set by the binding class for the back, get-code and
     * confirm views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_forget_password_get_auth_code://获取验证码
                getAuthCode();
                break;
            case R.id.tv_activity_forget_password_confirm_modify://确认修改
                confirmModify();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        // The phone is checked for emptiness first, so the format toast only appears for non-empty
        // input.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }
        // The countdown starts before the request is sent and runs 60000 ms in 1000 ms steps, 60
        // ticks, on the get-code button.
        countDownTimerUtils = new CountDownTimerUtils(this, mTvGetAuthCode, 60000, 1000);
        countDownTimerUtils.start();
        // The reply comes back with code 10, and onSuccessResponse does nothing with its body.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSendSMSUrl(), REQUEST_NETWORK_GET_AUTH_CODE, Params.getSmsParams(phone));

    }

    /**
     * 确认修改
     */
    private void confirmModify() {
        String strPhone = mEdtPhone.getText().toString().trim();
        String strAuthCode = mEdtAuthCode.getText().toString().trim();
        String strPwdOne = mEdtAInputPwd.getText().toString().trim();
        String strPwdTwo = mEdtInputAgain.getText().toString().trim();

        // Checks run in order and the first failure shows its toast and returns, so the user sees
        // one message at a time.
        String basePwd = "";
        if (TextUtils.isEmpty(strPhone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (!RegexUtils.isMobileSimple(strPhone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }

        if (TextUtils.isEmpty(strAuthCode)) {
            ToastUtils.showShort(getResources().getString(R.string.str_auth_code_not_empty));
            return;
        }


        // Allowed lengths are 6 to 16 inclusive after trimming; for example, "12345" fails and
        // "123456" passes.
        if (strPwdOne.length() < 6 || strPwdOne.length() > 16) {
            ToastUtils.showShort(getResources().getString(R.string.str_pwd_not_specification));
            return;
        }
        // After this check both fields hold the same text, so later code can encode either one.
        if (!strPwdOne.equals(strPwdTwo)) {
            ToastUtils.showShort(getResources().getString(R.string.str_two_pwd_different));
            return;
        }

        // The forgotten-login-password flow sends phone, code and encoded password to its own
        // endpoint and returns; the other modes fall through to the user-info endpoint.
        if(modifypwd.equals("login") && loginPwd.equals("forget")){
            showLoading();
            //base64(登录密码)
            basePwd = EncodeUtils.base64Encode2String(strPwdOne.getBytes());
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getForgetPwdUrl(), REQUEST_NETWORK_CONFIRM_MODIFY, Params.getForgetPwdParams(strPhone, strAuthCode, basePwd));
            return;
        }
        // info_type selects which user field the server changes: "5" for the login password, "4"
        // for the pay password; it stays empty for any other mode.
        String info_type = "";
        if(modifypwd.equals("login")){
            info_type = "5";
        }else if(modifypwd.equals("pay")){
            info_type = "4";
        }

        // This loading dialog is closed by dissmissDialog in both callbacks.
        showLoading();
        //base64(密码)
        basePwd = EncodeUtils.base64Encode2String(strPwdTwo.getBytes());
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getModifyUserInfoUrl(), REQUEST_NETWORK_CONFIRM_MODIFY, Params.getModifyUserInfoParams(info_type, basePwd,strAuthCode));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        switch (requestCode) {
            // The SMS reply is ignored, and the countdown keeps running whatever the outcome.
            case REQUEST_NETWORK_GET_AUTH_CODE:

                break;
            case REQUEST_NETWORK_CONFIRM_MODIFY:
                dissmissDialog();
                // The reply must be a JSON object with "message" and "result" members.
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                String message = jsonObject.get("message").getAsString();
                int result = jsonObject.get("result").getAsInt();
                // A positive result counts as success. The "is_pay_pwd" flag in the user-info
                // preferences is cleared in every mode, the server message is shown and the screen
                // closes; otherwise the message is shown and the user stays to correct the input.
                if(result > 0){
                    SPUtils.getInstance("ue_token_preference_user_info").put("is_pay_pwd", false);
                    ToastUtils.showShort(message);
                    finish();
                }else{
                    ToastUtils.showShort(message);
                }


                break;

        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Runs for either request. It closes the loading dialog even after a code request, which
        // never opened one, and shows the exception text.
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }
}

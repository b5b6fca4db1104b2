/*
 * Signs the user in either with mobile number and password or through QQ, WeChat or Sina via
 * Umeng; both paths end in the same login request. A positive reply is saved to the
 * "ue_token_preference_user_info" preferences, and toNext opens the screen selected by the "flag"
 * extra, passing on this intent's extras where needed. A third-party account whose reply is not
 * positive is sent to RegisterActivity with its uid and type. onActivityResult forwards results so
 * Umeng's authorization can finish.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.LoginBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录。"flag" 决定登录后去哪:pay 付款,login 绑定会员卡,authorization 应用授权,
 * AvoidCloseToPay 开通免密支付,其余(exit、me、assert、空)回到主页;第三方登录未绑定时去注册(绑定)。
 */
public class LoginActivity extends BaseActivity implements WebResponse {
    /**
     * The request code also decides whether a failed reply leads to registration: only the
     * third-party code does.
     */
    private static final int REQUEST_NETWORK_LOGIN = 10;//登录
    private static final int REQUEST_NETWORK_OPEN_LOGIN = 20;//第三方登录
    private EditText mEdtMobile;
    private EditText mEdtPassword;
    /**
     * Read once in initData from the "flag" extra. It is null when the extra is absent, which
     * toNext and onBackPressed treat like the default case.
     */
    private String flag;
    /**
     * Set before authorization and read again, together with uid, when the reply arrives, to fill
     * the registration intent.
     */
    private int opentype;
    private String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setStatusBar();
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.setTitle(R.string.lbl_login);
        topbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackPressed());
        mEdtMobile = findViewById(R.id.edt_activity_login_mobile);
        mEdtPassword = findViewById(R.id.edt_activity_login_password);
        // All six views share onViewClicked, which dispatches on the view id.
        for (int id : new int[]{R.id.tv_activity_login, R.id.tv_activity_login_register, R.id.tv_activity_login_forget_password,
                R.id.iv_activity_login_qq, R.id.iv_activity_login_wechat, R.id.iv_activity_login_sina}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_login:
                login();
                break;
            case R.id.tv_activity_login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_activity_login_forget_password:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("pwd", "login");
                intent.putExtra("modify", "forget");
                startActivity(intent);
                break;
            case R.id.iv_activity_login_qq:
                // The number is the login type sent to the server: 1 for QQ, 2 for WeChat, 3 for
                // Sina.
                openLogin(SHARE_MEDIA.QQ, 1);
                break;
            case R.id.iv_activity_login_wechat:
                openLogin(SHARE_MEDIA.WEIXIN, 2);
                break;
            case R.id.iv_activity_login_sina:
                openLogin(SHARE_MEDIA.SINA, 3);
                break;
        }
    }

    private void login() {
        String mobile = mEdtMobile.getText().toString().trim();
        String pwd = mEdtPassword.getText().toString().trim();
        // Mobile is checked before password, so with both empty only the mobile message appears.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(getString(R.string.toast_password_can_not_empty));
            return;
        }
        showLoading();
        // The password is sent Base64-encoded, e.g. "abc" becomes "YWJj", with login type "0" for
        // password login.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getLoginUrl(), REQUEST_NETWORK_LOGIN,
                Params.getLoginParams(mobile, EncodeUtils.base64Encode2String(pwd.getBytes()), "0"));
    }

    //第三方登录:取得平台 uid 后以 logintype=opentype 登录
    private void openLogin(SHARE_MEDIA media, int type) {
        opentype = type;
        // The loading dialog opens when authorization starts. Every exit from this listener closes
        // it except a usable uid: then the dialog stays up for the login request, and
        // onSuccessResponse or onFailResponse closes it.
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                showLoading();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null map, or a missing or empty uid, counts as failed authorization.
                uid = data == null ? null : data.get("uid");
                if (TextUtils.isEmpty(uid)) {
                    dissmissDialog();
                    ToastUtils.showShort(getString(R.string.str_authorization_failed));
                    return;
                }
                // The uid fills the mobile slot, and the password is left empty.
                OkHttpUtils.getInstance().getStringWithParam(LoginActivity.this, ApiHelper.getLoginUrl(), REQUEST_NETWORK_OPEN_LOGIN,
                        Params.getLoginParams(uid, "", String.valueOf(opentype)));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dissmissDialog();
                ToastUtils.showShort(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dissmissDialog();
                ToastUtils.showShort(getString(R.string.str_user_cancelled));
            }
        });
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("LoginActivity==", "LoginActivity== requestCode = " + requestCode + " response = " + response);
        dissmissDialog();
        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
        // A result above zero means signed in, for either request code.
        if (loginBean.getResult() > 0) {
            saveUserInfo(loginBean.getData());
            toNext();
        } else if (requestCode == REQUEST_NETWORK_OPEN_LOGIN) {
            //第三方账号还没绑定:注册或绑定已有账号
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("opentype", opentype);
            intent.putExtra("uid", uid);
            intent.putExtra("longitude", "0");
            intent.putExtra("latitude", "0");
            startActivity(intent);
        }
        // The message is toasted on every reply: after the next screen has started on success, or
        // after the registration screen opens for an unbound third-party account. A rejected
        // password login gets only this toast.
        ToastUtils.showShort(loginBean.getMessage());
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        // Shows the exception text for both request codes.
        ToastUtils.showShort(e.getMessage());
    }

    //与注册后登录保存的相同
    private void saveUserInfo(LoginBean.DataBean data) {
        // The node id saved here is what CNVRechargeActivity and HistoryActivity read back as
        // "sp_node_id"; numeric values are stored as strings.
        SPUtils sp = SPUtils.getInstance("ue_token_preference_user_info");
        sp.put("sp_node_id", String.valueOf(data.getNodeid()));
        sp.put("sp_node_code", data.getNodecode());
        sp.put("sp_node_name", data.getNodename());
        sp.put("sp_mobile_no", data.getMobileno());
        sp.put("sp_head_photo", data.getPic());
        sp.put("sp_whether_login", true);
        sp.put("is_pay_pwd", data.isIspaypwdnull());
        sp.put("sp_maximum_secret_amount", String.valueOf(data.getMaxnotpwd()));
    }

    //登录后继续打开登录前要去的页面,带上原来的参数
    private void toNext() {
        Intent intent;
        // "pay" opens the payment screen without passing any extras, while the next two branches
        // copy every extra of this intent.
        if ("pay".equals(flag)) {
            intent = new Intent(this, PayToMerchantsActivity.class);
        } else if ("authorization".equals(flag)) {
            intent = new Intent(this, APPAuthorizationActivity.class).putExtras(getIntent());
        } else if ("AvoidCloseToPay".equals(flag)) {
            intent = new Intent(this, AvoidCloseToPayOpenAvtivity.class).putExtras(getIntent());
        } else if ("login".equals(flag) && (getIntent().hasExtra("nodeID") || ActivityUtils.isActivityExistsInStack(MainActivity.class))) {
            intent = new Intent(this, BindAccountSettingActivity.class).putExtras(getIntent());
        } else {
            // Closes any MainActivity already open before starting a new one, so the main screen
            // is built again after sign-in.
            ActivityUtils.finishActivity(MainActivity.class);
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        //退出登录或首次打开时没有下层页面,未登录也回到主页
        if (TextUtils.isEmpty(flag) || "exit".equals(flag)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // super finishes this screen after MainActivity has been started.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so the authorization started in openLogin can
        // complete and call its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

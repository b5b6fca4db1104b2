/*
 * Runs the account and security screen: it shows the stored account code, opens related settings
 * screens, and drives a fingerprint-payment switch through dialogs and network requests. Turning
 * the switch on goes through a confirm dialog, fingerprint verification, a password popup and an
 * open request. Turning it off goes through a confirm dialog and a close request. isOpenStatus
 * holds the state the switch should show, and isUpdateSwitch decides whether a closing dialog or
 * popup turns it back off. Every switch change is posted to mHandler, whose handleMessage sets it
 * with the listener detached so the flow is not started again.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.view.DialogHelper;
import com.dalrevel.cn.view.keyboard.OnPasswordInputFinish;
import com.dalrevel.cn.view.keyboard.PopEnterPassword;
import com.tortelor.fingerlib.FingerVerificationDialog;
import com.tortelor.fingerlib.OnFingerprintFail;

import java.io.IOException;

import okhttp3.Call;

/**
 * 账号和安全ACTIVITY
 */
public class AccountAndSafeActivity extends BaseActivity implements OnPasswordInputFinish, WebResponse, Handler.Callback, CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener {

    // region 组件
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.rl_activity_bind_account)
    RelativeLayout rlActivityBindAccount;
    @BindView(R.id.rl_activity_account_and_safe_modify_pw)
    RelativeLayout mRlModifyPw;
    @BindView(R.id.rl_activity_account_and_safe_modify_login_pwd)
    RelativeLayout mRlModifyLoginPwd;
    @BindView(R.id.rl_activity_account_and_safe_secret_payment)
    RelativeLayout mRlSecretPayment;
    @BindView(R.id.fingerprint_payment_switch)
    Switch fingerprintPaymentSwitch;
    // endregion

    private FingerVerificationDialog fingerVerificationDialog;              // 指纹验证框
    private Dialog mOpenFingerprintPaymentDialog;                           // 开启指纹Dialog
    private Dialog mFingerprintVerificationDialog;                          // 验证指纹Dialog
    private PopEnterPassword popEnterPassword;                              // 输入密码控件

    // 参数
    private static final int REQUEST_NETWORK_OPEN_FINGERPRINT = 10;        // 开启指纹支付网络请求REQUEST_CODE
    /**
     * The three codes must stay distinct: 10 and 20 tell network responses apart in
     * onSuccessResponse, while 30 is a Handler message code, not a request.
     */
    private static final int REQUEST_NETWORK_CLOSE_FINGERPRINT = 20;       // 关闭指纹支付网络请求REQUEST_CODE
    private static final int REQUEST_UPDATE_SWITCH = 30;                   // 更新开关状态
    /**
     * Read from preferences in initData and sent with both the open and the close request.
     */
    private String nodeid;
    private String notpwdpaytype;
    /**
     * Created in initView with this activity as its callback, so switch updates run later on the
     * thread that created it rather than inside the listener or dialog callback that asked for
     * them.
     */
    private Handler mHandler;
    private boolean isOpenStatus = false;                                    // 是否开启指纹支付
    /**
     * While true, closing the fingerprint dialog or the password popup resets the switch to off.
     * It is cleared when fingerprint or password entry succeeds, so the dismissal that follows
     * leaves the switch for the server response to decide.
     */
    private boolean isUpdateSwitch = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_and_safe;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields and hooks the @OnClick method. Every later use of those
        // fields, including in initData, depends on this call having run.
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // Handler(this) sends every message to handleMessage below.
        mHandler = new Handler(this);

        mTvTitle.setText(getString(R.string.str_safe_center));
        mIvBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // A missing key gives the empty string, which holds no "1", so the switch starts off. Any
        // stored value that contains the character "1" anywhere starts it on.
        notpwdpaytype = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_not_pwd_pay_type", "");
        nodeid = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        String account = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code", "");
        mTvAccount.setText(account);

        if (notpwdpaytype.contains("1")) {
            isOpenStatus = true;
        } else {
            isOpenStatus = false;
        }
        // The initial state is set before the listener is attached, so loading the saved state
        // does not open the enable or disable dialogs.
        fingerprintPaymentSwitch.setChecked(isOpenStatus);
        fingerprintPaymentSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * 显示开启指纹支付对话框
     */
    private void showOpenFingerprintPaymentDialog() {
        // The dialog is built once through DialogHelper and kept. Later calls reuse it and show it
        // only if it is not already visible.
        if (mOpenFingerprintPaymentDialog == null) {
            mOpenFingerprintPaymentDialog = DialogHelper.showOpenFingerprintPaymentDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm path: close this prompt and continue to fingerprint verification.
                    closeOpenFingerprintPaymentDialog();
                    // 显示验证指纹
                    showFingerprintVerificationDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel path: the user backed out, so the switch is posted back to off.
                    closeOpenFingerprintPaymentDialog();
                    isOpenStatus = false;
                    mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                }
            });
        } else {
            if (!mOpenFingerprintPaymentDialog.isShowing()) {
                mOpenFingerprintPaymentDialog.show();
            }
        }
    }

    /**
     * 显示验证指纹Dialog
     */
    private void showFingerprintVerificationDialog() {
        // A new verification dialog is created on each attempt; closeFingerprintVerificationDialog
        // drops the reference once it is dismissed. Each attempt starts with the reset armed.
        isUpdateSwitch = true;
        fingerVerificationDialog = new FingerVerificationDialog();
        // Cancel, fingerprint failure and unsupported device all post the switch back to off. The
        // two failure cases then show an information dialog of type 1 or 2, whose buttons only
        // close it.
        fingerVerificationDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpenStatus = false;
                mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                closeFingerprintVerificationDialog();
            }
        });
        fingerVerificationDialog.setOnFingerprintFail(new OnFingerprintFail() {
            @Override
            public void onFailed(String info) {
                isOpenStatus = false;
                mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                closeFingerprintVerificationDialog();
                showDialog("", getResources().getString(R.string.str_not_fingerprint), getResources().getString(R.string.str_cancel), getResources().getString(R.string.str_confirm), 1);
            }

            @Override
            public void onDeviceNotSupport() {
                isOpenStatus = false;
                mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                closeFingerprintVerificationDialog();
                showDialog("", getResources().getString(R.string.str_device_nonsupport), getResources().getString(R.string.str_cancel), getResources().getString(R.string.str_confirm), 2);
            }
        });
        fingerVerificationDialog.show(getFragmentManager(), "fingerVerificationDialog");
        // The result callback is attached after show is called.
        fingerVerificationDialog.setmFragmentCallBack(new FingerVerificationDialog.Callback() {
            @Override
            public void onSuccess() {
                // Clearing the flag before closing stops onFinish from turning the switch off
                // while the password step is still pending.
                isUpdateSwitch = false;
                closeFingerprintVerificationDialog();
                // 显示输入密码控件
                showEnterPasswordVerificationDialog();
            }

            @Override
            public void onFinish() {
                // If onSuccess ran, the flag is false: this skips the reset and sets it back to
                // true for the next stage. Otherwise the dialog ended without a match and the
                // switch returns to off.
                if (isUpdateSwitch) {
                    isOpenStatus = false;
                    mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                } else {
                    isUpdateSwitch = true;
                }
            }

            @Override
            public void onError(int type) {
                // Error type 2 shows the too-often message; any other type shows the generic
                // failure message. Neither branch changes isOpenStatus.
                if (type == 2) {
                    ToastUtils.showShort(R.string.str_fingerprint_verification_often);
                } else {
                    ToastUtils.showShort(R.string.str_fingerprint_verification_failed);
                }
                closeFingerprintVerificationDialog();
                closeOpenFingerprintPaymentDialog();
            }
        });
    }

    /**
     * 初始化Dialog
     * 确定取消Dialog
     */
    private void showDialog(String title, String message, String cancelText, String confirmText, final int type) {
        // Any open enable prompt is closed first, so only this message dialog is visible.
        closeOpenFingerprintPaymentDialog();
        DialogHelper.showMessageDialog(this, title, message, cancelText, confirmText, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Cancelling the disable confirmation (type 3) turns the switch back on.
                if (type == 3) {
                    isOpenStatus = true;
                    mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                }
                dialog.dismiss();
            }
        }, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Only type 3, the disable confirmation, sends a request. Types 1 and 2 are
                // informational.
                if (type == 3) {
                    CloseFingerprintPayment();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示输入密码Dialog
     */
    private void showEnterPasswordVerificationDialog() {
        // 输入密码控件
        if (popEnterPassword == null) {
            // The popup is built once and reused. This activity receives both the finished
            // password and the popup's dismissal.
            popEnterPassword = new PopEnterPassword(this);
            popEnterPassword.setOnFinishInput(this);
            popEnterPassword.setOnDismissListener(this);
        }
        // Anchored at bottom-centre of R.id.layoutContent, so that id must exist in the current
        // layout or the lookup returns null.
        popEnterPassword.showAtLocation(findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.iv_back, R.id.rl_activity_bind_account, R.id.rl_activity_account_and_safe_modify_pw,
            R.id.rl_activity_account_and_safe_modify_login_pwd, R.id.rl_activity_account_and_safe_secret_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_activity_bind_account:
                startActivity(new Intent(this, BindAccountSettingActivity.class));
                break;
            case R.id.rl_activity_account_and_safe_modify_pw:
                // The same password screen handles both cases: "pwd"="pay" opens the payment
                // password, and "pwd"="login" with "modify"="modifylogin" opens the login
                // password.
                Intent intent2 = new Intent(this, ForgetPasswordActivity.class);
                intent2.putExtra("pwd", "pay");
                startActivity(intent2);
                break;
            case R.id.rl_activity_account_and_safe_modify_login_pwd:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("pwd", "login");
                intent.putExtra("modify", "modifylogin");
                startActivity(intent);
                break;
            case R.id.rl_activity_account_and_safe_secret_payment:
                startActivity(new Intent(this, SecretPaymentActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 开启指纹支付网络请求
     */
    private void OpenFingerprintPayment(String password) {
        showLoading();
        // The password goes out Base64-encoded from its bytes in the platform default charset;
        // nodeid comes from preferences.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getOpenFingerprintPaymentUrl(), REQUEST_NETWORK_OPEN_FINGERPRINT, Params.getOpenFingerprintPaymentParams(nodeid, EncodeUtils.base64Encode2String(password.getBytes()), "1"));
    }

    /**
     * 关闭指纹支付网络请求
     */
    private void CloseFingerprintPayment() {
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getCloseFingerprintPaymentUrl(), REQUEST_NETWORK_CLOSE_FINGERPRINT, Params.getCloseFingerprintPaymentParams(nodeid, "1"));
    }

    @Override
    public void inputFinish(String password) {
        // Cleared before the popup closes, so onDismiss does not reset the switch; the open
        // request's response sets it instead.
        isUpdateSwitch = false;
        closeEnterPasswordVerificationDialog();
        // 向服务器发开启指纹验证
        OpenFingerprintPayment(password);
    }

    @Override
    public void cancelPwdKeyBoard() {
        // Setting the flag before dismiss means the onDismiss callback that PopupWindow.dismiss
        // triggers turns the switch back off.
        isUpdateSwitch = true;

        if (popEnterPassword != null) {
            popEnterPassword.dismiss();
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("AccountAndSafeActivity== onSuccessResponse", "AccountAndSafeActivity== onSuccessResponse requestCode = " + requestCode  + " response = " + response);
        // The loading indicator started before the request is dismissed whatever the request code.
        dissmissDialog();
        switch (requestCode) {
            // 打开指纹支付
            case REQUEST_NETWORK_OPEN_FINGERPRINT:
                MsgBean msgBean = new Gson().fromJson(response, MsgBean.class);
                // A result above zero counts as success. For example, result 1 leaves the switch
                // on, while 0 or -1 sends it back off.
                if (msgBean.getResult() > 0) {
                    isOpenStatus = true;
                } else {
                    isOpenStatus = false;
                }
                mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                ToastUtils.showShort(msgBean.getMessage());
                break;
            case REQUEST_NETWORK_CLOSE_FINGERPRINT:
                MsgBean closeMsgBean = new Gson().fromJson(response, MsgBean.class);
                // Mirrors the open case: a positive result leaves the switch off, anything else
                // puts it back on.
                if (closeMsgBean.getResult() > 0) {
                    isOpenStatus = false;
                } else {
                    isOpenStatus = true;
                }
                mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
                ToastUtils.showShort(closeMsgBean.getMessage());
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        // isOpenStatus is left as it was, so this restores the last confirmed state. A failed open
        // request has isOpenStatus still false, so the switch goes back off; a failed close still
        // has true, so it goes back on.
        mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
        LogUtils.dTag("AccountAndSafeActivity== onFailResponse", "AccountAndSafeActivity== onFailResponse requestCode = " + requestCode + " e = " + e.toString());
    }

    /**
     * 关闭开启指纹支付Dialog
     */
    private void closeOpenFingerprintPaymentDialog() {
        if (mOpenFingerprintPaymentDialog != null && mOpenFingerprintPaymentDialog.isShowing()) {
            mOpenFingerprintPaymentDialog.dismiss();
        }
    }

    /**
     * 关闭验证指纹Dialog
     */
    private void closeFingerprintVerificationDialog() {
        // The reference is cleared only when the dialog is showing. If it is not, it is kept, and
        // the next verification attempt replaces it.
        if (fingerVerificationDialog != null && fingerVerificationDialog.getDialog() != null && fingerVerificationDialog.getDialog().isShowing()) {
            fingerVerificationDialog.dismiss();
            fingerVerificationDialog = null;
        }
    }

    /**
     * 关闭输入密码框
     */
    private void closeEnterPasswordVerificationDialog() {
        if (popEnterPassword != null && popEnterPassword.isShowing()) {
            popEnterPassword.dismiss();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == REQUEST_UPDATE_SWITCH) {
            // The listener is removed around setChecked so this programmatic change does not
            // re-enter onCheckedChanged and reopen the enable or disable dialogs.
            fingerprintPaymentSwitch.setOnCheckedChangeListener(null);
            fingerprintPaymentSwitch.setChecked(isOpenStatus);
            fingerprintPaymentSwitch.setOnCheckedChangeListener(this);
        }
        // Returning false lets Handler's own handleMessage run after this callback.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only user toggles reach here, since handleMessage detaches the listener. On starts the
        // enable flow; off asks for confirmation with type 3, whose confirm sends the close
        // request.
        if (isChecked) {
            showOpenFingerprintPaymentDialog();
        } else {
            showDialog("", getResources().getString(R.string.str_close_fingerprint_payment), getResources().getString(R.string.str_cancel), getResources().getString(R.string.str_confirm), 3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back arms the reset before the default handling, so a dialog or popup closed by
                // it turns the switch back off.
                isUpdateSwitch = true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDismiss() {
        if (popEnterPassword != null) {
            // Clears any digits already typed so the next time the popup opens it starts empty.
            popEnterPassword.setEmptyPassword();
        }
        // When inputFinish has cleared the flag, the switch is left for the open request's
        // response; otherwise the popup closed without a password and the switch returns to off.
        if (isUpdateSwitch) {
            isUpdateSwitch = true;
            isOpenStatus = false;
            mHandler.sendEmptyMessage(REQUEST_UPDATE_SWITCH);
        }
    }
}

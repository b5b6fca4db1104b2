/*
 * Edits one field of the signed-in user's profile, either the nickname or the phone number, chosen
 * by the "modify_user_info" extra. The nickname path checks the text, sends it, and on success
 * saves it to preferences and returns it to the caller. The phone path shows the stored old number
 * and sends an SMS code to it and to a new number, each with its own countdown. It then sends both
 * numbers and both codes together; on success it saves the new number and posts an event. All
 * responses arrive in onSuccessResponse, told apart by request code, and the activity finishes
 * after a successful change.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.ModifyPhoneSuccessEvent;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.CountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 修改个人信息:"modify_user_info" 为 1 时改昵称(返回 RESULT_OK 与新的 "nickname"),
 * 为 2 时凭新旧手机的验证码改手机号(发出 ModifyPhoneSuccessEvent)
 */
public class ModifyUserInfoActivity extends BaseActivity implements WebResponse {
    private static final int REQUEST_NETWORK_SMS = 10;
    private static final int REQUEST_NETWORK_MODIFY_NICKNAME = 20;
    private static final int REQUEST_NETWORK_MODIFY_PHONE = 30;
    /**
     * Read once in initView. A value of 2 selects the phone flow; any other value, including the
     * default 1, selects the nickname flow.
     */
    private int modifyType;
    private EditText mEdtNickname;
    private EditText mEdtOldCode;
    private EditText mEdtNewPhone;
    private EditText mEdtNewCode;
    /**
     * oldPhone, nickname and newPhone keep the values that were sent, so the success handler saves
     * exactly what the server accepted.
     */
    private String oldPhone;
    private String nickname;
    private String newPhone;
    /**
     * Kept so onDestroy can cancel them; each button click creates a new timer and replaces the
     * field.
     */
    private CountDownTimerUtils oldTimer;
    private CountDownTimerUtils newTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Missing extra defaults to 1, the nickname flow.
        modifyType = getIntent().getIntExtra("modify_user_info", 1);
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.setTitle(modifyType == 2 ? R.string.str_modify_user_info_phone_title : R.string.str_modify_user_info_nickname_title);
        topbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        mEdtNickname = findViewById(R.id.edt_activity_modify_user_info_nickname);
        mEdtOldCode = findViewById(R.id.edt_activity_modify_user_info_old_code);
        mEdtNewPhone = findViewById(R.id.edt_activity_modify_user_info_new_phone);
        mEdtNewCode = findViewById(R.id.edt_activity_modify_user_info_new_code);
        for (int id : new int[]{R.id.tv_activity_modify_user_info_old_get_code, R.id.tv_activity_modify_user_info_new_get_code,
                R.id.tv_activity_modify_user_info_confirm}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    @Override
    public void initData() {
        if (modifyType == 2) {
            // The old number comes from stored preferences, not from the intent; it is "" when
            // nothing is stored.
            oldPhone = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_mobile_no", "");
            TextView tvOldPhone = findViewById(R.id.tv_activity_modify_user_info_old_phone);
            tvOldPhone.setText(getString(R.string.str_modify_user_info_old_phone, oldPhone));
            mEdtNickname.setVisibility(View.GONE);
            findViewById(R.id.ll_activity_modify_user_info_phone).setVisibility(View.VISIBLE);
        } else {
            // Prefills the current nickname passed by the caller.
            mEdtNickname.setText(getIntent().getStringExtra("nickname"));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_modify_user_info_old_get_code:
                // The old number is not checked before sending, since it comes from preferences.
                oldTimer = sendSms(oldPhone, (TextView) view);
                break;
            case R.id.tv_activity_modify_user_info_new_get_code:
                // The new number is trimmed and checked first; on a failed check no timer starts
                // and no SMS is requested.
                String phone = mEdtNewPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    newTimer = sendSms(phone, (TextView) view);
                }
                break;
            case R.id.tv_activity_modify_user_info_confirm:
                if (modifyType == 2) {
                    modifyPhone();
                } else {
                    modifyNickname();
                }
                break;
        }
    }

    /**
     * Checks in order: empty first, then RegexUtils' simple mobile pattern. Each failure shows its
     * own toast and returns false.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.str_phone_not_be_empty));
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getString(R.string.str_phone_not_specification));
            return false;
        }
        return true;
    }

    private CountDownTimerUtils sendSms(String phone, TextView codeView) {
        // The countdown runs 60 seconds, ticking once a second on the clicked code view. It starts
        // before the request and does not depend on the response.
        CountDownTimerUtils timer = new CountDownTimerUtils(this, codeView, 60000, 1000);
        timer.start();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSendSMSUrl(), REQUEST_NETWORK_SMS, Params.getSmsParams(phone));
        return timer;
    }

    private void modifyNickname() {
        // Stored in the field so the success handler saves and returns this trimmed value.
        nickname = mEdtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort(getString(R.string.str_modify_user_info_nickname_empty));
            return;
        }
        showLoading();
        // Type "1" selects the nickname update; the third parameter is left empty.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getModifyUserInfoUrl(), REQUEST_NETWORK_MODIFY_NICKNAME,
                Params.getModifyUserInfoParams("1", nickname, ""));
    }

    /**
     * Fields are checked in order: old code, new phone, new code. The first one that fails shows
     * its toast and stops; no loading dialog is shown until all pass.
     */
    private void modifyPhone() {
        String oldCode = mEdtOldCode.getText().toString().trim();
        String newCode = mEdtNewCode.getText().toString().trim();
        // Assigned before checking, so newPhone holds the latest entry even when a check fails.
        newPhone = mEdtNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(oldCode)) {
            ToastUtils.showShort(getString(R.string.str_auth_code_not_empty));
            return;
        }
        if (!checkPhone(newPhone)) {
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtils.showShort(getString(R.string.str_auth_code_not_empty));
            return;
        }
        showLoading();
        // Sends old and new numbers with both codes in one request.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getModifyUserPhoneUrl(), REQUEST_NETWORK_MODIFY_PHONE,
                Params.getModifyUserPhoneParams(oldPhone, newPhone, oldCode, newCode));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // SMS responses are ignored here; no loading dialog was shown for them, and the countdown
        // is already running.
        if (requestCode == REQUEST_NETWORK_SMS) {
            return;
        }
        dissmissDialog();
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        // The server's message is shown whether the result is success or failure.
        ToastUtils.showShort(jsonObject.get("message").getAsString());
        // A result of zero or less leaves the screen open so the user can correct input.
        if (jsonObject.get("result").getAsInt() <= 0) {
            return;
        }
        // Any other successful code here is the phone change, since SMS codes returned earlier.
        if (requestCode == REQUEST_NETWORK_MODIFY_NICKNAME) {
            SPUtils.getInstance("ue_token_preference_user_info").put("sp_node_name", nickname);
            // The caller receives the new nickname as the "nickname" extra with RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra("nickname", nickname));
        } else {
            SPUtils.getInstance("ue_token_preference_user_info").put("sp_mobile_no", newPhone);
            // The phone change is broadcast as an event; no activity result is set on this path.
            EventBus.getDefault().post(new ModifyPhoneSuccessEvent(newPhone));
        }
        finish();
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Runs for SMS failures too; dismissing is harmless when no dialog is showing.
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdowns from updating views once the activity is destroyed.
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
    }
}

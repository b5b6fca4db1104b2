/*
 * Shows the link between another app's account and this app's account for a payment authorization,
 * and lets the user close that service. initView reads the app name, logo, account code, type and
 * open type from the intent, then sends a state request. initData fills the logo, both account
 * rows and a tappable agreement link. Confirming the close dialog sends the close request.
 * Responses are told apart by request code: the state reply is ignored, and the close reply shows
 * a toast, finishing the screen on success.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;

import okhttp3.Call;

public class AvoidCloseToPayCloseActivity extends BaseActivity implements WebResponse {
    /**
     * These request codes travel with each call and select the branch in onSuccessResponse and
     * onFailResponse.
     */
    public static final int GET_AVOID_CLOSE_TO_PAY_STATE = 10;
    public static final int GET_AVOID_CLOSE_TO_PAY_CLOSE = 30;

    /**
     * mType is sent as the type parameter of the state request; mOpentype holds the int extra as
     * text, so a missing extra becomes "0".
     */
    int mType;
    String mOpentype;
    String mAppName;
    String mLogoURL;
    String mNodecode;

    /**
     * These views are filled by ButterKnife.bind in initView through
     * AvoidCloseToPayCloseActivity_ViewBinding.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    QMUIRadiusImageView appLogoImage;

    TextView otherAppName;
    TextView otherAppAccount;
    TextView meAppName;
    TextView meAppAccount;

    TextView MaKuAgreement;

    Button closeService;

    RelativeLayout helpCenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avoid_close_to_pay_details;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The status bar turns white, and light mode switches its icons to dark so that they stay
        // visible on white.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mType = getIntent().getIntExtra("type", 0);
        mAppName = getIntent().getStringExtra("name");
        mNodecode = getIntent().getStringExtra("nodecode");
        mLogoURL = getIntent().getStringExtra("logo");
        mOpentype = String.valueOf(getIntent().getIntExtra("opentype", 0));

        mIvBack.setVisibility(View.VISIBLE);
        // If the name extra is missing, string concatenation shows "null" in front of the suffix.
        mTvTitle.setText(mAppName + getResources().getString(R.string.authorization_pay));
        // The state request is sent here, and its reply is only matched in onSuccessResponse
        // without updating anything.
        getAvoidCloseToPayState(mType, GET_AVOID_CLOSE_TO_PAY_STATE);
    }

    @Override
    public void initData() {
        // Glide shows the placeholder until the logo loads and caches the decoded resource on
        // disk.
        Glide.with(this)
                .load(mLogoURL)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.no_have_load))
                .into(appLogoImage);

        // When an extra is empty, the layout's default text is left in place rather than replaced
        // with an empty value.
        if (!ObjectUtils.isEmpty(mNodecode)) {
            otherAppAccount.setText(mNodecode);
        }

        if (!ObjectUtils.isEmpty(mAppName)) {
            otherAppName.setText(mAppName + getResources().getString(R.string.port_account));
        }

        meAppName.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.port_account));
        // This app's account code comes from the user preferences, with an empty string when none
        // is stored.
        meAppAccount.setText(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code", ""));

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getResources().getString(R.string.look_maku_authorization_agreement));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent authorizationAgreemenuIntent = new Intent(AvoidCloseToPayCloseActivity.this, WebActivity.class);
                String authorizationAgreement = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_authorization_agreement_url");
                // The stored agreement URL is Base64 text and is decoded before it is handed to
                // WebActivity.
                authorizationAgreemenuIntent.putExtra("to_web_view_url", new String(EncodeUtils.base64Decode(authorizationAgreement)));
                authorizationAgreemenuIntent.putExtra("ue_web_activity_title", getResources().getString(R.string.payment_authorization_agreement));
                startActivity(authorizationAgreemenuIntent);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_bg_color_blue));
        // The span runs from the first 《 to the first 》, inclusive of both because of the +1. For
        // "查看《协议》" that gives 2 to 6, covering "《协议》". The string must contain both marks, because
        // an index of -1 makes setSpan throw.
        style.setSpan(clickableSpan, getResources().getString(R.string.look_maku_authorization_agreement).indexOf("《"), getResources().getString(R.string.look_maku_authorization_agreement).indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan, getResources().getString(R.string.look_maku_authorization_agreement).indexOf("《"), getResources().getString(R.string.look_maku_authorization_agreement).indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        MaKuAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        MaKuAgreement.setText(style);
    }

    /**
     * Receives clicks from the back icon, the help center row and the close button, which are
     * wired in the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_center_relative_layout:
                //帮助中心
                String helpCenterURL = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_help_center_url");
                Intent helpIntent = new Intent(AvoidCloseToPayCloseActivity.this, WebActivity.class);
                helpIntent.putExtra("to_web_view_url", new String(EncodeUtils.base64Decode(helpCenterURL)));
                startActivity(helpIntent);
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.btn_ok:
                // The confirmation dialog ignores back presses and outside taps, so it closes only
                // through one of its two buttons.
                View dialogView = LayoutInflater.from(AvoidCloseToPayCloseActivity.this).inflate(R.layout.dialog_remind, null, false);
                Dialog dialog = new Dialog(AvoidCloseToPayCloseActivity.this, R.style.BaseDialog);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                // The dialog takes three quarters of the screen width minus 15dp; for example, on
                // a 1080px screen at density 3 that is 810 - 45 = 765px.
                lp.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                // The text and buttons are set up after show(); they are looked up in dialogView,
                // the layout the dialog is already showing.
                dialog.show();
                TextView tvContent = dialogView.findViewById(R.id.tv_content);
                tvContent.setText(getResources().getString(R.string.close_service_dialog_text));
                TextView btnYes = dialogView.findViewById(R.id.tv_yes);
                btnYes.setText(getResources().getString(R.string.close_service));
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The close request carries the open type and type "1", and its reply
                        // arrives under GET_AVOID_CLOSE_TO_PAY_CLOSE.
                        getCloseService(GET_AVOID_CLOSE_TO_PAY_CLOSE, mOpentype, "1");
                    }
                });

                TextView btnNo = dialogView.findViewById(R.id.tv_no);
                btnNo.setText(getResources().getString(R.string.str_cancel));
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    private void getAvoidCloseToPayState(int type, int requestCode) {
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAuthorizesState(), requestCode,
                Params.getAvoidCloseToPayStateParams(String.valueOf(type)));
    }

    private void getCloseService(int requestCode, String opentype, String type) {
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAuthorizesClose(), requestCode,
                Params.getAvoidCloseToPayColseServiceParams(opentype, type));
    }

    @Override
    public void onSuccessResponse(Call call, String responseBody, int requestCode) throws IOException {
        switch (requestCode) {
            case GET_AVOID_CLOSE_TO_PAY_STATE:
                break;
            case GET_AVOID_CLOSE_TO_PAY_CLOSE:
                // Any successful reply counts as closed, whatever the body says: the toast appears
                // and the screen finishes.
                ToastUtils.showShort(getResources().getString(R.string.close_service_successful));
                finish();
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        switch (requestCode) {
            case GET_AVOID_CLOSE_TO_PAY_STATE:
                break;
            case GET_AVOID_CLOSE_TO_PAY_CLOSE:
                // On failure the screen stays open, so the user can press close again.
                ToastUtils.showShort(getResources().getString(R.string.close_service_failure));
                break;
        }
    }
}

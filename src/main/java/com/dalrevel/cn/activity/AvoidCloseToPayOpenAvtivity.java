/*
 * Shows the screen where the user authorizes password-free payment for a calling app. The calling
 * app's intent supplies a node code, store name, logo, return scheme host, node id and open type.
 * initView reads those extras and queries existing authorizations at once; any entry matching the
 * requested open type opens a non-cancelable dialog that only lets the user leave. initData fills
 * in both accounts and makes the bracketed agreement title tappable. With the checkbox ticked, the
 * OK button opens a payment-password keypad, and onInputFinished sends the open request; a
 * positive result moves on to the success screen, while abandoning sends a failure deep link to
 * the caller's scheme. Network replies return through onSuccessResponse and onFailResponse, told
 * apart by request code.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.lorbeto.numberkeyboard.popWindow.AuthPayPopWindow;
import com.lorbeto.numberkeyboard.popWindow.BasePayPop;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.AvoidCloseToPayBean;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;

import okhttp3.Call;

/**
 * Implements WebResponse so OkHttpUtils can deliver replies here, and PayEnterPassWordListener so
 * the keypad can hand over the entered password.
 */
public class AvoidCloseToPayOpenAvtivity extends BaseActivity implements WebResponse, BasePayPop.PayEnterPassWordListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.app_logo_image)
    QMUIRadiusImageView appLogoImage;
    @BindView(R.id.text_view_other_app_name)
    TextView otherAppName;
    @BindView(R.id.text_view_other_app_account)
    TextView otherAppAccount;
    @BindView(R.id.text_view_me_app_name)
    TextView meAppName;
    @BindView(R.id.text_view_me_app_account)
    TextView meAppAccount;
    @BindView(R.id.text_view_maku_agreement)
    TextView MaKuAgreement;
    @BindView(R.id.btn_ok)
    Button openService;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.linear_layout)
    ConstraintLayout rootView;
    @BindView(R.id.text_view_hint)
    TextView textViewHint;

    /**
     * Created anew on each OK tap while the box is ticked; onInputFinished dismisses it, so it
     * must be assigned before the keypad can report a finished password.
     */
    AuthPayPopWindow popWindow;
    /**
     * Request code for the existing-authorization query; onSuccessResponse handles it and
     * onFailResponse ignores it.
     */
    private static final int NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST = 40;

    /**
     * Extras read once in initView, and any may be null if the caller left them out. host is the
     * URI scheme used for return links, and opentype must be a decimal integer string because it
     * is parsed when matching existing authorizations.
     */
    String nodeCode;
    String storeName;
    String logo;
    String host;
    String nodeid;
    String opentype;

    /**
     * Request code for the open request sent from onInputFinished; both reply paths for it dismiss
     * the loading indicator shown there.
     */
    public static final int GET_AVOID_CLOSE_TO_PAY_OPEN = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avoid_close_to_pay_open_avtivity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        //初始化按钮颜色
        openService.setBackgroundColor(getResources().getColor(R.color.bgColor_alert_button_press));

        Intent intent = getIntent();
        nodeCode = intent.getStringExtra("nodeCode");
        storeName = intent.getStringExtra("storeName");
        logo = intent.getStringExtra("logo");
        host = intent.getStringExtra("host");
        nodeid = intent.getStringExtra("nodeid");
        opentype = intent.getStringExtra("opentype");

        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.str_open_secret_payment));

        // Sent before initData fills the views; the reply arrives later in onSuccessResponse under
        // this request code.
        getAvoidCloseToPayList(NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST);//获取现有APP列表

        SPUtils preferences = SPUtils.getInstance("ue_token_preference_user_info");
        // Integer.parseInt needs the stored value to be a decimal integer, so a missing or
        // non-numeric entry throws NumberFormatException here. A limit above zero selects the
        // first hint text, and zero or less selects the second.
        int maximunSecret = Integer.parseInt(preferences.getString("sp_maximum_secret_amount"));
        if (maximunSecret > 0) {
            textViewHint.setText(getResources().getString(R.string.agree_authorization_text));
        } else {
            textViewHint.setText(getResources().getString(R.string.agree_authorization_text2));
        }
        /**
         * 勾选框监听
         */
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //按钮颜色改为蓝色
                    openService.setBackgroundColor(getResources().getColor(R.color.btn_bg_color_blue));
                } else {
                    //按钮颜色恢复为默认
                    openService.setBackgroundColor(getResources().getColor(R.color.bgColor_alert_button_press));
                }
            }
        });
    }

    //获取免密服务支付App列表
    private void getAvoidCloseToPayList(int requestCode) {
        // This activity is passed as the callback, so the reply comes back to onSuccessResponse or
        // onFailResponse with requestCode.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAuthorizes(), requestCode, Params.getAvoidCloseToPayParams());
    }

    @OnClick({R.id.btn_ok, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Without the tick only a toast is shown and no keypad opens.
                if (checkBox.isChecked()) {
                    popWindow = new AuthPayPopWindow(this);
                    popWindow.showAtLocation(rootView, Gravity.BOTTOM,
                            0, 0);
                    popWindow.setImageViewBackShow();
                    // Routes the finished password to onInputFinished and a cancel to onCancel.
                    popWindow.setOnPayListener(this);
                } else {
                    ToastUtils.showShort("请勾选已阅读并同意《码库授权协议》");
                }
                break;
            case R.id.iv_back:
                showFinishDialog();
                break;
        }
    }

    private void showFinishDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        //设置布局
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        //设置窗口宽高
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // For example, a 1080 px wide screen at density 3 (15 dp = 45 px) gives 1080*3/4 - 45 =
        // 765 px.
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("确定返回" + storeName + ",放弃授权吗？");
        TextView tvYes = view.findViewById(R.id.tv_yes);
        tvYes.setText(getResources().getString(R.string.str_update_think_again));
        tvYes.setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView tvNo = view.findViewById(R.id.tv_no);
        tvNo.setText(getResources().getString(R.string.confirm_txt));
        tvNo.setOnClickListener(v -> {
            dialog.dismiss();

            String uri = host + "://ue?actionType=1102&resultCode=-1&msg=授权失败";
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            // The caller's handler is started with FLAG_ACTIVITY_NEW_TASK because the launch
            // carries only a data URI built from host.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leads to the same confirmation as the back arrow instead of closing the
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFinishDialog();
        }

        return false;
    }

    @Override
    public void initData() {

        // DiskCacheStrategy.RESOURCE stores the decoded image on disk, and the placeholder shows
        // until the logo loads.
        Glide.with(AvoidCloseToPayOpenAvtivity.this)
                .load(logo)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.no_have_load))
                .into(appLogoImage);

        // A null or empty extra leaves the layout's default text in place.
        if (!ObjectUtils.isEmpty(nodeCode)) {
            otherAppAccount.setText(nodeCode);
        }

        if (!ObjectUtils.isEmpty(storeName)) {
            otherAppName.setText(storeName + getResources().getString(R.string.port_account));
        }

        meAppName.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.port_account));
        // The local account is the node code saved in preferences, or an empty string if none is
        // stored.
        meAppAccount.setText(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code", ""));

        //==设置MaKuAgreement控件的点击和文字高亮事件= start
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(getResources().getString(R.string.read_and_agreement));
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {

                // Removes the default link underline; the colour comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(AvoidCloseToPayOpenAvtivity.this, WebActivity.class);

                SPUtils preferences = SPUtils.getInstance("ue_token_preference_other_info");
                // The stored agreement URL is Base64 text and is decoded before it goes to
                // WebActivity; new String uses the platform default charset.
                String url =  preferences.getString("sp_authorization_agreement_url");
                intent.putExtra("to_web_view_url", new String(EncodeUtils.base64Decode(url)));
                intent.putExtra("ue_web_activity_title", getResources().getString(R.string.payment_authorization_agreement));

                startActivity(intent);
            }
        };


        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_bg_color_blue));
        // Both spans run from 《 through 》 inclusive, hence the +1. With 《 at index 6 and 》 at 13
        // the range is [6,14). The string resource must contain both brackets, or indexOf yields
        // -1.
        spannableString.setSpan(clickableSpan,
                getResources().getString(R.string.read_and_agreement).indexOf("《"),
                getResources().getString(R.string.read_and_agreement).indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan,
                getResources().getString(R.string.read_and_agreement).indexOf("《"),
                getResources().getString(R.string.read_and_agreement).indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        MaKuAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        MaKuAgreement.setText(spannableString);
        //==设置MaKuAgreement控件的点击和文字高亮事件= end
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        switch (requestCode) {
            case GET_AVOID_CLOSE_TO_PAY_OPEN:
                dissmissDialog();
                MsgBean msgBean = new Gson().fromJson(response, MsgBean.class);
                // A result above zero means the service was opened; anything else shows the
                // server's message and keeps the user here.
                if (msgBean.getResult() > 0) {
                    // Sends a request with code 10 before leaving. onSuccessResponse has no case
                    // for 10, so its reply does nothing here.
                    OkHttpUtils.getInstance().getStringWithParam(AvoidCloseToPayOpenAvtivity.this, ApiHelper.getMyUrl(),
                            10, Params.getMyParams());
                    // The success screen needs host and storeName to build its return link and its
                    // dialog text.
                    Intent intent = new Intent(AvoidCloseToPayOpenAvtivity.this, AvoidCloseToPaySuccessActivity.class);
                    intent.putExtra("host", host);
                    intent.putExtra("storeName", storeName);
                    startActivity(intent);
                    finish();

                } else {
                    ToastUtils.showShort(msgBean.getMessage());
                }
                break;
            case NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST://查询现有授权列表
                AvoidCloseToPayBean avoidCloseToPayBean = new Gson().fromJson(response, AvoidCloseToPayBean.class);

                // An empty list shows nothing, so the user can go on to authorize.
                if (avoidCloseToPayBean.getData().size() == 0) {
                } else {

                    for (int i = 0; i < avoidCloseToPayBean.getData().size(); i++) {
                        // opentype is parsed on every pass, and each entry whose opentype equals
                        // it calls showDialog.
                        if (Integer.parseInt(opentype) == avoidCloseToPayBean.getData().get(i).getOpentype()) {
                            showDialog();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Tells the user this app is already bound. The dialog is non-cancelable, and hiding tv_no and
     * the divider leaves a single button that finishes the screen.
     */
    private void showDialog() {
        //自定义dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind, null, false);
        final Dialog dialog = new Dialog(this, R.style.BaseDialog);
        //设置布局
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        //设置窗口宽高
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(getResources().getString(R.string.is_binding));
        tvContent.setTextSize(14);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        tvYes.setText(getResources().getString(R.string.back) + storeName);
        tvYes.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        view.findViewById(R.id.tv_no).setVisibility(View.GONE);
        view.findViewById(R.id.view).setVisibility(View.GONE);
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // A failed list query is silent, and the screen stays usable.
        switch (requestCode) {
            case NETWORK_REQUEST_GET_AVOID_CLOSE_TO_PAY_LIST:
                break;
            case GET_AVOID_CLOSE_TO_PAY_OPEN:
                dissmissDialog();
                ToastUtils.showShort(getResources().getString(R.string.str_authorization_failed));
                break;
        }
    }


    @Override
    public void onInputFinished(String password) {
        // The keypad closes before the loading indicator appears; the GET_AVOID_CLOSE_TO_PAY_OPEN
        // reply paths dismiss that indicator.
        popWindow.dismiss();
        // The password's bytes, in the platform default charset, are Base64-encoded and sent with
        // opentype, nodeid and nodeCode.
        showLoading();
        //开通免密功能
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAuthorizesOpen(), GET_AVOID_CLOSE_TO_PAY_OPEN, Params.getAvoidCloseToPayOpenServiceParams(EncodeUtils.base64Encode2String(password.getBytes()), opentype, nodeid, nodeCode));
    }

    /**
     * Cancelling the keypad does nothing, so the user stays here and can tap OK again.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Decodes standard Base64 text into a Bitmap. Base64.decode throws IllegalArgumentException on
     * malformed text, and BitmapFactory returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

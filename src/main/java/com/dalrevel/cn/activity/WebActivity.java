/*
 * Hosts a web page and carries out native actions that the page requests. Each call from the page
 * enters through the "android" JavaScript object on a script thread and is posted to a Handler on
 * the UI thread. handleMessage then dispatches on what: set the title, show a password keypad,
 * start WeChat pay, open a page without the title bar, pick a contact, or open shipping addresses.
 * Results for the keypad and contact picker are sent back by running androidCallback in the page.
 * loadPage runs for the first intent and for each new intent, resetting the title mode, bar
 * visibility and URL.
 */
package com.dalrevel.cn.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.utils.AppUtils;
import com.dalrevel.cn.view.X5WebView;
import com.dalrevel.cn.view.keyboard.OnPasswordInputFinish;
import com.dalrevel.cn.view.keyboard.PopEnterPassword;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.AndPermission;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 页面:URL 来自 "to_web_view_url" 或 "url"。页面经 window.android.callAndroid(what, data) 调用本地功能,
 * what 为 Constant.JS_*;结果经 javascript:androidCallback(what, data) 回传页面。
 */
public class WebActivity extends BaseActivity implements Handler.Callback, OnPasswordInputFinish {

    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvClose;
    ImageView mIvMore;
    ProgressBar mPb;
    /**
     * Declared without annotations and used after ButterKnife.bind in initView; none of the views
     * is assigned in this class.
     */
    X5WebView webView;
    LinearLayout webActivityParentLayout;
    View tobLine;
    LinearLayout tobLinearLayout;

    /**
     * Request code for the contact picker; onActivityResult matches on it.
     */
    private static final int INTENT_REQUEST_CONTACT = 10086;
    private Handler mHandler;
    private PopEnterPassword popEnterPassword;
    /**
     * True when the intent supplied a title; page titles then stop replacing it, though a JS title
     * call still does.
     */
    private boolean fixedTitle;

    /**
     * Puts the URL under Constant.TO_WEBVIEW_URL, the key loadPage reads first.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Constant.TO_WEBVIEW_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setStatusBar();
        // Created in initView, so it is bound to the UI thread's looper; this activity is its
        // callback.
        mHandler = new Handler(this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPb.setProgress(newProgress);
                // The bar is hidden once loading reaches 100 and shown again for any lower value.
                mPb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!fixedTitle) {
                    mTvTitle.setText(title);
                }
            }
        });
        webView.addJavascriptInterface(new Object() {
            // 在 JS 线程调用,转到主线程处理
            @JavascriptInterface
            public void callAndroid(int what, String data) {
                // what becomes the message code and data the payload; handleMessage casts the
                // payload back to String.
                mHandler.obtainMessage(what, data).sendToTarget();
            }
        }, "android");
    }

    @Override
    public void initData() {
        loadPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes close() read the "flag" extra of the most recent
        // intent.
        setIntent(intent);
        loadPage(intent);
    }

    private void loadPage(Intent intent) {
        // Falls back to the "url" extra when the main key is missing or empty.
        String url = intent.getStringExtra(Constant.TO_WEBVIEW_URL);
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("url");
        }
        String title = intent.getStringExtra(Constant.TO_WEB_ACTIVITY_TITLE);
        // An empty or missing title clears the bar text, which lets the page's own title fill it.
        fixedTitle = !TextUtils.isEmpty(title);
        mTvTitle.setText(fixedTitle ? title : "");
        // 特殊处理的页面(如付款码)自带标题栏
        int special = intent.getIntExtra(Constant.WEB_TITLE_SPECIAL_DISPOSAL, 0);
        // Only 1 hides the top bar and its divider; any other value shows both, so a reused
        // activity gets them back.
        tobLinearLayout.setVisibility(special == 1 ? View.GONE : View.VISIBLE);
        tobLine.setVisibility(special == 1 ? View.GONE : View.VISIBLE);
        // With no URL, the page already loaded stays.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_web_back:
                onBackPressed();
                break;
            case R.id.iv_activity_web_close:
                close();
                break;
            case R.id.iv_activity_web_more:
                // The "more" button reloads the current page.
                webView.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first and only closes the screen when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    private void close() {
        // 广告页由启动页打开,启动页已结束,关闭时进入首页
        if ("advertising".equals(getIntent().getStringExtra("flag"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every payload arrives as a String from callAndroid; some cases ignore it.
        String data = (String) msg.obj;
        switch (msg.what) {
            case Constant.JS_WEB_TITLE:
                mTvTitle.setText(data);
                break;
            case Constant.JS_TO_PAY_KEY_BOARD:
                // The keypad is created once and reused; this activity receives its input
                // callbacks.
                if (popEnterPassword == null) {
                    popEnterPassword = new PopEnterPassword(this);
                    popEnterPassword.setOnFinishInput(this);
                }
                // Cleared each time it opens so a previous entry is not shown.
                popEnterPassword.setEmptyPassword();
                popEnterPassword.showAtLocation(webActivityParentLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case Constant.JS_WEB_TO_WX_PAY:
                wxPay(data);
                break;
            case Constant.JS_WEB_SPECIAL_DISPOSAL:
                // Opens a second web screen with the title bar hidden instead of loading the URL
                // here.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra(Constant.TO_WEBVIEW_URL, data);
                intent.putExtra(Constant.WEB_TITLE_SPECIAL_DISPOSAL, 1);
                startActivity(intent);
                break;
            case Constant.JS_TO_CONTACT_PERSON:
                // The contact picker opens only after READ_CONTACTS is granted; denial shows a
                // toast and sends nothing back to the page.
                AndPermission.with(this).runtime().permission(Manifest.permission.READ_CONTACTS)
                        .onGranted(permissions -> startActivityForResult(new Intent(this, TransferSelectAddressBookActivity.class), INTENT_REQUEST_CONTACT))
                        .onDenied(permissions -> ToastUtils.showShort(getResources().getString(R.string.str_permission_rationale_message)))
                        .start();
                break;
            case Constant.JS_TO_RECEIVING_ADDRESS:
                startActivity(new Intent(this, ShippingAddressActivity.class));
                break;
        }
        // Returning true marks every message handled, including unknown codes.
        return true;
    }

    /**
     * 页面给出微信支付参数(JSON:appid, partnerid, prepayid, package, noncestr, timestamp, sign)
     */
    private void wxPay(String json) {
        // Without WeChat installed, no payment request is built or sent.
        if (!AppUtils.isWxAppInstalled(this)) {
            return;
        }
        try {
            JSONObject payJson = new JSONObject(json);
            PayReq req = new PayReq();
            // appid and package fall back to defaults; partnerid, prepayid, noncestr, timestamp
            // and sign are required. A missing required field throws JSONException and shows the
            // parse-error toast.
            req.appId = payJson.optString("appid", Constant.appId);
            req.partnerId = payJson.getString("partnerid");
            req.prepayId = payJson.getString("prepayid");
            req.packageValue = payJson.optString("package", "Sign=WXPay");
            req.nonceStr = payJson.getString("noncestr");
            req.timeStamp = payJson.getString("timestamp");
            req.sign = payJson.getString("sign");
            // The API is created and registered with the appId from the request before it is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
            api.registerApp(req.appId);
            api.sendReq(req);
        } catch (JSONException e) {
            ToastUtils.showShort(R.string.str_json_parse_exception);
        }
    }

    private void callbackJs(int what, String data) {
        // JSONObject.quote turns the data into an escaped JavaScript string literal, so quotes
        // inside it cannot end the argument early. For example, a"b becomes "a\"b".
        webView.loadUrl("javascript:androidCallback(" + what + "," + JSONObject.quote(data) + ")");
    }

    @Override
    public void inputFinish(String password) {
        popEnterPassword.dismiss();
        // The keypad result goes back to the page under the keypad code, Base64-encoded from the
        // string's bytes in the platform default charset.
        callbackJs(Constant.JS_TO_PAY_KEY_BOARD, EncodeUtils.base64Encode2String(password.getBytes()));
    }

    @Override
    public void cancelPwdKeyBoard() {
        popEnterPassword.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 通讯录页以结果码 10086 返回 "phone"
        if (requestCode == INTENT_REQUEST_CONTACT && resultCode == 10086 && data != null) {
            callbackJs(Constant.JS_TO_CONTACT_PERSON, data.getStringExtra("phone"));
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

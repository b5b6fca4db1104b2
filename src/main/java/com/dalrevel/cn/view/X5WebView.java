/*
 * WebView on the com.tencent.smtt.sdk engine; both constructors apply one fixed set of settings
 * and send link clicks through its own WebViewClient.
 */
package com.dalrevel.cn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 基于X5内核的WebView:开启JS和本地存储,链接在本View内打开
 */
public class X5WebView extends WebView {

    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http(s)链接在当前页打开,其他scheme交给系统
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Returning true after loadUrl marks the navigation as handled here; false leaves
                // it to the engine's default handling.
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    };

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        // Has to run from every constructor, or that instance keeps the default client and
        // settings.
        setWebViewClient(client);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        // Wide viewport with overview mode lays a page out at its declared width and then zooms
        // out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}

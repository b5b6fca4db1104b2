/*
 * Gives every screen a shared skeleton: onCreate sets the layout from getLayoutId, then calls
 * initView before initData, so subclasses can use their views when data loading starts. The base
 * context is wrapped by MultiLanguageUtil before anything else, so resources resolve in the chosen
 * language. One loading dialog per activity lives in a field that showLoading fills and
 * dissmissDialog hides. onResume and onPause report the activity to MobclickAgent.
 */
package com.dalrevel.cn.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalrevel.cn.R;
import com.dalrevel.cn.language.MultiLanguageUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Holds the most recent loading dialog; both showLoading variants replace it only when none is
     * visible, so repeated calls never stack dialogs.
     */
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    /**
     * set base context 语言的配置
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    /**
     * 默认 loading
     */
    public void showLoading() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            return;
        }
        qmuiTipDialog = new QMUITipDialog.Builder(BaseActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.str_dialog_loading))
                .create();
        qmuiTipDialog.show();
    }

    public void showLoading(String tipWord) {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            return;
        }
        qmuiTipDialog = new QMUITipDialog.Builder(BaseActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipWord)
                .create();
        qmuiTipDialog.show();
    }
    /**
     * 隐藏loading
     */
    public void dissmissDialog() {
        // Does nothing when no dialog was ever created or it is already hidden; the field keeps
        // the dismissed dialog until the next showLoading replaces it.
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

    public View getEmptyView(int imgResId, String tipText, int tipTextColorInt, float tipTextSizeFloat) {
        // Inflated with no parent, so the caller must add the returned view to a container or hand
        // it to a list adapter; tipTextSizeFloat goes to setTextSize, which reads it in scaled
        // pixels.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(imgResId);
        TextView tv_tip = emptyView.findViewById(R.id.tv_tip);
        tv_tip.setText(tipText);
        tv_tip.setTextColor(tipTextColorInt);
        tv_tip.setTextSize(tipTextSizeFloat);
        return emptyView;
    }

    public void setStatusBar() {
        BarUtils.setStatusBarColor(BaseActivity.this, ContextCompat.getColor(BaseActivity.this,R.color.app_color_common_white));
        BarUtils.setStatusBarLightMode(BaseActivity.this,true);
    }

    public void setStatusBar(int statusColor) {
        // statusColor is a colour resource id, not a colour int, because it passes through
        // ContextCompat.getColor; light mode is forced on whatever the colour.
        BarUtils.setStatusBarColor(BaseActivity.this, ContextCompat.getColor(BaseActivity.this,statusColor));
        BarUtils.setStatusBarLightMode(BaseActivity.this,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

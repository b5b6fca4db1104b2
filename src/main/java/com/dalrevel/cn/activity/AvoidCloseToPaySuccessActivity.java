/*
 * Shows the authorization-success screen and hands control back to the calling app through a deep
 * link built from the host scheme passed in by the open screen. initView builds that link, so it
 * must run before any click. The back arrow and the back key send the link at once, while the OK
 * button first asks for confirmation in a dialog.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;

public class AvoidCloseToPaySuccessActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button buttonOK;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Return link with resultCode=200, built in initView from host and opened by
     * authorizationSuccessBack.
     */
    String url;
    String host;
    String storeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_avoid_close_to_pay_success;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        host = getIntent().getStringExtra("host");
        storeName = getIntent().getStringExtra("storeName");
        /**
         * 实际成功地址
         */
         url=host+"://ue?actionType=1102&resultCode=200&msg=授权成功";

        Log.i("你麻痹", "initView: "+url);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.authorization_success));

    }


    @Override
    public void initData() {

    }
    @OnClick({R.id.btn_ok, R.id.iv_back})
    public void onViewClicked(View  view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                showFinishDialog();
                break;
            case R.id.iv_back:
                authorizationSuccessBack();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            authorizationSuccessBack();
        }

        return false;
    }

    /**
     * The intent carries only the data URI, so the system picks the activity registered for host's
     * scheme; this screen then finishes.
     */
    private void authorizationSuccessBack() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Non-cancelable confirmation dialog. The store-named button returns to the caller through
     * authorizationSuccessBack, and cancel only dismisses the dialog.
     */
    private void showFinishDialog() {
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
        // Same width rule as the open screen: a 1080 px screen with 15 dp = 45 px gives 765 px.
        params.width = ScreenUtils.getScreenWidth() * 3 / 4 - SizeUtils.dp2px(15);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("离开易通码库，打开“" +storeName + "”");
        TextView tvYes = view.findViewById(R.id.tv_yes);
        tvYes.setText("返回"+storeName);
        tvYes.setOnClickListener(v -> {
            dialog.dismiss();
            authorizationSuccessBack();
            finish();
        });
        TextView tvNo = view.findViewById(R.id.tv_no);
        tvNo.setText(getResources().getString(R.string.str_cancel));
        tvNo.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
}

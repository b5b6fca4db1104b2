/*
 * Shows the about screen: version, language, and links to web pages whose URLs were stored in the
 * "ue_token_preference_other_info" preferences. It checks those stored update entries against the
 * installed version. A hidden switch counts alternating taps on two views; the third counted
 * up-tap offers to flip between test and formal mode. Confirming clears both preference files,
 * stores the new mode and restarts the app after three seconds. In test mode, a row for opening
 * any typed URL is shown as well.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.utils.AppUpdate;
import com.dalrevel.cn.utils.CompareNumberSizeUtils;


/**
 * 描述:关于界面
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_about_us_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_about_us_features)
    RelativeLayout mRlFeatures;
    @BindView(R.id.rl_about_us_language)
    RelativeLayout mRlLanguage;
    @BindView(R.id.tv_about_us_current_language)
    TextView mTvCurrentLanguage;
    @BindView(R.id.rl_about_us_version_update)
    RelativeLayout mRlVersionUpdate;
    @BindView(R.id.tv_about_us_version)
    TextView mTvVersion;

    @BindView(R.id.tv_about_us_change_mode_up)
    TextView mTvChangeModeUp;
    @BindView(R.id.tv_about_us_change_mode_down)
    TextView mTvChangeModeDown;
    @BindView(R.id.rl_test_web_page)
    RelativeLayout rlTestWebPage;//测试链接
    @BindView(R.id.testBtn)
    Button testBtn;

    private int clickCount = 0; //点击计数
    private boolean testModeFlag = true; //交替点击标志，true代表下一次应点击up
    private String serviceAgreementUrl; //服务协议
    private String privacyStatementUrl; //隐私条款

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // A white status bar in light mode, so the status icons are drawn dark and stay visible.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.tv_about));
        mTvCurrentLanguage.setText(R.string.str_base_language);
        mTvVersion.setText(AppUtils.getAppVersionName());

        // The test-URL row appears only when the app already runs in test mode; this is read once
        // as the view is built.
        if (Constant.isTestMode) {
            rlTestWebPage.setVisibility(View.VISIBLE);
        } else {
            rlTestWebPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Both agreement URLs are read once here. If the config was never stored they are empty
        // strings, and an empty URL is handed to WebActivity.
        serviceAgreementUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol1", "");
        privacyStatementUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_regprotocol2", "");
    }

    @OnClick({R.id.iv_about_us_back, R.id.rl_about_us_features,
            R.id.rl_about_us_language, R.id.rl_about_us_version_update,
            R.id.rl_test_web_page, R.id.testBtn,
            R.id.tv_about_us_change_mode_down, R.id.tv_about_us_change_mode_up, R.id.tv_service_agreement, R.id.tv_privacy_statement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_about_us_back:
                finish();
                break;
            case R.id.rl_about_us_features:
                toWebActivity();
                break;
            case R.id.rl_about_us_language:
                startActivity(new Intent(this, LanguageSelectActivity.class));
                break;
            case R.id.rl_about_us_version_update:
                checkAppUpdate();
                break;
            case R.id.rl_test_web_page:
                shwoInputWebUrlDialog();
                break;
            case R.id.testBtn:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("to_web_view_url", "http://test-server.example/License/UserInfo.aspx?nodeid=1000001&sid=1001&tm=20181212164041&sign=SIGN_PLACEHOLDER");
                startActivity(intent);
                break;
            case R.id.tv_about_us_change_mode_down:
                // Down counts only when the last counted tap was up, which keeps the taps
                // alternating.
                if (!testModeFlag) {
                    clickCount += 1;
                    testModeFlag = true;
                }
                break;
            case R.id.tv_about_us_change_mode_up:
                if (testModeFlag) {
                    clickCount += 1;
                    testModeFlag = false;
                }
                // Checked on every up tap: up makes 1, down makes 2, and up makes 3, which opens
                // the dialog. A down tap first, or two ups in a row, adds nothing.
                if (clickCount == 3) {
                    if (Constant.isTestMode) {
                        // The boolean is the mode to switch to: false while in test mode, true
                        // while in formal mode.
                        showChangeModeDialog(getResources().getString(R.string.str_current_mode_is_test_will_switch_formal), false);
                    } else {
                        showChangeModeDialog(getResources().getString(R.string.str_current_mode_is_formal_will_switch_test), true);
                    }
                }
                break;
            case R.id.tv_privacy_statement:
                toWebActivity(privacyStatementUrl);
                break;
            case R.id.tv_service_agreement:
                toWebActivity(serviceAgreementUrl);
                break;
        }
    }

    /**
     * Shared by the agreement and privacy links; the stored URL is passed on unchanged, empty or
     * not.
     */
    private void toWebActivity(String url) {
        //跳转到网页
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("to_web_view_url", url);
        startActivity(intent);
    }

    private void shwoInputWebUrlDialog() {
        QMUIDialog.EditTextDialogBuilder mbuilder;
        mbuilder = new QMUIDialog.EditTextDialogBuilder(this);
        mbuilder.setTitle("测试网址").setPlaceholder(
                "请输入网址").setInputType(InputType.TYPE_CLASS_TEXT).addAction(getResources().getString(R.string.str_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(getResources().getString(R.string.str_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Empty input keeps the dialog open with a prompt. Any non-empty text is
                        // opened in WebActivity as typed.
                        CharSequence text = mbuilder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            dialog.dismiss();
                            Intent intent = new Intent(AboutUsActivity.this, WebActivity.class);
                            intent.putExtra("to_web_view_url", text.toString());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("请输入网址");
                        }
                    }
                }).create().show();
    }

    //模式切换
    private void showChangeModeDialog(String message, final boolean isTestMode) {
        // Without cancel-on-back or outside-touch, the two buttons are the only exits, so Cancel
        // is where the counter and flag reset for a fresh sequence.
        new QMUIDialog.MessageDialogBuilder(this).setTitle(this.getResources().getString(R.string.str_mode_switch)).setMessage(message)
                .addAction(this.getResources().getString(R.string.str_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        clickCount = 0;
                        testModeFlag = true;
                    }
                })
                .addAction(this.getResources().getString(R.string.str_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Both files are cleared before the new mode is written; writing first
                        // would let the clear erase it. This also signs the user out and drops
                        // stored config such as the agreement and update entries.
                        SPUtils.getInstance("ue_token_preference_user_info").clear();
                        SPUtils.getInstance("ue_token_preference_other_info").clear();
                        SPUtils.getInstance("ue_token_preference_other_info").put("sp_mode_change", isTestMode);
                        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(AboutUsActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在切换")
                                .create();
                        qmuiTipDialog.show();
                        // The loading tip stays for 3000 ms on a Handler bound to this UI thread.
                        // Then every activity is finished and the app is relaunched.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                qmuiTipDialog.dismiss();
                                //重启app
                                ActivityUtils.finishAllActivities();
                                AppUtils.relaunchApp(true);
                            }
                        }, 3000);
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private void toWebActivity() {
        //跳转到aboutUs页面(关于我们)
        String toWebUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_synopsis", "");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("to_web_view_url", toWebUrl);
        startActivity(intent);
    }

    private void checkAppUpdate() {
        //版本更新
        try {
            // Version, download URL and notes come from preferences stored elsewhere, not from a
            // request made here; absent keys read as empty strings.
            String serverVersion = SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDVERSION", "");
            String apkUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_androidurl", "");
            String updateContent = SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDCONTENT", "");
            String localVersion = AppUtils.getAppVersionName();
            // Only a positive compareVersion result opens the update dialog; zero or negative
            // shows the latest-version toast.
            if (CompareNumberSizeUtils.compareVersion(serverVersion, localVersion) > 0) {
                AppUpdate appUpdate = new AppUpdate(this);
                appUpdate.showUpdateDialog(apkUrl, serverVersion, updateContent, false);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.str_currently_the_latest_version));
            }
        } catch (JsonParseException | NumberFormatException e) {
            ToastUtils.showShort(getResources().getString(R.string.str_json_parse_exception));
        }
    }
}

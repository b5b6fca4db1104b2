/*
 * Runs the approval step when another app asks to link the signed-in account. The launching Intent
 * supplies the caller's URL scheme, display name, caller-side id and action type. The shown
 * account comes from the "ue_token_preference_user_info" preferences. Confirming either sends a
 * bind request, whose reply arrives through the WebResponse callbacks under
 * REQUEST_NETWORK_BINDING, or returns at once. Returns to the caller go through toBackAPP, which
 * opens "<uriHost>://ue?..." and clears the pending-request flag. Switching account wipes the
 * stored user and forwards the same extras to LoginActivity.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.view.DialogHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

/**
 * @Description    授权页面
 */
public class APPAuthorizationActivity extends BaseActivity implements WebResponse {
    /**
     * Tags the bind call so onSuccessResponse can tell its reply apart; only this code is handled
     * there.
     */
    private static final int REQUEST_NETWORK_BINDING = 10;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ygLogoIv)
    ImageView ygLogoIv;
    @BindView(R.id.appLogoTv)
    TextView appLogoTv;
    @BindView(R.id.accountInfoTv)
    TextView accountInfoTv;
    @BindView(R.id.switchAccountTv)
    TextView switchAccountTv;
    @BindView(R.id.accountInfoLayout)
    RelativeLayout accountInfoLayout;
    @BindView(R.id.explainTitleTv)
    TextView explainTitleTv;
    @BindView(R.id.appAuthorizationBtn)
    Button appAuthorizationBtn;
    @BindView(R.id.authorizationLayout)
    LinearLayout authorizationLayout;

    private HashMap<String, Integer> mPlatformMap;
    private String uriHost; //用于回跳的scheme
    private String name = "";
    private String mobile = "";
    private String accountInfo = "";
    private String nodeID = "";
    private String nodeCode = "";
    /**
     * Holds the Intent's "nodeCode" extra, the id sent by the calling app, not the signed-in
     * account's nodeCode read from preferences.
     */
    private String uid;
    /**
     * For 6000 and 7000, confirming sends a bind request. Type 6000 also gets the logo, and when
     * backing out it puts an empty nodeCode in the return URL.
     */
    private int actionType = 0;
    private String appname = "";  //字符串用于存储不同请求参数中 app对应的页面显示

    @Override
    protected void onStart() {
        // Read on every onStart rather than once, so the extras and the account text are refreshed
        // whenever the screen becomes visible again.
        uriHost = getIntent().getStringExtra("uriHost");
        appname = getIntent().getStringExtra("appname");
        uid = getIntent().getStringExtra("nodeCode");  //第三方唯一标识
        // The extra arrives as a string. parseInt throws NumberFormatException if it is absent or
        // not a decimal number, so every caller must set it.
        actionType = Integer.parseInt(getIntent().getStringExtra("actionType"));

        name = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_name", "");
        mobile = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_mobile_no", "");
        nodeID = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        nodeCode = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code", "");
        // If name and mobile match, the mobile is shown; otherwise the name is shown. The node
        // code follows in brackets when present: name "Ann" and code "N7" give "Ann(N7)", and an
        // empty code gives "Ann".
        accountInfo = (name.equals(mobile) ? mobile : name) + (!TextUtils.isEmpty(nodeCode) ? "(" + nodeCode + ")" : "");
        if (accountInfo != null) {
            accountInfoTv.setText(accountInfo);
        }

        Drawable drawable = null;
        if (actionType == 6000) {
            drawable = getResources().getDrawable(R.drawable.yougu_logo_icon);
            getResources().getString(R.string.str_yg);
        }
        if (drawable != null) {
            // /这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Only type 6000 gets an icon, drawn above the app name. setCompoundDrawables draws
            // with the bounds set just above.
            appLogoTv.setCompoundDrawables(null, drawable, null, null);
        }
        if (appname != null) {
            appLogoTv.setText(appname);
        }
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_authorization;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mPlatformMap = UEDataManager.getInstance().getOpensType();
        initTopBar();
    }


    private void initTopBar() {
        mTopbar.setTitle(R.string.str_authorization_title);
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPAuthorizationActivity.this.toBackAPP(true);
            }
        });
    }

    @OnClick({R.id.switchAccountTv, R.id.appAuthorizationBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the whole user-info file forgets the signed-in account. The caller's extras
            // are forwarded as strings, matching how onStart reads them; a null uid becomes the
            // text "null".
            case R.id.switchAccountTv://切换账户
                SPUtils.getInstance("ue_token_preference_user_info").clear();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isAuthorization", true);
                intent.putExtra("uriHost", uriHost);
                intent.putExtra("appname", appname);
                intent.putExtra("flag", "authorization");
                intent.putExtra("nodeCode", "" + uid);
                intent.putExtra("actionType", "" + actionType);
                startActivity(intent);
                break;
            case R.id.appAuthorizationBtn://授权按钮
                showDialogConfirm();
                break;
        }
    }

    private void showDialogConfirm() {
        DialogHelper.showMessageDialog(APPAuthorizationActivity.this, getResources().getString(R.string.str_warm_prompt),
                getResources().getString(R.string.str_authorization_dialog),
                getResources().getString(R.string.str_cancel), getResources().getString(R.string.str_confirm),
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancel only closes the dialog. Confirming for 6000 or 7000 shows the
                        // loading view and waits for the bind reply. Any other type returns to the
                        // caller at once with the account's nodeCode.
                        if (actionType == 6000 || actionType == 7000) {
                            showLoading();
                            setBinding();
                        } else {
                            toBackAPP(false);
                        }
                    }
                });
    }

    //绑定第三方账户
    private void setBinding() {
        // Sends the account's node id, the platform key looked up by appname, and the caller's id.
        // This activity is the WebResponse, so the reply lands in onSuccessResponse or
        // onFailResponse tagged REQUEST_NETWORK_BINDING.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getBindThirdpartyUrl(), REQUEST_NETWORK_BINDING, Params.getBindThirdpartyParams(nodeID, "" + UEDataManager.getInstance().getPlatforKeyValue(appname), uid));
    }

    private void toBackAPP(boolean isBack) {
        // Clears the pending third-party request before handing control back; onDestroy repeats
        // this for exits that bypass this method.
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_thirdparty_app_request_authorization", "");
        //跳转回第三方APP
        String toUrl = "";
        if (actionType == 6000) {
            if (isBack) {
                toUrl = uriHost + "://ue?actionType=" + actionType + "&nodeCode=";
            } else {
                toUrl = uriHost + "://ue?actionType=" + actionType + "&nodeCode=" + nodeCode;
            }
        } else {
            toUrl = uriHost + "://ue?actionType=" + actionType + "&nodeCode=" + nodeCode;
        }
        LogUtils.dTag("toBackAPP==", "toBackAPP== url = " + toUrl);
        // The Intent carries only data, so the system resolves it by the caller's scheme; finish()
        // then closes this screen.
        Intent intentAPP = new Intent();
        intentAPP.setData(Uri.parse(toUrl));
        startActivity(intentAPP);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_thirdparty_app_request_authorization", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                toBackAPP(true);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("onSuccessResponse==", "onSuccessResponse== requestCode = " + requestCode + " response = " + response);
        // Hides the loading view first, so it closes whatever the request code.
        dissmissDialog();
        if (requestCode == REQUEST_NETWORK_BINDING) {
            Gson gson = new Gson();
            MsgBean msgBean = gson.fromJson(response, MsgBean.class);
            // A positive result returns to the caller with the node code. The server message is
            // toasted whatever the result.
            if (msgBean.getResult() > 0) {
                toBackAPP(false);
            }
            ToastUtils.showShort(msgBean.getMessage());
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // A failure only closes the loading view and shows the exception text; the screen stays,
        // so the user can confirm again.
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }
}

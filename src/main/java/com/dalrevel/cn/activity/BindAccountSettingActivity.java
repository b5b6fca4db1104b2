/*
 * Lists the third-party accounts the user can link, reads their bind state from the server, and
 * binds or unbinds one on tap. initData queries the state, and the reply builds the list in
 * updateView. A tap records the item's position, platform name and direction (isBind) in fields
 * that the later steps read. Authorization runs through the social SDK for QQ, WeChat and Weibo,
 * through PCNHelper for PCN, or by opening another app by URI. The outcome comes back through
 * authListener, mHandler or onNewIntent, each ending in bindOrUnbind, and the bind and unbind
 * replies update the tapped item's status in place.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvetec.helper.PCNHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.BindAccountAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.base.MyApplication;
import com.dalrevel.cn.bean.BindAccountBean;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 绑定第三方账号的权限
 */
public class BindAccountSettingActivity extends BaseActivity implements WebResponse {

    TextView bindProblemTv;
    QMUITopBar mTopbar;
    RecyclerView recyclerView;
    private BindAccountBean bindAccountBean;
    private BindAccountAdapter bindAccountAdapter;
    /**
     * Maps the app names set on tap, such as "QQ", to the platform ids that setBinding and
     * setUnbind send to the server.
     */
    private HashMap<String, Integer> mPlatformMap;
    private static final int REQUEST_NETWORK_QUERY = 10;//查询第三方绑定状态
    private static final int REQUEST_NETWORK_BINDING = 20;//绑定第三方
    private static final int REQUEST_NETWORK_UNBIND = 30;//解绑定第三方
    /**
     * Node id of the user, read from preferences in initData and sent with every bind-state
     * request.
     */
    private String nodeid;
    private int opentype = 0; //平台类型，0-默认，1-qq，2-微信，3-微博
    private SHARE_MEDIA shareMedia = null;
    private String uid = "";//第三方授权成功后返回的uid
    /**
     * Position of the last tapped item. The bind and unbind replies change the status of the item
     * at this position, so they assume the list has not changed in between.
     */
    private int selectedPosition;
    /**
     * Direction chosen on tap: true to bind, false to unbind. toThirdpartyLogin and the handler
     * read it when the authorization result arrives.
     */
    private boolean isBind;
    private String appname = "";//应用名字
    private String toUri = "";
    private String packageName = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The status bar is made translucent and, from Lollipop on, switched to dark icons for a
        // light background.
        QMUIStatusBarHelper.translucent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        ButterKnife.bind(this);
        // Registers mHandler with the application object, so an authorization result can reach
        // this screen as message 1000.
        MyApplication.getInstance().setHandler(mHandler);
        initTopBar();
        SPUtils spUtils = SPUtils.getInstance("ue_token_preference_user_info");
        // A missing preference gives an empty node id, which is still sent with the requests.
        nodeid = spUtils.getString("sp_node_id", "");
        queryBindingState();//查询第三方绑定状态
        mPlatformMap = UEDataManager.getInstance().getOpensType();
    }

    /**
     * 获取第三方app返回的nodeCode
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An external app returns here with its code in the "nodeCode" extra. The code becomes
        // uid, and the bind or unbind chosen at the last tap goes ahead.
        uid = intent.getStringExtra("nodeCode");
        toThirdpartyLogin();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // Message 1000 carries the uid in obj. An empty one counts as failed
                    // authorization and sends nothing to the server.
                    uid = (String) msg.obj;
                    if (TextUtils.isEmpty(uid)) {
                        //表示授权未成功
                        ToastUtils.showShort(R.string.str_authorization_failed);
                    } else {
                        bindOrUnbind(isBind);
                    }
                    break;
            }
        }
    };

    private void toThirdpartyLogin() {
        // Closes the loading dialog that stayed open while the external app handled authorization.
        dissmissDialog();
        if (TextUtils.isEmpty(uid)) {
            //表示授权未成功
            ToastUtils.showShort(R.string.str_authorization_failed);
        } else {
            bindOrUnbind(isBind);
        }
    }

    private void updateView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The status updates in onSuccessResponse are written to bindAccountBean's data, which is
        // the list this adapter was built from.
        bindAccountAdapter = new BindAccountAdapter(R.layout.item_me, bindAccountBean.getData());
        recyclerView.setAdapter(bindAccountAdapter);

        bindAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                // Each opentype sets the platform name used as the key into mPlatformMap and the
                // way to authorize. Values 1 to 3 go through the social SDK via shareMedia, 4 and
                // 5 go through another installed app, and any other value clears all four fields.
                opentype = bindAccountAdapter.getItem(position).getOpentype();
                int status = bindAccountAdapter.getItem(position).getStatus();//绑定状态 1已绑定，其他未绑定
                if (opentype == 1) {
                    appname = "QQ";
                    shareMedia = SHARE_MEDIA.QQ;
                } else if (opentype == 2) {
                    appname = "WEIXIN";
                    shareMedia = SHARE_MEDIA.WEIXIN;
                } else if (opentype == 3) {
                    appname = "SINA";
                    shareMedia = SHARE_MEDIA.SINA;
                } else if (opentype == 4) {
                    shareMedia = null;
                    appname = "PCN";
                    packageName = "com.scce.pcn";
                    toUri = "pcn://ue?actionType=4000";
                } else if (opentype == 5) {
                    shareMedia = null;
                    appname = "YOUGU";
                    packageName = "cn.com.yg";
                    toUri = "yougu://ue?actionType=4000";
                } else {
                    shareMedia = null;
                    appname = "";
                    packageName = "";
                    toUri = "";
                }

                if (status == 1) {
                    //已绑定，即需要取消绑定
                    isBind = false;
                    // Apps reached without the social SDK go straight to the server unbind. SDK
                    // platforms first delete the SDK authorization, and the server call is then
                    // chosen in authListener.onComplete.
                    if (shareMedia == null) {
                        showLoading();
                        setUnbind();

                    } else {
                        UMShareAPI.get(BindAccountSettingActivity.this).deleteOauth(BindAccountSettingActivity.this,
                                shareMedia, authListener);
                    }
                } else {
                    //未绑定，即需要绑定
                    isBind = true;
                    if (shareMedia == null) {
                        //表示不使用友盟授权
                        showLoading();
                        // PCN authorizes through its own helper when the app is installed. If it
                        // is not installed, the loading dialog just closes with no message, unlike
                        // the path in toThirdpartyAPP, which shows a toast.
                        if ("PCN".equals(appname)) {
                            if (AppUtils.isAppInstalled("com.scce.pcn")) {
                                PCNHelper.toAuthorization(BindAccountSettingActivity.this, null, "YOUR_PCN_APP_ID", "ue");
                            } else {
                                dissmissDialog();
                            }
                        } else {
                            toThirdpartyAPP(packageName, toUri);
                        }
                    } else {
                        // For SDK platforms the user's platform info is requested, and the result
                        // arrives in authListener.
                        UMShareAPI.get(BindAccountSettingActivity.this).getPlatformInfo(BindAccountSettingActivity.this, shareMedia, authListener);
                    }
                }
            }
        });
    }

    /**
     * 跳转到第三方app
     */
    private void toThirdpartyAPP(String appPackage, String uri) {
        // When the app is installed, the loading dialog is left open here; toThirdpartyLogin or a
        // later server reply closes it.
        if (AppUtils.isAppInstalled(appPackage)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));   //要链接的uri，如：tel:10086
            startActivity(intent);
        } else {
            dissmissDialog();
            // The toast names the missing app: the localized string for YOUGU, otherwise appname
            // as it stands.
            ToastUtils.showShort(getResources().getString(R.string.str_do_not_install) + ("YOUGU".equals(appname) ? getResources().getString(R.string.str_yg) : appname));
        }
    }

    private void initTopBar() {
        mTopbar.setTitle(R.string.str_bind_account_setting);
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // bindProblemTv is the only id handled here, and its branch does nothing.
            case R.id.bindProblemTv:
                break;
        }
    }

    /**
     * 使用UMAuthListener接口处理响应事件
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A data map is treated as a completed authorization: its "uid" is taken and a bind
            // follows. A null map leads to an unbind. The dialog opened in onStart stays up until
            // the server reply.
            if (data != null) {
                uid = data.get("uid");
                isBind = true;
            } else {
                isBind = false;
            }
            bindOrUnbind(isBind);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dissmissDialog();
            ToastUtils.showShort(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.dTag("BindAccountSettingActivity==", platform + " : onCancel = " + action);
            dissmissDialog();
            ToastUtils.showShort(R.string.str_user_cancelled);
        }
    };

    /**
     * Sends the server request for the chosen direction. The platform id and uid come from fields
     * set earlier by the tap and the authorization.
     */
    private void bindOrUnbind(boolean isBind) {
        if (isBind) {//未绑定，即需要绑定
            setBinding();
        } else {//已绑定，即需要取消绑定
            setUnbind();
        }
    }

    @Override
    public void onSuccessResponse(Call call, String result, int requestCode) throws IOException {
        LogUtils.dTag("账号绑定===", "requestCode = " + requestCode + " response = " + result);
        switch (requestCode) {
            case REQUEST_NETWORK_QUERY:
                // Every branch closes the loading dialog before reading the reply.
                dissmissDialog();
                bindAccountBean = new Gson().fromJson(result, BindAccountBean.class);
                if (bindAccountBean.getResult() > 0) {
                    updateView();
                } else {
                    ToastUtils.showShort(bindAccountBean.getMessage());
                }
                break;
            case REQUEST_NETWORK_BINDING:
                dissmissDialog();
                MsgBean bindingMsgBean = new Gson().fromJson(result, MsgBean.class);
                if (bindingMsgBean.getResult() > 0) {
                    // On success the tapped item is marked bound (status 1) and redrawn. The
                    // server message is shown either way.
                    bindAccountBean.getData().get(selectedPosition).setStatus(1);
                    bindAccountAdapter.notifyItemChanged(selectedPosition);
                }
                ToastUtils.showShort(bindingMsgBean.getMessage());
                break;
            case REQUEST_NETWORK_UNBIND:
                dissmissDialog();
                MsgBean unbindMsgBean = new Gson().fromJson(result, MsgBean.class);
                ToastUtils.showShort(unbindMsgBean.getMessage());
                if (unbindMsgBean.getResult() > 0) {
                    // A successful unbind sets status 0, which the click handler treats as not
                    // bound, so the next tap on the item binds again.
                    bindAccountBean.getData().get(selectedPosition).setStatus(0);
                    bindAccountAdapter.notifyItemChanged(selectedPosition);
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        // Network failures show the exception message and leave the list as it was.
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the social SDK's resources tied to this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the social SDK, which needs them so that QQ, WeChat and Weibo
        // authorization can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the saved state to the social SDK so that an authorization in progress can survive
        // the activity being recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * APP查询第三方APP的绑定状态
     */
    private void queryBindingState() {
        showLoading();
        // The reply arrives in onSuccessResponse under REQUEST_NETWORK_QUERY and builds the list.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getQueryThirdpartyBindStateUrl(), REQUEST_NETWORK_QUERY,
                Params.getQueryBindThirdpartyParams(nodeid));
    }

    /**
     * 已授权，APP绑定第三方
     */
    private void setBinding() {
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getBindThirdpartyUrl(), REQUEST_NETWORK_BINDING,
                Params.getBindThirdpartyParams(nodeid, mPlatformMap.get(appname) + "", uid));
    }

    /**
     * APP解绑第三方
     */
    private void setUnbind() {
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUnbundleThirdpartyUrl(), REQUEST_NETWORK_UNBIND,
                Params.getBindThirdpartyParams(nodeid, mPlatformMap.get(appname) + ""));
    }
}

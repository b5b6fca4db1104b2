/*
 * Runs the launch screen: it reads the test-mode switch and login state from shared preferences,
 * requests the remote configuration, and decides where to go only after that reply or its failure.
 * A launch carrying a data URI is routed by its actionType query parameter to payment, card
 * binding, authorization or another screen, passing through login first when the user is logged
 * out. Otherwise the stored version is compared with the installed one, and either an update
 * dialog or a start advertisement is shown. The advertisement drives a once-per-second countdown
 * through the handler that ends in toMainActivity, which opens the main screen or the login
 * screen.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.AdvertisingBean;
import com.dalrevel.cn.bean.AppConfig;
import com.dalrevel.cn.bean.ConfigBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.AppUpdate;
import com.dalrevel.cn.utils.CompareNumberSizeUtils;
import com.dalrevel.cn.utils.GlideApp;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

public class SplashActivity extends BaseActivity implements WebResponse {

    // Bound by SplashActivity_ViewBinding
    ImageView mIvAdvertising;
    TextView mTvSecond;
    RelativeLayout mBottomLogo;

    /**
     * Data URI of the launching intent, set in initData; a non-null value sends handleLaunch into
     * the third-party routing instead of the version check.
     */
    private Uri uri;
    private boolean fromThirdAppLauncher = false;
    /**
     * Read once in initData; every routing branch uses it to choose between the target screen and
     * the login screen.
     */
    private boolean isLogin = false;
    //是否是广告
    private boolean isAdIsOn;
    /**
     * Link of the chosen advertisement, opened by a tap on the image only while isAdIsOn is true.
     */
    private String adUrl;
    /**
     * Request codes are passed to OkHttpUtils and come back in the callbacks; only
     * NETWORK_REQUEST_CONFIG is acted on in onSuccessResponse.
     */
    private static final int NETWORK_REQUEST_CONFIG = 10;
    private static final int NETWORK_REQUEST_SIGN = 20;


    /**
     * Message 2 is the countdown tick: it shows the remaining seconds, decrements them, and
     * reschedules itself one second later until the count drops below zero. Example: starting at
     * 3, the ticks show 3s, 2s, 1s and 0s; the fourth tick sets the count to -1 and calls
     * toMainActivity.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    LogUtils.dTag("SplashActivity==","SplashActivity== handleMessage  1");
                    break;
                case 2:
                    LogUtils.dTag("SplashActivity==","SplashActivity== handleMessage  2");
                    mTvSecond.setVisibility(View.VISIBLE);
                    mTvSecond.setText(getResources().getString(R.string.str_jump)+secondsLeft+"s");
                    secondsLeft = secondsLeft -1;
                    if(secondsLeft >= 0){
                        mHandler.sendEmptyMessageDelayed(2,1000);
                    }else {
                        toMainActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Default countdown length; showAdvertising replaces it with the ad's own seconds when the
     * chosen ad is on.
     */
    private int secondsLeft = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Fills the three view fields through SplashActivity_ViewBinding; this must happen before
        // any countdown tick or image load touches them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    public void initData() {
        uri = getIntent().getData();
        // Copies the persisted test-mode switch into the shared Constant field before any request
        // is made.
        Constant.isTestMode = SPUtils.getInstance("ue_token_preference_other_info").getBoolean("sp_mode_change",false);
        SPUtils.getInstance("ue_token_preference_other_info").getBoolean("sp_app_is_first_open",true);

        //是否登录
        isLogin = SPUtils.getInstance("ue_token_preference_user_info").getBoolean("sp_whether_login",false);

        // Nothing navigates from here; the next step waits for the config reply in
        // onSuccessResponse or onFailResponse.
        getConfig();
    }

    /**
     * Called only after the config reply has been handled, so the version check and ad read
     * preferences after AppConfig.saveAppConfig has had its chance to run.
     */
    private void handleLaunch(){

        if(uri != null){
            fromThirdApp(uri);
        }else{
            // 检查版本是否需要更新
            checkAppUpdate();
        }
    }

    private void fromThirdApp(Uri uri){
        String host = uri.getHost();
        String actionType = uri.getQueryParameter("actionType");
        // 没有或不是数字的 actionType 按未知类型处理，打开首页
        int type = actionType != null && actionType.matches("\\d{1,9}") ? Integer.parseInt(actionType) : 0;
        // type is the parsed actionType: for example actionType=2000 gives 2000, while a missing
        // value, "abc" or a ten-digit number gives 0 and falls to the final else. The limit of 1
        // to 9 digits keeps parseInt within int range.
        SPUtils.getInstance("ue_token_preference_other_info").put("third_app_action_type",type);
        String jsonData = uri.getQueryParameter("json");
        LogUtils.dTag("SplashActivity==","SplashActivity== fromThirdApp  uri = "+uri.toString()+" isLogin = "+isLogin);

        //1、付款
        if(type == 2000 || type == 8000){
            //记录第三方商家账号
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_merchant",host);
            //记录第三方商家传递的支付参数
            SPUtils.getInstance("ue_token_preference_other_info").put("third_app_json_data",jsonData);
            // The merchant host and JSON payload travel only through the preferences written
            // above; neither intent carries them as extras.
            if(isLogin){
                Intent intent = new Intent(SplashActivity.this,PayToMerchantsActivity.class);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
                intent.putExtra("flag","pay");
                startActivity(intent);
                finish();
            }

        }else if(type == 5000 || type == 5001 || type == 4000){
            //2、绑定会员卡
            String nodeCode = uri.getQueryParameter("nodeCode");
            if(isLogin){
                // When logged in, the bind screen with nodeCode opens only if MainActivity is
                // already in the back stack; otherwise only MainActivity starts and nodeCode is
                // not passed on.
                boolean isActivityExist = ActivityUtils.isActivityExistsInStack(MainActivity.class);
                if(isActivityExist){
                    Intent intent = new Intent(SplashActivity.this,BindAccountSettingActivity.class);
                    intent.putExtra("nodeCode",nodeCode);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(SplashActivity.this,MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }else{
                Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
                intent.putExtra("nodeCode",nodeCode);
                intent.putExtra("flag","login");
                startActivity(intent);
                finish();
            }
        }else if(type == 4001){
            // This type passes an empty nodeID instead of a node code.
            if(isLogin){
                Intent intent = new Intent(SplashActivity.this, BindAccountSettingActivity.class);
                intent.putExtra("nodeID", "");
                startActivity(intent);
                finish();
            }else {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.putExtra("nodeID", "");
                intent.putExtra("flag", "login");
                startActivity(intent);
                finish();
            }
        }else if(type == 6000 || type == 6001 || type == 7000){
            //3、授权
            String nodeCode = uri.getQueryParameter("nodeCode");
            String seller_name = uri.getQueryParameter("storeName");
            //记录第三方应用的授权请求
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_thirdparty_app_request_authorization",uri.toString());
            // Both targets receive the raw actionType string, not the parsed int; concatenating
            // with "" turns a missing nodeCode into the text "null".
            if(isLogin){
                Intent intent = new Intent(SplashActivity.this,APPAuthorizationActivity.class);
                intent.putExtra("uriHost",host);
                intent.putExtra("appname",seller_name);
                intent.putExtra("actionType",""+actionType);
                intent.putExtra("nodeCode",""+nodeCode);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
                intent.putExtra("isAuthorization",true);
                intent.putExtra("uriHost",host);
                intent.putExtra("appname",seller_name);
                intent.putExtra("flag","authorization");
                intent.putExtra("nodeCode",""+nodeCode);
                intent.putExtra("actionType",""+actionType);
                startActivity(intent);
                finish();
            }
        } else if (type == 1102) {
            if (isLogin) {
                // This branch reads the node code from lowercase nodecode, unlike the nodeCode
                // parameter used by the other branches.
                String nodeCode = uri.getQueryParameter("nodecode");
                String storeName = uri.getQueryParameter("storeName");
                String logo = uri.getQueryParameter("logo");
                String nodeid = uri.getQueryParameter("nodeid");
                String opentype = uri.getQueryParameter("opentype");

                Intent intent = new Intent(this, AvoidCloseToPayOpenAvtivity.class);
                intent.putExtra("nodeCode", nodeCode);
                intent.putExtra("storeName", storeName);
                intent.putExtra("logo", logo);
                intent.putExtra("host", host);
                intent.putExtra("nodeid", nodeid);
                intent.putExtra("opentype", opentype);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, LoginActivity.class);

                String nodeCode = uri.getQueryParameter("nodecode");
                String storeName = uri.getQueryParameter("storeName");
                String logo = uri.getQueryParameter("logo");
                String nodeid = uri.getQueryParameter("nodeid");
                String opentype = uri.getQueryParameter("opentype");
                intent.putExtra("nodeCode", nodeCode);
                intent.putExtra("storeName", storeName);
                intent.putExtra("logo", logo);
                intent.putExtra("host", host);
                intent.putExtra("nodeid", nodeid);
                intent.putExtra("opentype", opentype);
                intent.putExtra("flag", "AvoidCloseToPay");
                startActivity(intent);
                finish();
            }

        }else{
            // Unknown types, including the 0 given to unparsable input, go to the normal start.
            toMainActivity();
        }
    }

    /***********************************获取配置*****************************************/
    private void getConfig() {
        // The reply arrives asynchronously in onSuccessResponse or onFailResponse with requestCode
        // NETWORK_REQUEST_CONFIG.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getConfigUrl(), NETWORK_REQUEST_CONFIG, Params.getConfigPamars());

    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("SplashActivity==","SplashActivity== requestCode = "+requestCode+" response = "+response);
        dissmissDialog();

        if (requestCode == NETWORK_REQUEST_CONFIG) {

            // A parse error or a non-positive result only shows a toast; handleLaunch still runs
            // afterwards, so the launch continues after a bad config reply.
            try{
                ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);
                // A result above zero counts as success; the config is saved only when data is
                // present.
                if (configBean.getResult() > 0) {
                    ConfigBean.DataBean dataBean = configBean.getData();
                    if (dataBean != null) {
                        AppConfig.saveAppConfig(dataBean);
                    }
                } else {

                    ToastUtils.showShort(configBean.getMessage());
                }
            }catch (Exception e){
                ToastUtils.showShort(getResources().getString(R.string.str_server_exception));
            }
            handleLaunch();
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        // A network failure skips the deep-link routing and the version check and goes straight to
        // toMainActivity, so any incoming URI is not handled in this case.
        ToastUtils.showShort(e.getMessage());
        toMainActivity();
    }

    /***********************************版本更新分割线*****************************************/
    /**
     * 检测版本
     */
    private void checkAppUpdate(){
        // Each value defaults to empty when no config has been stored.
        String androidVersion = SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDVERSION","");
        String androidUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_androidurl","");
        String androidContent = SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDCONTENT","");
        String currentVersion = AppUtils.getAppVersionName();

        //逐段比较，过滤掉非数字
        if(CompareNumberSizeUtils.compareVersion(androidVersion, currentVersion) > 0){
            //弹出更新提示框
            AppUpdate appUpdate = new AppUpdate(this);
            // When the stored version is newer, this method starts neither the ad nor the
            // countdown, so what happens next depends on the update dialog.
            appUpdate.showUpdateDialog(androidUrl,androidVersion,androidContent,true);

        }else{
            showAdvertising();

        }
    }

    private void showAdvertising(){
        // The stored value may be a JSON array of ad objects or plain image URLs separated by
        // commas; an empty value skips the ad entirely.
        String adJson = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_startad","");
        try{
            if(!TextUtils.isEmpty(adJson)){
                try{
                    List<AdvertisingBean> adList = new Gson().fromJson(adJson,new TypeToken<List<AdvertisingBean>>(){}.getType());
                    // One ad is picked at random. An empty list makes nextInt throw, and a JSON
                    // null list fails on size(); the outer catch turns both into toMainActivity.
                    AdvertisingBean adBean = adList.get(new Random().nextInt(adList.size()));
                    isAdIsOn = adBean.isAdIsOn();
                    if(isAdIsOn){
                        adUrl = adBean.getAdUrl();
                        // Only an ad that is on sets the link, the countdown length and the
                        // picture; an ad that is off still starts the countdown, using the default
                        // 3 seconds and no picture.
                        secondsLeft = adBean.getSecs();
                        String picUrl = adBean.getPicUrl();
                        if(!ObjectUtils.isEmpty(picUrl)){
                            GlideApp.with(this).load(picUrl).into(mIvAdvertising);
                        }
                    }
                    mHandler.sendEmptyMessage(2);
                }catch (JsonSyntaxException e){
                    // 非 JSON 时按图片地址（逗号分隔）处理
                    if(!adJson.contains(",")){
                        GlideApp.with(this)
                                .load(adJson)
                                .into(mIvAdvertising);
                    }else{
                        String[] adImageUrls = adJson.split(",");
                        // Example: with three URLs, Math.random() lies in [0,1), so multiplying by
                        // 3 and truncating gives 0, 1 or 2, which is always a valid index.
                        int index = (int)(Math.random()*adImageUrls.length);
                        GlideApp.with(this)
                                .load(adImageUrls[index])
                                .into(mIvAdvertising);
                    }
                    // URL-only ads leave isAdIsOn false, so tapping the image does nothing.
                    mHandler.sendEmptyMessage(2);
                }

            }else{
                toMainActivity();
            }
        }catch (Exception e){
            toMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending countdown tick so it cannot navigate after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared end point of the countdown, the skip label, a network failure and unknown deep links.
     * It marks the app as already opened. A logged-out user has the user preference file cleared
     * and is sent to login with clear-task and clear-top flags and an empty flag.
     */
    private void toMainActivity(){
        if(fromThirdAppLauncher){
            SPUtils.getInstance("ue_token_preference_other_info").put("whether_from_third_app",true);
        }

        SPUtils.getInstance("ue_token_preference_other_info").put("sp_app_is_first_open",false);
        if(isLogin){
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }else{
            SPUtils.getInstance("ue_token_preference_user_info").clear();
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("flag","");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * SplashActivity_ViewBinding wires this to the ad image and the seconds label, so the label
     * works as a skip button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_splash_advertising:
                // A tap on the image does nothing unless an active ad supplied a link.
                if(isAdIsOn && !ObjectUtils.isEmpty(adUrl)){
                    toWebActivity(adUrl);
                }
                break;
            case R.id.tv_activity_splash_second:
                toMainActivity();
                break;
        }
    }

    private void toWebActivity(String url){
        Intent intent = new Intent(this,WebActivity.class);
        //H5地址
        intent.putExtra("to_web_view_url",url);
        intent.putExtra("flag","advertising");
        startActivity(intent);
        // Finishing here ends the splash; onDestroy then removes the pending countdown tick, so
        // the main screen does not open as well.
        finish();
    }
}

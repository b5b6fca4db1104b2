/*
 * Runs the app's main screen, which is a three-tab bar tied to a pager holding the asset, shopping
 * and profile fragments. initView registers with EventBus, binds views, builds the tabs and then
 * the pages, shows the privacy dialog until it is agreed to, and asks for runtime permissions. If
 * the permissions are granted, a location lookup starts; its LocationBean event stores the
 * coordinates and sends the sign request. If they are denied, the sign request goes out at once
 * with the default "0" coordinates. A "paySuccess" broadcast refreshes the profile header, and
 * onDestroy releases the location, receiver and EventBus registrations.
 */
package com.dalrevel.cn;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.LocationBean;
import com.dalrevel.cn.bean.RefreshHomeBean;
import com.dalrevel.cn.bean.SignBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.fragment.AssetsFragment;
import com.dalrevel.cn.fragment.MeFragment;
import com.dalrevel.cn.fragment.NewAssetsFragment;
import com.dalrevel.cn.fragment.ShoppingFragment;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.DensityUtils;
import com.dalrevel.cn.utils.GetCurrentLocation;
import com.dalrevel.cn.utils.ScreenUtils;
import com.dalrevel.cn.utils.UserInfoUtils;
import com.dalrevel.cn.view.NoScrollViewPager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Holds the most recently initialised instance, assigned in initView.
     */
    public static MainActivity mMainActivity;
    @BindView(R.id.pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private PaySuccessBroadcastReceiver mReceiver;
    private AssetsFragment assetsFragment;
    private MeFragment meFragment;
    private HashMap<Pager, Fragment> mPages;
    /**
     * Time of the last Back press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    /**
     * Sent with the sign request; both stay "0" until a LocationBean event arrives, as on the
     * permission-denied path.
     */
    private String longtitude ="0";
    private String latitude ="0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Registers before the location lookup starts, so the LocationBean and RefreshHomeBean
        // subscribers below can receive events.
        EventBus.getDefault().register(this);
        mMainActivity = this;
        // Must run before initTabs and initPagers, which use mTabSegment and mViewPager.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        initTabs();
        initPagers();
        isShowPrivaryPolicyDialog();
        initPermission();
    }

    private void initPermission() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //授权成功
                        //获取定位
                        GetCurrentLocation.getLocationCity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //用户拒绝授权
                        //请求签到
                        beginSign();
                    }
                })
                .start();
    }

    private void beginSign() {
        // Without the logged-in flag no request is sent.
        if (SPUtils.getInstance("ue_token_preference_user_info").getBoolean("sp_whether_login", false)) {
            //请求签到接口,成功后保存签到信息
            OkHttpUtils.getInstance().getStringWithParam(new WebResponse() {
                @Override
                public void onSuccessResponse(Call call, String response, int code) throws IOException {
                    SignBean signBean = GsonUtils.fromJson(response, SignBean.class);
                    if (ObjectUtils.isNotEmpty(signBean)) {
                        // The result is saved before it is checked, so a -1 result is stored too.
                        UserInfoUtils.saveSignInfo(signBean);

                        //签到失败,切换界面重新登录
                        if (signBean.getResult() == -1) {
                            ToastUtils.showShort(signBean.getMessage());
                            // Clearing the whole user file also resets sp_whether_login, so later
                            // beginSign calls send nothing until the next login.
                            SPUtils.getInstance("ue_token_preference_user_info").clear();
                            Intent i = new Intent(MainActivity.this, LoginActivity.class);
                            i.putExtra("flag", "exit");
                            // CLEAR_TASK with NEW_TASK drops this task's stack so Back cannot
                            // return to the main screen.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailResponse(Call call, IOException e, int code) {

                }
            }, ApiHelper.getUserSignUrl(), 20, Params.getUserSignParams(longtitude,latitude));
        }
    }

    //首次弹出隐私政策
    private void isShowPrivaryPolicyDialog() {
        boolean agreed = SPUtils.getInstance("ue_token_preference_other_info").getBoolean("privacyPolicy", false);
        if (!agreed) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privary_policy, null, false);
            Dialog dialog = new Dialog(this, R.style.BaseDialog);
            dialog.setContentView(dialogView);
            // Back and outside taps cannot close the dialog; only the two buttons act on it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            int screenWidth = ScreenUtils.getScreenWidth(this);
            // Three quarters of the screen minus a 15dp margin: on a 1080px screen where dp2px
            // returns 45, the width is 810 - 45 = 765px.
            layoutParams.width = screenWidth * 3 / 4 - DensityUtils.dp2px(this, 15);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            dialog.show();
            TextView tvContent = dialogView.findViewById(R.id.tv_content);
            // The text must contain both 《 and 》. The span runs from 《 through 》 inclusive, so for
            // "Read 《Policy》 now" it is [5, 13). If either mark is missing, indexOf gives -1 and
            // the range is invalid.
            String policyText = getResources().getString(R.string.privacy_policy2);
            //设置UE代币簡歷為彩色
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(policyText);
            //设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drops the underline; the blue colour comes from the separate
                    // ForegroundColorSpan.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // The URL is read from preferences at click time; if it is empty, an error
                    // toast appears instead.
                    if (!TextUtils.isEmpty(SPUtils.getInstance("ue_token_preference_other_info").getString("privacyprotocol"))) {
                        Intent intent = new Intent(MainActivity.this, WebActivity.class);
                        intent.putExtra("to_web_view_url", SPUtils.getInstance("ue_token_preference_other_info").getString("privacyprotocol"));
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.privacy_policy_url_error));
                    }
                }
            };
            builder.setSpan(clickableSpan, policyText.indexOf("《"), policyText.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置颜色
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color_blue)), policyText.indexOf("《"), policyText.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The plain prefix goes first and the spanned policy text is appended after it, so the
            // spans move along with that text.
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(getResources().getString(R.string.privacy_policy));
            spannableString.append(builder);
            tvContent.setText(spannableString);
            TextView yes = dialogView.findViewById(R.id.tv_yes);
            yes.setText(getResources().getString(R.string.privacy_policy_agree));
            yes.setTextColor(getResources().getColor(R.color.app_color_blue));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this button stores agreement, which stops the dialog from showing
                    // again.
                    SPUtils.getInstance("ue_token_preference_other_info").put("privacyPolicy", true);
                    dialog.dismiss();
                }
            });
            TextView no = dialogView.findViewById(R.id.tv_no);
            no.setText(getResources().getString(R.string.privacy_policy_no_agree));
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app to the background without storing agreement, leaving the
                    // dialog open; it shows again whenever initView next runs.
                    moveTaskToBack(true);
                }
            });
        }
    }

    @Override
    public void initData() {
        mReceiver = new PaySuccessBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with exactly this action reach the receiver.
        filter.addAction("paySuccess");
        registerReceiver(mReceiver, filter);
    }

    class PaySuccessBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Relies on meFragment, which is set in initPagers.
            meFragment.initHeadView();
        }
    }

    private void initTabs() {
        int defaultNormalColor = QMUIResHelper.getAttrColor(this, R.attr.qmui_config_color_gray_6);
        int defaultSelectedColor = QMUIResHelper.getAttrColor(this, R.attr.qmui_config_color_blue);
        mTabSegment.setDefaultNormalColor(defaultNormalColor);
        mTabSegment.setDefaultSelectedColor(defaultSelectedColor);
        QMUITabSegment.Tab propertyTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.mipmap.icon_tabbar_assest),
                ContextCompat.getDrawable(this, R.mipmap.icon_tabbar_assest_selected),
                getResources().getString(R.string.tabbar_property_txt),
                false
        );

        QMUITabSegment.Tab shoppingTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.mipmap.icon_tabbar_assest_buy),
                ContextCompat.getDrawable(this, R.mipmap.icon_tabbar_assest_buy_selected),
                getResources().getString(R.string.tabbar_property_shopping_txt),
                false
        );

        QMUITabSegment.Tab meTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.mipmap.icon_tabbar_my),
                ContextCompat.getDrawable(this, R.mipmap.icon_tabbar_my_selected),
                getResources().getString(R.string.tabbar_my_txt),
                false
        );
        // The order here must match Pager positions 0, 1 and 2, so tab n shows page n.
        mTabSegment.addTab(propertyTab)
                .addTab(shoppingTab)
                .addTab(meTab);
    }

    private void initPagers() {

        // Pages are looked up through getPagerFromPositon, so the HashMap's iteration order does
        // not matter.
        mPages = new HashMap<>();

        assetsFragment = new AssetsFragment();
        // The PROPERTY page is a NewAssetsFragment.
        mPages.put(Pager.PROPERTY, new NewAssetsFragment());

        mPages.put(Pager.SHOPPING, new ShoppingFragment());

        meFragment = new MeFragment();
        mPages.put(Pager.MY, meFragment);
        // The adapter reads mPages only when it is called, so the map has to be filled before
        // setAdapter.
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // With false, the three tabs added in initTabs are kept rather than built from adapter
        // titles, so initTabs must run first.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public int getCount() {
            // Always 3, one per Pager value.
            return mPages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Maps position to enum and then to the stored instance, so each position always gets
            // the same fragment object.
            return mPages.get(Pager.getPagerFromPositon(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    };

    enum Pager {
        PROPERTY, SHOPPING, MY;

        /**
         * Any position outside 0 to 2 falls back to PROPERTY; for example, 5 gives PROPERTY.
         */
        public static Pager getPagerFromPositon(int position) {
            switch (position) {
                case 0:
                    return PROPERTY;
                case 1:
                    return SHOPPING;
                case 2:
                    return MY;
                default:
                    return PROPERTY;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. With a press at 10000 ms showing the toast, a press
            // at 11500 (a gap of 1500) exits, while one at 12500 (a gap of 2500) shows the toast
            // again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.str_click_again));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes Back, so the default handling never finishes the activity
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on the main thread because it touches the tab view; any RefreshHomeBean selects the
     * first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchHomeTab(RefreshHomeBean homeBean) {
        mTabSegment.selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationBean bean) {
        // Replaces the "0" defaults before the sign request, so that request carries the real
        // coordinates.
        longtitude = bean.getLogitude();
        latitude = bean.getLatitude();
        //将经纬度传到后台刷新签到
        beginSign();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GetCurrentLocation.destory();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }
}

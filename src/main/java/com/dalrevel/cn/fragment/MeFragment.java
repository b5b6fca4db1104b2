/*
 * Shows the "me" screen: a header that switches between a profile card and login/register buttons
 * based on a stored login flag, a list of function entries built from JSON, and a logout button.
 * The entry JSON is read from preferences or, when that is empty, fetched as a config whose base64
 * field decodes to it; each entry's function code decides which screen a click opens, or whether
 * its URL opens in a web page with common parameters appended. When logged in and visible, the
 * fragment requests profile info and writes the unread mail count onto the message-center entry.
 * The header must be built before that request, because both use the isLogin flag.
 */
package com.dalrevel.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;
import com.dalrevel.cn.activity.AboutUsActivity;
import com.dalrevel.cn.activity.AccountAndSafeActivity;
import com.dalrevel.cn.activity.BankCardActivity;
import com.dalrevel.cn.activity.BindYGActivity;
import com.dalrevel.cn.activity.FeedBackActivity;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.MessageCenterActivity;
import com.dalrevel.cn.activity.RegisterActivity;
import com.dalrevel.cn.activity.ShippingAddressActivity;
import com.dalrevel.cn.activity.UserInfoActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.adapter.MeItemAdapter;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.bean.AppConfig;
import com.dalrevel.cn.bean.ConfigBean;
import com.dalrevel.cn.bean.MeItemBean;
import com.dalrevel.cn.bean.MyInfoBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.UrlUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * --------我的模块--------
 */
public class MeFragment extends BaseFragment implements WebResponse {

    /**
     * Request code attached to the profile request; the response handler below does not check it.
     */
    private static final int NETWORK_GET_MY = 10;
    RelativeLayout mRlHeadview;
    RecyclerView mRyMe;
    TextView mTvExit;
    Unbinder unbinder;
    private View loggedInView;
    private View notLoggedInView;
    private View footView;
    private MeItemAdapter mAdapter;
    private List<MeItemBean> mMeItemBeans;
    /**
     * Read from preferences only in initHeadView, so it stays false until the view exists and
     * getMyInfo does nothing before then.
     */
    private boolean isLogin;
    /**
     * Set only when an entry with code "xxzx" exists; if several exist, the position of the last
     * one is kept.
     */
    private String messageFunName;
    private int messagePosition;
    /**
     * Lets onResume refresh only after a real pause, so the first resume does not repeat the
     * request already sent from onViewCreated.
     */
    private boolean isPause = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because the init methods below use mRlHeadview, mRyMe and
        // mTvExit.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initHeadView();
        initData();
        // initHeadView has just set isLogin, so the profile request can now go out if the fragment
        // is already visible.
        if (getUserVisibleHint()) {
            getMyInfo();
        }
    }

    public void initHeadView() {
        // Public and rebuilt from preferences on each call, so calling it again after login or
        // logout redraws the header.
        isLogin = SPUtils.getInstance("ue_token_preference_user_info").getBoolean("sp_whether_login", false);
        if (isLogin) {
            // Clearing first keeps repeated calls from stacking several headers in the container.
            mRlHeadview.removeAllViews();
            loggedInView = LayoutInflater.from(getActivity()).inflate(R.layout.item_logged_in, mRlHeadview, false);
            mRlHeadview.addView(loggedInView);
            LoggedInViewHolder loggedInViewHolder = new LoggedInViewHolder(loggedInView);
            String headPhoto = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_head_photo", "");
            String nodeName = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_name", "");
            String mobileNo = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_mobile_no", "");
            String nodeCode = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code", "");
            GlideApp.with(this)
                    .load(headPhoto)
                    .placeholder(R.mipmap.icon_default_head)
                    .error(R.mipmap.icon_default_head)
                    .into(loggedInViewHolder.mIvItemLoggedInHead);
            // Missing preferences give empty strings, so the nickname can show as just "()"; a
            // node "Shop" with code "A01" shows "Shop(A01)".
            loggedInViewHolder.mTvItemLoggedInNickname.setText(nodeName+"("+nodeCode+")");
            // An empty stored number leaves the text view with whatever its layout defines.
            if (!TextUtils.isEmpty(mobileNo)) {
                loggedInViewHolder.mTvItemLoggedInNumber.setText(mobileNo);
            }
            mTvExit.setVisibility(View.VISIBLE);
            loggedInViewHolder.mLlItemLoggedIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
            });
        } else {
            mRlHeadview.removeAllViews();
            notLoggedInView = LayoutInflater.from(getActivity()).inflate(R.layout.item_not_logged_in, mRlHeadview, false);
            mRlHeadview.addView(notLoggedInView);
            NotLoggedInViewHolder notLoggedInViewHolder = new NotLoggedInViewHolder(notLoggedInView);
            notLoggedInViewHolder.mTvItemNotLoggedInLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("flag", "me");
                    startActivity(intent);
                }
            });
            notLoggedInViewHolder.mTvItemNotLoggedInRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
            });
            // The logout button is shown only for the logged-in header.
            mTvExit.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mRyMe.setNestedScrollingEnabled(false);
        // The layout manager is set here, before getMeItems attaches the adapter.
        mRyMe.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        // A cached entry JSON skips the network request entirely.
        String meItems = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_functionsconfig2", "");
        if ( ObjectUtils.isEmpty(meItems)){
            OkHttpUtils.getInstance().getStringWithParam(new WebResponse(){

                @Override
                public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
                    ConfigBean configBean = GsonUtils.fromJson(response, ConfigBean.class);
                    ConfigBean.DataBean data = configBean.getData();
                    // Only a positive result with non-empty data is used; otherwise, and on
                    // failure below, no adapter is set and the list stays empty.
                    if (configBean.getResult()>0 && ObjectUtils.isNotEmpty(data)){
                        AppConfig.saveAppConfig(data);
                        // The functionsconfig2 field holds the entry JSON in base64, so it is
                        // decoded before the same parsing path as the cached value.
                        String newmeItems = new String(EncodeUtils.base64Decode(data.getFunctionsconfig2()));
                        getMeItems(newmeItems);
                    }
                }

                @Override
                public void onFailResponse(Call call, IOException e, int requestCode) {

                }
            }, ApiHelper.getConfigUrl(), 1000,Params.getConfigPamars());
        }else {
            getMeItems(meItems);
        }
        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an existing QQ authorization is revoked; all authListener callbacks are
                // empty, so logout continues whatever the revocation outcome.
                if (UMShareAPI.get(getActivity()).isAuthorize(getActivity(), SHARE_MEDIA.QQ))
                {
                    UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.QQ, authListener);
                }
                // Clearing the user preferences resets the login flag, so the next initHeadView
                // shows the logged-out header.
                SPUtils.getInstance("ue_token_preference_user_info").clear();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("flag", "exit");
                //全部清除栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // The hosting activity is finished as well, so the user cannot go back to the
                // logged-in screens.
                getActivity().finish();
            }
        });
    }

    private void getMeItems(String meItemsJson) {
        LogUtils.dTag("MeFragment==", " meItems == " + meItemsJson);
        // The TypeToken keeps the generic element type, so the JSON array is parsed as MeItemBean
        // objects and not as plain maps.
        final Type listItem = new TypeToken<List<MeItemBean>>() {
        }.getType();
        mMeItemBeans = GsonUtils.fromJson(meItemsJson, listItem);

        for (int i = 0; i < mMeItemBeans.size(); i++) {
            // Every unread count starts at zero; only the profile response later sets the
            // message-center entry.
            mMeItemBeans.get(i).setMessage(0);
            if (mMeItemBeans.get(i).getFunName().equals("xxzx")) {
                messageFunName = "xxzx";
                messagePosition = i;
            }
        }
        // A new adapter is created on each call, replacing any earlier list.
        mAdapter = new MeItemAdapter(R.layout.item_me, mMeItemBeans);
        mRyMe.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String funName = mAdapter.getItem(position).getFunName();
                String url = mAdapter.getItem(position).getUrl();
                // "gy" is handled before the login check, so the about page opens even when logged
                // out.
                if (funName.equals("gy")) {
                    startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    return;
                }
                // Every other code needs a login; "separator" entries do nothing on click.
                if (isLogin) {
                    if (funName.equals("sjtb")) {
                        startActivity(new Intent(getActivity(), BindYGActivity.class));
                    } else if (funName.equals("aqzx")) {
                        startActivity(new Intent(getActivity(), AccountAndSafeActivity.class));
                    } else if (funName.equals("xxzx")) {
                        startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                    }else if (funName.equals("shdz")){
                        startActivity(new Intent(getActivity(), ShippingAddressActivity.class));
                    }else if (funName.equals("yhk")){
                        startActivity(new Intent(getActivity(), BankCardActivity.class));
                    }else if (funName.equals("yjfk")){
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                    } else if (!funName.equals("separator")) {
                        //处理外部链接添加公共参数
                        String params = UrlUtils.getUrlParamsByMap(Params.getMeItemStitchingParams());
                        if (!TextUtils.isEmpty(url)) {
                            // For params p: "u" becomes "u?p", "u?" becomes "u?p", and "u?x=1"
                            // becomes "u?x=1&p".
                            if (url.contains("?")) {
                                if (url.endsWith("?")) {
                                    url = url + params;
                                } else {
                                    url = url + "&" + params;
                                }
                            } else {
                                url = url + "?" + params;
                            }
                            toWebActivity(url);
                        } else {
                            // An entry with no known code and no URL is treated as not yet
                            // available.
                            ToastUtils.showShort(getResources().getString(R.string.str_function_not_not_open));
                        }
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.str_please_login_then_sys_yg));
                }

            }
        });
    }

    private void getMyInfo() {
        // No request and no loading dialog while logged out; the dialog is dismissed in either
        // response callback.
        if (isLogin) {
            showLoading();
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getMyUrl(), NETWORK_GET_MY, Params.getMyParams());
        }
    }

    /**
     * 进入Web页面
     */
    private void toWebActivity(String webViewUrl) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("to_web_view_url", webViewUrl);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes visible in its pager; a call before the view exists
        // (isLogin not read yet) is made up for in onViewCreated.
        if (getUserVisibleHint()) {
            getMyInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when returning from a pause while the fragment is the visible page.
        if (isPause && getUserVisibleHint()) {
            isPause = false;
            getMyInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next onResume knows to refresh.
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the fragment must not touch them again until a new view is
        // created.
        unbinder.unbind();
    }

    /**
     * Passed to the QQ revocation on logout; every callback is empty.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("MeFragment== onSuccessResponse==", "onSuccessResponse== requestCode = " + requestCode + " response = " + response);
        // The loading dialog shown by getMyInfo is dismissed before parsing, so it closes even if
        // parsing fails.
        dissmissDialog();
        // Any exception from parsing or from reading the response data is swallowed, leaving the
        // preferences and the list unchanged.
        try {
            Gson gson = new Gson();
            MyInfoBean myInfoBean = gson.fromJson(response, MyInfoBean.class);
            if (myInfoBean.getResult() > 0) {
               // The payment type number is stored as its string form, for example 1 becomes "1".
               SPUtils.getInstance("ue_token_preference_user_info").put("sp_not_pwd_pay_type", String.valueOf(myInfoBean.getData().getNotpwdpaytype()));
                int newmailnum = myInfoBean.getData().getNewmailnum();
                // messageFunName is still null when no "xxzx" entry exists or the entries have not
                // loaded yet, so the count is then dropped.
                if (!TextUtils.isEmpty(messageFunName)) {
                    mAdapter.getItem(messagePosition).setMessage(newmailnum);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // On failure only the dialog is closed; the list keeps its current unread counts.
        dissmissDialog();
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching generated binding class and are
     * used right after construction.
     */
    class LoggedInViewHolder {
        QMUIRadiusImageView mIvItemLoggedInHead;
        TextView mTvItemLoggedInNickname;
        TextView mTvItemLoggedInNumber;
        LinearLayout mLlItemLoggedIn;

        LoggedInViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the login and register buttons of the logged-out header, filled the same way as
     * LoggedInViewHolder.
     */
    class NotLoggedInViewHolder {
        TextView mTvItemNotLoggedInLogin;
        TextView mTvItemNotLoggedInRegister;

        NotLoggedInViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

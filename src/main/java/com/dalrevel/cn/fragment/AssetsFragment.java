/*
 * Shows the user's wallet assets, grouped by wallet type, under a header chosen by the login flag
 * in shared preferences. onViewCreated binds the views, creates mHandler, and builds the top bar,
 * the list and the header in that order. After that, onResume and becoming visible call
 * getPurseList, which sends a request only when logged in. The network callback regroups the
 * returned wallets into mAssetsMainModelList, the same list the adapter holds, and posts message
 * 1100 or 1101 to mHandler; handleMessage then switches between the list and an error layout. A
 * retry from the error layout requests again only after a network failure.
 */
package com.dalrevel.cn.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.R;
import com.dalrevel.cn.activity.FundAssetDetailsActivity;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.RegisterActivity;
import com.dalrevel.cn.activity.ScanQrCodeActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.adapter.AssetsMainRecyclerAdapter;
import com.dalrevel.cn.adapter.BaseViewHolder;
import com.dalrevel.cn.adapter.GroupedRecyclerViewAdapter;
import com.dalrevel.cn.adapter.holder.AbnormalViewHolder;
import com.dalrevel.cn.adapter.model.AssetsMainModel;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.HttpParamsSignature;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.AppUtils;
import com.dalrevel.cn.utils.ClipboardHelper;
import com.dalrevel.cn.utils.PhotoUtils;
import com.dalrevel.cn.utils.UrlUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的资产
 */

public class AssetsFragment extends BaseFragment implements WebResponse, Handler.Callback, AbnormalViewHolder.OnRegainClickListener {
    /**
     * Request codes passed to OkHttpUtils and handed back in onSuccessResponse to tell replies
     * apart; code 11 is accepted there but leads to no action.
     */
    private static final int REQUEST_NETWORK_PURSE_LIST = 10;
    private static final int REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST = 11;
    /**
     * Request code for the scanner activity, which is started only after camera permission is
     * granted.
     */
    private static final int INTENT_REQUEST_CODE_SCAN = 101;
    /**
     * These bound fields are package-visible because AssetsFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.assetsTopLayout)
    RelativeLayout assetsTopLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.abnormalLayout)
    FrameLayout mAbnormalLayout;

    /**
     * Set by handleMessage: true after a failed request, false after an empty list. onRegainData
     * retries only while it is true.
     */
    private boolean noNetwork = false; //是否无网络
    /**
     * Becomes true the first time the error layout is inflated and is never reset, so the error
     * view is added to mAbnormalLayout only once.
     */
    private boolean isAbnormal = false; //是否出现异常

    private View logginView; //顶部登陆后的布局
    private View notLoginView; //顶部未登录的布局
    private View abnormalView; //异常布局

    /**
     * Read from preferences when the logged-in header is built and sent with the pay code request;
     * it defaults to an empty string.
     */
    private String nodeid; //本地存储的节点id

    /**
     * Set by initHeadViewAndData and false until that runs, so getPurseList sends nothing if it is
     * called before the view exists.
     */
    private boolean isLogin; //登录状态
    private View rootView; //父布局
    /**
     * Created in onViewCreated with this fragment as its callback. All list and error-layout
     * updates go through it, so they run on the thread that created it.
     */
    private Handler mHandler;

    /**
     * Shared by reference with the adapter: onSuccessResponse clears and refills this same
     * instance, so the adapter sees the new groups after notifyDataChanged.
     */
    private List<AssetsMainModel> mAssetsMainModelList;
    private AssetsMainRecyclerAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_assets, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must exist before any request is sent, because both response callbacks post to it.
        mHandler = new Handler(this);

        // initHeadViewAndData sets isLogin here, before the lifecycle reaches onResume, where
        // getPurseList depends on that flag.
        initTopBar();
        initRecyclerView();
        initHeadViewAndData();
    }

    /**
     * Shows the loading dialog and requests the wallet list; the reply comes back through
     * onSuccessResponse or onFailResponse with REQUEST_NETWORK_PURSE_LIST. It is called from
     * onResume, from setUserVisibleHint and on retry, so it can run several times, and each reply
     * replaces the list.
     */
    private void getPurseList(){
        LogUtils.dTag("getPurseList==","getPurseList== isLogin=="+isLogin);
        if (isLogin) {
            showLoading();
            //电子钱包分类及余额
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseListUrl(), REQUEST_NETWORK_PURSE_LIST, Params.getPurseListParams());
        }
    }

    /**
     * @description 设置头部视图，并且加载对应的数据
     */
    public void initHeadViewAndData() {
        // The header choice rests on this flag alone, and the header is rebuilt only when this
        // method is called again.
        isLogin = SPUtils.getInstance("ue_token_preference_user_info").getBoolean("sp_whether_login", false);
        if (isLogin) {//已登录
            // Clearing first keeps a single header in the container if this method runs again.
            assetsTopLayout.removeAllViews();
            logginView = LayoutInflater.from(getActivity()).inflate(R.layout.view_asserts_loggin_in, assetsTopLayout,
                    false);
            assetsTopLayout.addView(logginView);

            nodeid = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id","");
            final LogginViewHolder holder = new LogginViewHolder(logginView);
            holder.payCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pay code base URL is stored base64-encoded in preferences and is decoded
                    // below before use.
                    String payCodeBaseUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_pay_code_url");
                    Map<String, String> payCodeMap = new HashMap<>();
                    payCodeMap.put("nodeid", nodeid);
                    // The signature is computed over the map returned by getParamsMap, for a GET,
                    // before the Signature key is added, so the signature does not cover itself.
                    payCodeMap = HttpParamsSignature.getParamsMap(payCodeMap);
                    String payCodeSignature = HttpParamsSignature.getSignatureParams("GET", payCodeMap);
                    payCodeMap.put("Signature", payCodeSignature);
                    String payCodeParams = UrlUtils.getUrlParamsByMap(payCodeMap);
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_title_special_disposal", 1);
                    // The final URL is the decoded base, then "?", then the query string built
                    // from the signed map.
                    String url = new String(EncodeUtils.base64Decode(payCodeBaseUrl)) + "?" + payCodeParams;
                    intent.putExtra("to_web_view_url", url);
                    startActivity(intent);
                }
            });
            holder.paySweep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Below Android 6.0 there is no runtime permission prompt, so the camera is
                    // probed directly and the flow stops with a toast if it cannot be used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !PhotoUtils.cameraIsCanUse()) {
                        ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                        return;
                    }
                    // The camera permission group is requested: if granted, the scanner opens for
                    // a result with INTENT_REQUEST_CODE_SCAN; if denied, the same toast is shown.
                    AndPermission.with(getActivity())
                            .runtime()
                            .permission(Permission.Group.CAMERA)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    Intent intent = new Intent(getActivity(), ScanQrCodeActivity.class);
                                    startActivityForResult(intent, INTENT_REQUEST_CODE_SCAN);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                                }
                            })
                            .start();
                }
            });
        } else {
            assetsTopLayout.removeAllViews();
            notLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.view_asserts_not_loggin,
                    assetsTopLayout, false);
            assetsTopLayout.addView(notLoginView);
            final NotLogginViewHolder holder = new NotLogginViewHolder(notLoginView);
            holder.mTvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("flag", "assert");
                    startActivity(intent);
                }
            });
            holder.mTvRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
            });
        }
    }


    /**
     * @description 初始化顶部栏
     */

    public void initTopBar() {
        mTopBar.setTitle(getResources().getString(R.string.tabbar_property_txt));
        mTopBar.setBackgroundColor(getResources().getColor(R.color.qmui_config_color_white));
    }

    public void initRecyclerView() {
        mAssetsMainModelList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AssetsMainRecyclerAdapter(getActivity(), mAssetsMainModelList);
        // Tapping a group header toggles that group between expanded and collapsed.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                //判断是否展开
                if (((AssetsMainRecyclerAdapter) adapter).isExpand(groupPosition)) {
                    //收起
                    ((AssetsMainRecyclerAdapter) adapter).collapseGroup(groupPosition);
                } else {
                    //展开
                    ((AssetsMainRecyclerAdapter) adapter).expandGroup(groupPosition);
                }
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The positions index straight into the shared list, so they must match what the
                // adapter shows. The wallet's DataBean is passed on to the details screen.
                AssetsMainModel.AssetsDetailModel assetsDetailModel = mAssetsMainModelList.get(groupPosition).getmAssetsDetailModelList().get(childPosition);
                Intent intent_fund_assets = new Intent(getActivity(), FundAssetDetailsActivity.class);
                intent_fund_assets.putExtra("assetsDetailModel", assetsDetailModel.getDataBean());
                startActivity(intent_fund_assets);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * @description 初始化异常布局
     */
    private void initAbnormalLayout(boolean isNetWork) {
        // isNetWork true shows the no-network image and text, false the no-data variant. The view
        // is inflated once and its holder cached in mAbnormalLayout's tag; later calls fetch the
        // holder from the tag and only change the image and text.
        AbnormalViewHolder abnormalViewHolder;

        if (!isAbnormal) {
            isAbnormal = true;
            // Inflated without a parent, then added to mAbnormalLayout on the next line.
            abnormalView = LayoutInflater.from(getActivity()).inflate(R.layout.view_abnormal, null, false);
            mAbnormalLayout.addView(abnormalView);
            abnormalViewHolder = new AbnormalViewHolder(abnormalView);
            //缓存holder
            mAbnormalLayout.setTag(abnormalViewHolder);
        } else {
            abnormalViewHolder = (AbnormalViewHolder) mAbnormalLayout.getTag();
        }

        // Set on every call; this fragment handles the retry tap in onRegainData.
        abnormalViewHolder.setOnRegainClickListener(this);

        if (isNetWork) {
            abnormalViewHolder.mAbnormalIv.setImageResource(R.drawable.ic_no_network);
            abnormalViewHolder.mAbnormalTv.setText(R.string.str_abnormal_nonetwork_explain);
        } else {
            abnormalViewHolder.mAbnormalIv.setImageResource(R.drawable.ic_no_data);
            abnormalViewHolder.mAbnormalTv.setText(R.string.str_abnormal_nocontent_explain);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests only when the fragment becomes visible; being hidden sends nothing.
        if (getUserVisibleHint()){
            getPurseList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPurseList();
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        switch (requestCode) {
            case REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST:
                break;
            case REQUEST_NETWORK_PURSE_LIST:
                // The dialog opened by getPurseList is dismissed before parsing, so it closes even
                // if parsing throws.
                dissmissDialog();
                if (mAssetsMainModelList.size() != 0) {
                    // Cleared before parsing, so a failed parse or an error result leaves the list
                    // empty.
                    mAssetsMainModelList.clear();
                }
                try {
                    PurseListBean purseListBean = new Gson().fromJson(response, PurseListBean.class);
                    // A result of 0 or less counts as a server error, and its message is shown.
                    // The list has already been cleared, so the view is refreshed with it too.
                    if (purseListBean.getResult() > 0) {
                        List<PurseListBean.DataBean> mDataBeanList = purseListBean.getData();
                        // The LinkedHashMap keeps wallet types in the order first seen. Because
                        // put replaces the value, each type maps to its last wallet, whose type
                        // picture and type name head the group.
                        Map<Integer, PurseListBean.DataBean> mDataBeanMap = new LinkedHashMap<>();
                        for (int i = 0; i < mDataBeanList.size(); i++) {
                            mDataBeanMap.put(mDataBeanList.get(i).getPursetypeid(),mDataBeanList.get(i));
                        }
                        // For each type, all wallets are scanned again in response order. For
                        // example, wallets A (type 1), B (type 2) and C (type 1) give group 1 with
                        // children A and C and detail text " A C", then group 2 with child B and
                        // detail text " B".
                        for (int typeid : mDataBeanMap.keySet()) {
                            AssetsMainModel assetsMainModel = new AssetsMainModel();
                            StringBuffer detailText = new StringBuffer();
                            List<AssetsMainModel.AssetsDetailModel> mAssetsDetailModelList = new ArrayList<>();
                            for (int i = 0; i < mDataBeanList.size(); i++) {
                                if (typeid == mDataBeanList.get(i).getPursetypeid()) {
                                    PurseListBean.DataBean mDataBean = mDataBeanList.get(i);
                                    detailText.append(" " + mDataBean.getPursename());
                                    AssetsMainModel.AssetsDetailModel assetsDetailModel = assetsMainModel.new AssetsDetailModel();
                                    assetsDetailModel.setId(mDataBean.getId()); //钱包id
                                    assetsDetailModel.setDataBean(mDataBean);
                                    assetsDetailModel.setSubitemText(mDataBean.getPursename());
                                    assetsDetailModel.setAmount(mDataBean.getBalance());
                                    assetsDetailModel.setSubitemAmount(mDataBean.getFreeze());
                                    assetsDetailModel.setBalanceformat(mDataBean.getBalanceformat());
                                    assetsDetailModel.setTransactionamount(mDataBean.getTransactionamount());
                                    assetsDetailModel.setPursetypeid(mDataBean.getPursetypeid());//钱包类型id
                                    mAssetsDetailModelList.add(assetsDetailModel);
                                }
                            }
                            // Group header values come from the last wallet of this type, as kept
                            // by the map above.
                            assetsMainModel.setImageResource(mDataBeanMap.get(typeid).getPursetypepic());
                            assetsMainModel.setTitleText(mDataBeanMap.get(typeid).getPursetypename());
                            assetsMainModel.setDetailText(detailText.toString());
                            // Every group starts out expanded.
                            assetsMainModel.setExpand(true);
                            assetsMainModel.setmAssetsDetailModelList(mAssetsDetailModelList);
                            mAssetsMainModelList.add(assetsMainModel);
                        }
                        Message message = new Message();
                        message.obj = mAssetsMainModelList;
                        message.what = 1100;
                        mHandler.sendMessage(message);
                    } else {
                        ToastUtils.showShort(purseListBean.getMessage());
                        mHandler.sendMessage(mHandler.obtainMessage(1100, mAssetsMainModelList));
                    }
                } catch (Exception ex) {
                    // A parse failure, or a null result that then throws on getResult, ends here
                    // with only a log line; no message is posted, so the layout is not updated.
                    LogUtils.e(ex.getMessage());
                }
                break;
        }
        // Logs the raw response for every request code, including 11.
        AppUtils.longlog(this.getClass().getName(), "onSuccessResponse== response = " + response + " requestCode = " + requestCode);
    }

    /**
     * Closing the dialog and showing the error layout both happen in handleMessage under case
     * 1101.
     */
    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        Message message = new Message();
        message.what = 1101;
        mHandler.sendMessage(message);
    }

    /**
     * Returns false, so the Handler also runs its own handleMessage, which does nothing for this
     * plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1100: //列表信息有数据了
                // An empty list, including one left by an error result, shows the no-data layout;
                // setting noNetwork to false stops the retry tap from requesting.
                if (((List) msg.obj).size() <= 0){
                    mAbnormalLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    //数据为空
                    noNetwork = false;
                    initAbnormalLayout(noNetwork);
                }else {
                    mAbnormalLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataChanged();
                    // Expands the first group; the list is non-empty in this branch, so index 0
                    // exists.
                    adapter.expandGroup(0);
                }
                break;
            case 1101: //列表获取失败  加载失败布局
                // The loading dialog opened by getPurseList is closed here on failure.
                dissmissDialog();
                //无网络
                noNetwork = true;
                mAbnormalLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                initAbnormalLayout(noNetwork);
                break;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When isLink is true the confirm button opens message as a URL in WebActivity; otherwise it
     * copies message to the clipboard.
     */
    private void showMessageDialog(String title, final String message, String button_msg, final boolean isLink) {
        // The cancel action only dismisses; the confirm action dismisses first and then acts on
        // message.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message) //message 可能是链接，可能是文字
                .addAction(getResources().getString(R.string.str_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(button_msg, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (isLink) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("to_web_view_url", message);
                            startActivity(intent);
                        } else {
                            //复制结果
                            ClipboardHelper.getInstance(getActivity()).copyText("Label", message);
                        }
                    }
                })
                .show();
    }

    /**
     * @description 点击重新请求
     */
    @Override
    public void onRegainData(View view) {
        //判断是否是无网络
        if (noNetwork) {
            // After an empty-list result noNetwork is false, so tapping retry then does nothing.
            getPurseList();
        }
    }

    /**
     * Holder for the logged-out header; ButterKnife fills its fields through
     * AssetsFragment$NotLogginViewHolder_ViewBinding.
     */
    class NotLogginViewHolder {
        @BindView(R.id.tv_view_asserts_login)
        TextView mTvLogin;
        @BindView(R.id.tv_view_asserts_register)
        TextView mTvRegister;

        NotLogginViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the logged-in header; ButterKnife fills its fields through
     * AssetsFragment$LogginViewHolder_ViewBinding.
     */
    class LogginViewHolder {
        // 扫一扫、支付二维码
        @BindView(R.id.linear_layout_pay_sweep)
        LinearLayout paySweep;
        @BindView(R.id.linear_layout_pay_code)
        LinearLayout payCode;

        LogginViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Drives the assets home screen: a banner carousel, a grid of currency balances, a message-tips
 * list, a grid of asset categories and a grid of pickup-order counts, plus click shortcuts to
 * payment, scanning and detail screens. Views are set up once per view creation. The banner is
 * fetched once there, while the balance, message and order-count requests run each time the page
 * becomes visible, on pull-to-refresh and on resume after a pause. All four responses come back
 * through one callback pair and are routed by request code. Each response then updates the list
 * field and adapter that its section shares with the click handlers.
 */
package com.dalrevel.cn.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.dalrevel.cn.R;
import com.dalrevel.cn.activity.AllDvCurrencyActivity;
import com.dalrevel.cn.activity.AllPassCardActivity;
import com.dalrevel.cn.activity.AssetsCategoryActivity;
import com.dalrevel.cn.activity.FundAssetDetailsActivity;
import com.dalrevel.cn.activity.MessageCenterActivity;
import com.dalrevel.cn.activity.ScanQrCodeActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.adapter.DvCurrencyAdapter;
import com.dalrevel.cn.adapter.MessageAdapter;
import com.dalrevel.cn.adapter.PassCardAdapter;
import com.dalrevel.cn.adapter.TakeGoodsAdapter;
import com.dalrevel.cn.adapter.model.AssetsTypeModel;
import com.dalrevel.cn.adapter.model.BannerModel;
import com.dalrevel.cn.adapter.model.ForwardMsgModel;
import com.dalrevel.cn.adapter.model.TakeGoodsNumModel;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.base.MyApplication;
import com.dalrevel.cn.bean.LogisticsBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.bean.TestBean;
import com.dalrevel.cn.bean.UrlParamsSplicingBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.DataUtils;
import com.dalrevel.cn.utils.PhotoUtils;
import com.dalrevel.cn.view.pagerecyclerview.SpacesItemDecoration;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 资产首页fragment
 */
public class NewAssetsFragment extends BaseFragment implements WebResponse, View.OnClickListener {

    /**
     * Views for the banner, the four lists and the two section headers whose visibility depends on
     * login state and response contents; initView and the network callbacks use them, so they must
     * be set before initView runs.
     */
    XBanner mXBanner;
    RecyclerView rv_dv_currency;
    RecyclerView rv_message;
    RecyclerView rv_passcard;
    LinearLayout ly_message_tips;
    LinearLayout ly_dv_currency_title;
    RecyclerView rv_take_goods;

    /**
     * Pull-to-refresh container; its refresh animation is ended by whichever response or failure
     * arrives first while isRefresh is set.
     */
    SmartRefreshLayout mSwipeRefresh;
    private View rootView;


    /**
     * Request code passed to startActivityForResult when the QR scanner is opened from the scan
     * shortcut.
     */
    private static final int INTENT_REQUEST_CODE_SCAN = 101;

    /**
     * Selects which list initRecyclerView builds; each constant maps to one RecyclerView, adapter
     * and click behavior.
     */
    enum RvAdapterType {
        DvCurrencyAdapter, MessageAdapter, PassCardAdapter, TakeGoodsAdapter
    }

    private PassCardAdapter mPassCardAdapter;
    private TakeGoodsAdapter mTakeGoodsAdapter;
    private DvCurrencyAdapter mDvCurrencyAdapter;

    private MessageAdapter mMessageAdapter;

    /**
     * Set only by the pull-to-refresh path, so a response can tell it must stop the refresh
     * header; it is cleared by the first response or failure that sees it.
     */
    private boolean isRefresh = false;
    /**
     * Balance items for the currency grid; the purse-list response replaces the whole reference,
     * and the grid's click listener reads this field at click time, so it always indexes the
     * current list.
     */
    private List<PurseListBean.DataBean> mDvList = new ArrayList<>();
    /**
     * Kept as the same object across message responses: it is cleared and refilled, then handed to
     * the adapter again.
     */
    private List<ForwardMsgModel.DataBean.ListmsgsBean> mMsgList = new ArrayList<>();
    /**
     * Server banners; empty until the banner response succeeds, so banner clicks do nothing while
     * the local default banners are shown.
     */
    private List<BannerModel.BannerBean> mBannerList = new ArrayList<>();
    private List<AssetsTypeModel> mAssetsTypeList = new ArrayList<>();
    /**
     * Pickup-order entries; the order-count response writes counts into indexes 0, 1 and 2, so the
     * list from DataUtils must hold at least three entries.
     */
    private List<LogisticsBean> mLogisticsBeanList = new ArrayList<>();

    /**
     * Distinct codes that let onSuccessResponse tell the four parallel requests apart, because all
     * of them report to this fragment.
     */
    private static final int REQUEST_NETWORK_BANNER = 0x18;
    private static final int REQUEST_NETWORK_PURSELIST = 0x19;
    private static final int REQUEST_NETWORK_HOME_MAIL_INFO = 0x1a;
    private static final int REQUEST_NETWORK_ORDER_PAGE_TYPE_NUM = 0x1b;
    /**
     * Set in onPause so onResume reloads data only after the fragment has actually been paused,
     * not on its first resume.
     */
    private boolean isPause = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_new_assets, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        // The banner is requested only here, once per view creation, while the other three
        // requests repeat on visibility, refresh and resume.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getBannerList(), REQUEST_NETWORK_BANNER, Params.getBannerList(2));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, shows the loading dialog and starts the purse-list,
        // message and order-count requests in parallel; the first response to arrive dismisses the
        // dialog.
        if (getUserVisibleHint()) {
            showLoading();
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseListUrl(), REQUEST_NETWORK_PURSELIST, Params.getPurseListParams(1));
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getHomeMailInfo(), REQUEST_NETWORK_HOME_MAIL_INFO, Params.getMainsParams("0"));
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getMyOrderPageTypeNum(), REQUEST_NETWORK_ORDER_PAGE_TYPE_NUM, Params.getMyOrderPageTypeNum());
        }
    }

    /**
     * Builds one list section; spanCount sets the grid columns for the three grid types and is
     * ignored for the message list, which uses a vertical linear layout. It is called once per
     * type from initView; calling it again would add another spacing decoration to the currency
     * grid.
     */
    private void initRecyclerView(RvAdapterType rvAdapterType, int spanCount) {
        // A new manager per call, because a RecyclerView cannot share its layout manager with
        // another one.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);

        if (rvAdapterType == RvAdapterType.DvCurrencyAdapter) {
            mDvCurrencyAdapter = new DvCurrencyAdapter(R.layout.item_dv_currency, mDvList);
            mDvCurrencyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), FundAssetDetailsActivity.class);
                // The clicked balance item is passed whole as an extra, so its bean type must be
                // something an Intent extra can carry.
                intent.putExtra("assetsDetailModel", mDvList.get(position));
                startActivity(intent);
            });
            rv_dv_currency.setLayoutManager(layoutManager);
            // Adds 10 and 10 for the first two spacing arguments and zero for the others, to space
            // the three-column currency cells.
            rv_dv_currency.addItemDecoration(new SpacesItemDecoration(10, 10, 0, 0));
            rv_dv_currency.setAdapter(mDvCurrencyAdapter);

        } else if (rvAdapterType == RvAdapterType.MessageAdapter) {
            // Starts with DataUtils' default messages so the tips list shows content before the
            // message response arrives.
            mMessageAdapter = new MessageAdapter(R.layout.item_message_tips, DataUtils.getDefaultMsg());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_message.setLayoutManager(linearLayoutManager);
            rv_message.setAdapter(mMessageAdapter);
            // Any message row opens the message center; the position is not used.
            mMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), MessageCenterActivity.class)));

        } else if (rvAdapterType == RvAdapterType.PassCardAdapter) {
            mPassCardAdapter = new PassCardAdapter(R.layout.item_pass_card, mAssetsTypeList);
            rv_passcard.setLayoutManager(layoutManager);
            rv_passcard.setAdapter(mPassCardAdapter);
            mPassCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Category and pickup shortcuts are shown to logged-out users but refuse to
                // navigate, showing a short toast instead.
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                Intent intent = new Intent(getActivity(), AssetsCategoryActivity.class);
                // The category value and display name come from the parsed category JSON, for
                // example chVal 1 for the first default entry.
                intent.putExtra("assets_category", mAssetsTypeList.get(position).getChVal());
                intent.putExtra("assets_category_name", mAssetsTypeList.get(position).getChName());
                startActivity(intent);
            });
        } else if (rvAdapterType == RvAdapterType.TakeGoodsAdapter) {
            // The field is replaced before the adapter is built, so the adapter and the
            // order-count response work on the same list object.
            mLogisticsBeanList = DataUtils.getLogisticsList();
            mTakeGoodsAdapter = new TakeGoodsAdapter(R.layout.item_pass_card, mLogisticsBeanList);
            rv_take_goods.setLayoutManager(layoutManager);
            rv_take_goods.setAdapter(mTakeGoodsAdapter);
            mTakeGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }

                // The row position becomes a one-based OrderStatus, so the first row sends "1" and
                // the third sends "3"; the header's "more" link sends "0" instead.
                String h5UrlParams = Params.getH5UrlParams(
                        new UrlParamsSplicingBean("OrderStatus", String.valueOf(position + 1)));
                String pickupRecord = SPUtils.getInstance("ue_token_preference_other_info")
                        .getString("sp_pickup_record_jump_url", "");
                // The pickup page address is read from preferences at click time, with the query
                // string appended after "?"; an empty stored value leaves only the query string.
                WebActivity.actionStart(getActivity(), pickupRecord + "?" + h5UrlParams);
            });
        }
    }


    /**
     * 初始化view
     */
    private void initView() {
        // initBanner shows the local default banner. The pass-card adapter must exist before
        // initAssetsCategory, which calls setNewData on it.
        initBanner(null);
        initRecyclerView(RvAdapterType.DvCurrencyAdapter, 3);
        initRecyclerView(RvAdapterType.MessageAdapter, 1);
        initRecyclerView(RvAdapterType.PassCardAdapter, 3);
        initRecyclerView(RvAdapterType.TakeGoodsAdapter, 3);

        initAssetsCategory();
        initSwipeRefresh();
        showNoLoginView();
    }

    /**
     * 未登录时显示的view
     */
    private void showNoLoginView() {
        if (!DataUtils.isLogin()) {
            ly_dv_currency_title.setVisibility(View.GONE);
            ly_message_tips.setVisibility(View.GONE);
            return;
        }
        ly_dv_currency_title.setVisibility(View.VISIBLE);
        ly_message_tips.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化banner
     */
    private void initBanner(List<? extends SimpleBannerInfo> mXBannerList) {
        // A null argument means the local default banners; a list means server banners already
        // copied into mBannerList.
        if (null == mXBannerList) {
            List list = DataUtils.getBannerList();
            mXBanner.setBannerData(list);
            // Local banners hold image resources on TestBean items and are loaded with the
            // application context; the list is raw, so each item is cast.
            mXBanner.loadImage((banner, model, view, position) ->
                    Glide.with(MyApplication.getInstance()).load(((TestBean) list.get(position)).getImgRes()).into((ImageView) view));
        } else {
            mXBanner.setBannerData(mXBannerList);
            // Server banners load their image address through the activity's Glide scope.
            mXBanner.loadImage((banner, model, view, position) ->
                    Glide.with(getActivity()).load(mXBannerList.get(position).getXBannerUrl()).into((ImageView) view));
        }

        // Keeps each page at full height while the pager scrolls, and the click handler below
        // resets the scale as well.
        mXBanner.setCustomPageTransformer((page, position) -> page.setScaleY(1f));
        mXBanner.setOnItemClickListener((banner, model, view, position) -> {
            // 恢复缩放值
            view.setScaleY(1f);
            // Navigates only when server banners are loaded and the clicked one has a jump
            // address.
            if (mBannerList.size() != 0 && null != mBannerList.get(position).getJumpurl()) {
                WebActivity.actionStart(getActivity(), "" + mBannerList.get(position).getJumpurl());
            }
        });
        mXBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Clips the banner to a rectangle with 30-pixel rounded corners that matches the
                // view's current size; setClipToOutline below enables the clipping.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0F);
            }
        });

        mXBanner.setClipToOutline(true);
    }

    /**
     * 下拉刷新
     */
    private void initSwipeRefresh() {
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading, then sets isRefresh so the first callback to
                // arrive finishes the refresh header.
                mSwipeRefresh.postDelayed(() -> {
                    isRefresh = true;
                    showLoading();
                    OkHttpUtils.getInstance().getStringWithParam(NewAssetsFragment.this, ApiHelper.getPurseListUrl(), REQUEST_NETWORK_PURSELIST, Params.getPurseListParams(1));
                    OkHttpUtils.getInstance().getStringWithParam(NewAssetsFragment.this, ApiHelper.getHomeMailInfo(), REQUEST_NETWORK_HOME_MAIL_INFO, Params.getMainsParams("0"));
                    OkHttpUtils.getInstance().getStringWithParam(NewAssetsFragment.this, ApiHelper.getMyOrderPageTypeNum(), REQUEST_NETWORK_ORDER_PAGE_TYPE_NUM, Params.getMyOrderPageTypeNum());
                }, 500);
            }
        });
    }

    /**
     * 初始化分类入口data
     */
    private void initAssetsCategory() {
        SPUtils spUtils = SPUtils.getInstance("ue_token_preference_other_info");
        // Category data is a JSON array cached in preferences under token_mall; missing and empty
        // values are both read as the empty string.
        String assetsCateGoryData = spUtils.getString("token_mall", "");
        // 本地缓存中无数据时使用默认分类
        if ("".equals(assetsCateGoryData)) {
            assetsCateGoryData = "[{\"chName\":\"实物\",\"chVal\":1,\"sort\":1,\"logo\":\"http://static.example/pic/tokenmall/shiwushangpin_icon@2x.png\",\"isDisplay\":\"true\",\"isValid\":\"true\"},{\"chName\":\"码券\",\"chVal\":0,\"sort\":2,\"logo\":\"http://static.example/pic/tokenmall/maquan_icon@2x.png\",\"isDisplay\":\"true\",\"isValid\":\"true\"},{\"chName\":\"充值券\",\"chVal\":2,\"sort\":3,\"logo\":\"http://static.example/pic/tokenmall/chongzhiquan_icon@2x.png\",\"isDisplay\":\"true\",\"isValid\":\"true\"}]";
        }
        // The field is replaced, and the category click listener reads this field at click time,
        // so clicks index the parsed list and not the earlier empty one.
        mAssetsTypeList = DataUtils.jsonToBeanList(assetsCateGoryData, AssetsTypeModel.class);
        mPassCardAdapter.setNewData(mAssetsTypeList);
    }


    @Override
    public void onSuccessResponse(Call call, String responseInfo, int requestCode) throws IOException {
        // Any of the three refresh responses stops the refresh header, so it may stop before the
        // other two responses have arrived.
        if (isRefresh) {
            mSwipeRefresh.finishRefresh();
            isRefresh = false;
        }
        // Every response dismisses the loading dialog, so it closes when the first of the parallel
        // requests completes.
        dissmissDialog();

        switch (requestCode) {
            case REQUEST_NETWORK_BANNER:
                BannerModel bannerModel = new Gson().fromJson(responseInfo, BannerModel.class);
                // Banners are replaced only on a positive result with data; otherwise the local
                // defaults stay on screen.
                if (bannerModel.getResult() > 0 && bannerModel.getData() != null) {
                    mBannerList.clear();
                    mBannerList.addAll(bannerModel.getData());
                    initBanner(mBannerList);
                }
                break;
            case REQUEST_NETWORK_PURSELIST:
                PurseListBean bean = new Gson().fromJson(responseInfo, PurseListBean.class);
                if (bean.getResult() > 0) {
                    // The server list replaces the field and is pushed to the adapter; the
                    // currency header is shown only when at least one balance comes back.
                    mDvList = bean.getData();
                    mDvCurrencyAdapter.setNewData(mDvList);
                    if (mDvList.size() > 0) {
                        ly_dv_currency_title.setVisibility(View.VISIBLE);
                    } else {
                        ly_dv_currency_title.setVisibility(View.GONE);
                    }
                }
                break;
            case REQUEST_NETWORK_HOME_MAIL_INFO:
                ForwardMsgModel forwardMsgModel = new Gson().fromJson(responseInfo, ForwardMsgModel.class);
                if (forwardMsgModel.getResult() > 0) {
                    // The list is cleared before the count is checked, so every branch below
                    // starts from an empty list.
                    List<ForwardMsgModel.DataBean.ListmsgsBean> listmsgsBeans = forwardMsgModel.getData().getListmsgs();
                    mMsgList.clear();
                    int msgNum;
                    // If the count fails the numeric check, its non-digit characters are stripped
                    // first, so a value such as "12+" parses as 12.
                    if (DataUtils.isNumeric(forwardMsgModel.getData().getNum())){
                        msgNum = Integer.valueOf(forwardMsgModel.getData().getNum());
                    }else {
                        msgNum = Integer.valueOf(forwardMsgModel.getData().getNum().replaceAll("[^0-9]", ""));
                    }

                    // With no messages and a zero count the tips section is hidden. A positive
                    // count shows the section, using the returned messages if there are any. With
                    // a positive count and no messages, it builds one entry from the unread text
                    // carrying the count. With a zero count, only the messages are shown and
                    // visibility is left unchanged.
                    if (listmsgsBeans.size() == 0 && msgNum == 0) {
                        ly_message_tips.setVisibility(View.GONE);
                    } else {
                        if (msgNum > 0) {
                            ly_message_tips.setVisibility(View.VISIBLE);
                            if (listmsgsBeans.size() > 0) {
                                mMsgList.addAll(listmsgsBeans);
                                mMessageAdapter.setNewData(mMsgList);
                            } else {
                                // The entry is built with -1 as its first value and the unread
                                // text as a string, then given the parsed count.
                                ForwardMsgModel.DataBean.ListmsgsBean listmsgsBean = new ForwardMsgModel.DataBean.ListmsgsBean(-1, forwardMsgModel.getData().getUnreadmsg() + "");
                                listmsgsBean.setUnReadNum(msgNum);
                                mMsgList.add(listmsgsBean);
                                mMessageAdapter.setNewData(mMsgList);
                            }
                        } else {
                            // Reached when the count is zero but messages exist.
                            mMsgList.addAll(listmsgsBeans);
                            mMessageAdapter.setNewData(mMsgList);
                        }
                    }
                }
                break;
            case REQUEST_NETWORK_ORDER_PAGE_TYPE_NUM:
                TakeGoodsNumModel pageTypeNumModel = new Gson().fromJson(responseInfo, TakeGoodsNumModel.class);
                if (pageTypeNumModel.getResult() > 0 && pageTypeNumModel.getData() != null) {
                    // Writes the three order counts into the first three pickup entries in order,
                    // then redraws, because the adapter holds this same list.
                    mLogisticsBeanList.get(0).setUnReadNum(pageTypeNumModel.getData().getAlreadypickupnum());
                    mLogisticsBeanList.get(1).setUnReadNum(pageTypeNumModel.getData().getShippednum());
                    mLogisticsBeanList.get(2).setUnReadNum(pageTypeNumModel.getData().getConfirmreceiptnum());
                    mTakeGoodsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailResponse(Call call, IOException exception, int requestCode) {
        // On failure, dismisses the dialog, shows a network-error toast and stops a pending
        // refresh, so the header cannot stay spinning.
        dissmissDialog();
        ToastUtils.showShort("网络出现异常");
        if (isRefresh) {
            mSwipeRefresh.finishRefresh();
            isRefresh = false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payment_code:   //付款码
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }

                // The payment-code address is stored Base64-encoded and decoded before use, with
                // the shared H5 query parameters appended after "?".
                SPUtils spUtils = SPUtils.getInstance("ue_token_preference_other_info");
                String payCode = spUtils.getString("sp_pay_code_url", "");

                WebActivity.actionStart(getActivity(), new String(EncodeUtils.base64Decode(payCode)) + "?" + Params.getH5UrlParams());
                break;
            case R.id.tv_receivables_code: //收款码
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                String receivableCode = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_receivable_code_url", "");
                // The receivable-code address is read as stored, without decoding.
                WebActivity.actionStart(getActivity(), receivableCode + "?" + Params.getH5UrlParams());
                break;
            case R.id.tv_scan:            //扫描
                // Below Android 6.0 there are no runtime permissions, so camera usability is
                // checked directly before the permission flow runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !PhotoUtils.cameraIsCanUse()) {
                    ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                    return;
                }
                // Asks for the camera permission group; the scanner opens only if it is granted,
                // and a denial shows the same camera-unavailable toast.
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(getActivity(), ScanQrCodeActivity.class);
                                // The scanner starts for a result under INTENT_REQUEST_CODE_SCAN.
                                startActivityForResult(intent, INTENT_REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                            }
                        })
                        .start();
                break;
            case R.id.tv_dv_more:    //更多dv币
                // The full currency list is the only shortcut here that does not require login.
                startActivity(new Intent(getActivity(), AllDvCurrencyActivity.class));
                break;
            case R.id.ly_message_tips:  //消息
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.ly_assets_more:                           //更多资产
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                startActivity(new Intent(getActivity(), AllPassCardActivity.class));
                break;
            case R.id.tv_more_pickuprecord:                       //提货中心
                if (!DataUtils.isLogin()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                // OrderStatus "0" opens the pickup page without the per-row status that the grid
                // rows send.
                String h5UrlParams = Params.getH5UrlParams(
                        new UrlParamsSplicingBean("OrderStatus", "0"));
                String pickupRecord = SPUtils.getInstance("ue_token_preference_other_info")
                        .getString("sp_pickup_record_jump_url", "");
                WebActivity.actionStart(getActivity(), pickupRecord + "?" + h5UrlParams);
                break;
            default:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay runs between onResume and onStop.
        mXBanner.startAutoPlay();
        // Reloads the three sections only when returning from a pause while the page is visible,
        // then clears the flag so the next resume waits for another pause.
        if (isPause && getUserVisibleHint()) {
            isPause = false;
            OkHttpUtils.getInstance().getStringWithParam(NewAssetsFragment.this, ApiHelper.getPurseListUrl(), REQUEST_NETWORK_PURSELIST, Params.getPurseListParams(1));
            OkHttpUtils.getInstance().getStringWithParam(NewAssetsFragment.this, ApiHelper.getHomeMailInfo(), REQUEST_NETWORK_HOME_MAIL_INFO, Params.getMainsParams("0"));
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getMyOrderPageTypeNum(), REQUEST_NETWORK_ORDER_PAGE_TYPE_NUM, Params.getMyOrderPageTypeNum());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next visible resume must refresh balances, messages and order counts.
        isPause = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay while the fragment is not visible; onResume starts it again.
        mXBanner.stopAutoPlay();
    }
}

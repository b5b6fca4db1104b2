/*
 * Shows one account passed in the intent under "assetsDetailModel": its balance, its frozen or
 * in-trading amount, a daily line chart, recent history and frozen records, and a row of action
 * buttons built from the comma-separated operation codes. initData copies the bean into fields,
 * reads the page URLs from preferences (asking for the config when any is empty), then builds the
 * top bar, lists, buttons, sub-account popup and tabs. onStart fires the account-detail and
 * history requests. All three network replies come back through onSuccessResponse, keyed by the
 * request-code constants, which updates fields and views; the sub-account reply is passed through
 * mHandler to handleMessage, which fills and toggles the popup. Button, popup-row and details taps
 * open other activities with the stored fields as extras.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.ChildAccountAdapter;
import com.dalrevel.cn.adapter.FrozenAssetDetailsAdapter;
import com.dalrevel.cn.adapter.FundAssetDetailsAdapter;
import com.dalrevel.cn.adapter.holder.AddChildAccountHolder;
import com.dalrevel.cn.adapter.model.FundAssetDetailsModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.AppConfig;
import com.dalrevel.cn.bean.ConfigBean;
import com.dalrevel.cn.bean.PurseInfoBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.bean.PurseListHisBean;
import com.dalrevel.cn.bean.SubPursesBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.listener.HttpRequestCallback;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.BlockchainUtils;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.UrlUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Implements WebResponse for the network replies, the holder and adapter listeners for the
 * sub-account popup, and Handler.Callback so that mHandler delivers its messages to handleMessage
 * on this object.
 */
public class FundAssetDetailsActivity extends BaseActivity implements WebResponse, AddChildAccountHolder.OnAddChildAccountClickListener, Handler.Callback, ChildAccountAdapter.MyItemClickListener {
    /**
     * Each request passes one of these codes to OkHttpUtils, and it comes back as requestCode, the
     * only value onSuccessResponse switches on, so the three must stay distinct.
     */
    private static final int NETWORK_REQUEST_PURSE_LIST_HIS = 10;// 账户明细接口
    private static final int NETWORK_REQUEST_SUB_PURSES = 11;// 子账户列表
    private static final int NETWORK_REQUEST_GET_PURSE = 12;// 账户详情

     /**
      * Passed as the second argument of Params.getPurseListHistoryParams in getData.
      */
     private String days = "7";
     private String typeid = "1";
     /**
      * Button labels indexed by operation code minus one; filled in initBottomLayout.
      */
     private String[] mPursePracticeStr;

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;//标题
    @BindView(R.id.details2)
    TextView mDetails2;// 查看详情按钮
    @BindView(R.id.contentLayout)
    RelativeLayout mContentLayout;
    @BindView(R.id.subAccountIv)
    ImageView mSubAccountIv;// 子账户
    @BindView(R.id.rv_account_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rv_frozen)
    RecyclerView rv_frozen;
    @BindView(R.id.noDataTv)
    TextView noDataTv;
    @BindView(R.id.balanceTv)
    TextView mTvBalance;
    @BindView(R.id.freezeTv)
    TextView mTvFreeze;
    @BindView(R.id.tv_shift_to)
    TextView mTvShiftTo;
    @BindView(R.id.tv_shipment)
    TextView mTvShipment;
    @BindView(R.id.tv_transfer_accounts)
    TextView mTvTransferAccounts;
    @BindView(R.id.ll_transfer_accounts)
    View mTransferAccountsDot;
    /**
     * 资产详情
     */
    private PurseListBean.DataBean mDataBean;
    private String mId;// id
    private String purseId;// 账户id
    private String purseName;// 账户名称
    private String balance;// 账户余额
    private String balanceformat;//外币账户余额
    private String freeze;// 冻结金额
    private String operation;// 操作权限
    private String pursepic;// 账户类型图片
    private String stockinurl;// 出入库页面（充值)
    private String pagetransfer;// 转账页面
    private String pagetransfers;// 多账户转账页面
    private String pagestockout;// 出库页面（提币）
    private String depositTip;// 充币页提示
    private String minPicUrl;// 面板图标地址
    private int pursetypeid;// 账户类型
    /**
     * Set from album_dp_45 in initPopupView; used as the add-account row height and subtracted
     * when the popup content height is capped in showPopView.
     */
    private int itemHeight;
    private String transactionamount;//交易中
    private PopupWindow mPopupWindow;

    private Handler mHandler;
    private AddChildAccountHolder mAddChildAccountHolder;
    private ChildAccountAdapter mChildAccountAdapter;
    private List<SubPursesBean.DataBean> mChildPurseList;
    private FundAssetDetailsAdapter mFundAssetDetailsAdapter;
    private FrozenAssetDetailsAdapter mFrozenAssetDetailsAdapter;
    /**
     * Both lists are created once in initRecyclerView and later cleared and refilled in place, so
     * the adapter built on mFundList keeps holding the same list object.
     */
    private List<FundAssetDetailsModel> mFundList, mFrozenList;
    private int purseIconLabelId;

    LineChart mChart;
    /**
     * onTabSelected compares the selected tab's text with these exact strings, so a text changed
     * here must also change there.
     */
    private String[] titles = new String[]{"最近历史", "最近冻结"};
    //图表的数据集合
    private List<PurseListHisBean.DataBean.PursedaystatisBean> pursedaystatis = new ArrayList<>();
    private List<PurseListHisBean.DataBean.PursehisBean> pursehisBeanList = new ArrayList<>();
    private List<PurseListHisBean.DataBean.PursehisBean> pursefreezehisBean = new ArrayList<>();
    RelativeLayout mChartLayout;
    RelativeLayout mLimitLayout;
    LinearLayout mBottomLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dp_asset;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);//设置透明状态栏沉淀式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android版本高于5.0
            QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏前景黑色
        }
        ButterKnife.bind(this);
        // Handler(Callback) binds to the looper of the thread running initView and routes every
        // message to handleMessage below.
        mHandler = new Handler(this);
    }

    @Override
    public void initData() {
        mDataBean = (PurseListBean.DataBean) getIntent().getSerializableExtra("assetsDetailModel");
        // The id, balance and freeze values are turned into strings by appending "", so a numeric
        // balance 12.5 becomes "12.5".
        mId = mDataBean.getId() + ""; // id
        purseId = mDataBean.getPurseid() + "";//账户id
        purseName = mDataBean.getPursename();//账户名称
        balance = mDataBean.getBalance() + "";//账户余额
        freeze = mDataBean.getFreeze() + "";//冻结金额
        operation = mDataBean.getOperation();//账户权限
        pursepic = mDataBean.getPursepic();//图标
        pursetypeid = mDataBean.getPursetypeid();//账户类型
        balanceformat = mDataBean.getBalanceformat();//外币账户专有字段
        transactionamount = mDataBean.getTransactionamount();//外币账户专有字段

        // Index 1 of the getPurseIcon result is stored as purseIconLabelId. This class only assigns
        // it and never reads it.
        purseIconLabelId = BlockchainUtils.getPurseIcon(purseName)[1];

        // All six page settings come from the "ue_token_preference_other_info" file with "" as
        // default, so an unset key counts as empty in the check below.
        stockinurl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_stockin_url", "");
        minPicUrl = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_minpic_url", "");

        pagetransfer = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_transfer", "");
        pagetransfers = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_transfers", "");
        pagestockout = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockout", "");
        depositTip = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_deposittip", "");

        // 如果存储的URL为空，从接口获取配置信息
        if (ObjectUtils.isEmpty(stockinurl) || ObjectUtils.isEmpty(minPicUrl)
                || ObjectUtils.isEmpty(pagetransfer)
                || ObjectUtils.isEmpty(pagetransfers)
                || ObjectUtils.isEmpty(pagestockout)
                || ObjectUtils.isEmpty(depositTip)) {
            // Runs when any single value is empty. The callback replaces all six fields with
            // Base64-decoded config values but writes nothing back to preferences, so the check
            // repeats on the next opening; on failure the fields keep what was read.
            AppConfig.getConfigBean(new HttpRequestCallback() {
                @Override
                public void requestSuccess(Object result) throws Exception {
                    ConfigBean.DataBean data = (ConfigBean.DataBean) result;
                    stockinurl = new String(EncodeUtils.base64Decode(data.getStockinurl()));//解码
                    minPicUrl = new String(EncodeUtils.base64Decode(data.getMinpicurl()));
                    pagetransfer = new String(EncodeUtils.base64Decode(data.getPagetransfer()));
                    pagetransfers = new String(EncodeUtils.base64Decode(data.getPagetransfers()));
                    pagestockout = new String(EncodeUtils.base64Decode(data.getPagestockout()));
                    depositTip = new String(EncodeUtils.base64Decode(data.getDeposittip()));
                }

                @Override
                public void requestFail(String msg) throws Exception {
                }
            });
        }
        //判断底部操作面板是否有操作权限，没有去掉底部高度间距
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.album_dp_45);
        // Only a real operation string reserves the bottom-bar height: null, "" and the literal
        // text "null" all give margin 0, while "1,2" gives a margin of the album_dp_45 pixel size.
        if (!"".equals(operation) && operation != null && !"null".equals(operation)) {
            layout.bottomMargin = dimensionPixelSize;
        } else {
            layout.bottomMargin = 0;
        }
        mContentLayout.setLayoutParams(layout);
        // Order matters: initRecyclerView creates the lists and adapter that the history reply
        // fills, and initBottomLayout needs operation and minPicUrl set above.
        initTopBar();
        initRecyclerView();
        // 初始化底部面部
        LogUtils.dTag("operation==", "operation== " + operation);
        initBottomLayout();
        initPopupView();
        initTabLayout();
    }

    /**
     * 请求余额变动记录
     */
    private void getData() {
        // The loading dialog shown here is closed by dissmissDialog in either reply callback; the
        // reply is handled under NETWORK_REQUEST_PURSE_LIST_HIS.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseListHistoryUrl(0),
                NETWORK_REQUEST_PURSE_LIST_HIS, Params.getPurseListHistoryParams(purseId, days, "0", 0));
    }

    /**
     * 子账户
     */
    private void getSubPurses() {
        // Called only from a tap on the sub-account icon; the reply reaches handleMessage, which
        // opens the popup.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSubPursesUrl(),
                NETWORK_REQUEST_SUB_PURSES, Params.getSubPursesParams(purseId));
    }

    /**
     * 账户详情
     */
    private void getPurse() {
        // Called from onStart, so the balance and freeze at the top are fetched again each time
        // the screen becomes visible, for example after returning from a transfer page.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseUrl(),
                NETWORK_REQUEST_GET_PURSE, Params.getPurseParams(purseId));
    }

    /**
     * 往底部 按钮 加入数据
     *
     * @param colorid   色
     * @param iconurl   icon图标地址
     * @param btnString 按钮文字
     * @param btnTag    按钮类型
     */
    private void addBottomBtn(int colorid, String iconurl, String btnString, int btnTag) {
        // Each button is a TextView centred in its own RelativeLayout cell; the cell, not the
        // TextView, holds the tag and the click listener.
        final TextView button = new TextView(this);
        button.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setCompoundDrawablePadding(10);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(this, R.color.app_color_common_white));
        button.setTextSize(14);

        RelativeLayout btnLayout = new RelativeLayout(this);
        // Width 0 with weight 1 gives every cell an equal share of mBottomLayout; with three
        // permitted codes each cell takes one third of the width.
        btnLayout.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1));
        btnLayout.setGravity(Gravity.CENTER);
        btnLayout.addView(button);
        btnLayout.setBackgroundColor(ContextCompat.getColor(this, colorid));
        // 加载图标并进行缩放
        GlideApp.with(this).asBitmap().load(iconurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int iconSize = getResources().getDimensionPixelSize(R.dimen.picMeasure);
                LogUtils.dTag("openBidevent==", "openBidevent== spacingInPixels = " + iconSize);
                Bitmap bitmap = zoomBitmap(resource, iconSize, iconSize);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                // 缩放后的图片
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });
        button.setText(btnString);// 设置按钮文字
        // The tag carries the operation code; the click handler casts it back to int and hands it
        // to bottomStartActivity, so tags and switch cases must use the same numbers.
        btnLayout.setTag(btnTag);//设置按钮类型
        btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int btId = (int) v.getTag();
                bottomStartActivity(btId);
            }
        });

        mBottomLayout.addView(btnLayout);// 添加按钮
    }
    private void initTabLayout() {
        // Two tabs are added without text and the listener is attached before the titles are set;
        // onTabSelected ignores a tab whose text is null.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tablayout.newTab();
            tablayout.addTab(tab);
        }
        // Height 0 hides the selection underline; the selected state is shown only by the tab's
        // own text styling.
        tablayout.setSelectedTabIndicatorHeight(0);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getText() == null) {
                    return;
                } else {
                    String tabName = tab.getText().toString().trim();
                    if (tabName.equals("最近历史")) {
                        mDetails2.setVisibility(View.VISIBLE);
                        // Both tabs feed the same mFundAssetDetailsAdapter; the frozen tab only
                        // swaps its data to mFrozenList, and INVISIBLE on the details link keeps
                        // its space so the layout does not shift.
                        mFundAssetDetailsAdapter.setNewData(mFundList);
                        if (mFundList.size() == 0) {
                            noDataTv.setVisibility(View.VISIBLE);
                        } else {
                            noDataTv.setVisibility(View.GONE);
                        }
                    } else if (tabName.equals("最近冻结")) {
                        mDetails2.setVisibility(View.INVISIBLE);
                        mFundAssetDetailsAdapter.setNewData(mFrozenList);
                        if (mFrozenList.size() == 0) {
                            noDataTv.setVisibility(View.VISIBLE);
                        } else {
                            noDataTv.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout添加列表
        for (int i = 0; i < titles.length; i++) {
            // titles holds two entries to match the two tabs added above, so getTabAt(i) has a tab
            // for every index used here.
            tablayout.getTabAt(i).setText(titles[i]);
        }
    }

    /**
     * 底部按钮面板 跳转
     *
     * @param btId
     */
    private void bottomStartActivity(int btId) {
        // Codes come from the button tags set in addBottomBtn; a code with no case does nothing.
        switch (btId) {
            case 1://入库
                // The query is built from the record id mId, not purseId, and appended after "?"
                // to stockinurl, which may have been replaced by the config callback.
                toWebActivity(stockinurl + "?" + UrlUtils.getUrlParamsByMap(Params.getStockParams(mId)));

                break;
            case 2://出库

                Intent routOIntent = new Intent(this, ShipmentNewActivity.class);
                // The balance and freeze strings are the current fields, which a getPurse reply
                // may already have refreshed.
                routOIntent.putExtra("balance", balance);
                routOIntent.putExtra("purseId", purseId);
                routOIntent.putExtra("purseName", purseName);
                routOIntent.putExtra("freeze", freeze);
                routOIntent.putExtra("pagestockout", pagestockout);
                routOIntent.putExtra("pursepic", pursepic);
                startActivity(routOIntent);
                break;
            case 3://转账
                Intent routTIntent = new Intent(this, SingleTransferAccountsActivity.class);
                // Cases 3, 6, 7 and 8 pass the whole mDataBean; its balance is updated by the
                // account-detail reply.
                routTIntent.putExtra("assetsDetailModel", mDataBean);
                routTIntent.putExtra("pagetransfer", pagetransfer);
                routTIntent.putExtra("pagetransfers", pagetransfers);
                startActivity(routTIntent);
                break;
            case 4:// 账户历史 账户类型history_type
                Intent routHIntent = new Intent(this, HistoryActivity.class);
                routHIntent.putExtra("purseId", purseId);
                routHIntent.putExtra("historyType", Constant.STOCK_OUT_HIS);
                routHIntent.putExtra("pursetypeid", pursetypeid);
                startActivity(routHIntent);
                break;
            case 5:
                Intent inoutIntent = new Intent(this, CNVRechargeActivity.class);
                startActivity(inoutIntent);
                break;
            case 6://外币账户兑换
                Intent exchange = new Intent(this, ExchangeActivity.class);
                exchange.putExtra("assetsDetailModel", mDataBean);
                startActivity(exchange);
                break;
            case 7://外币账户 充币
                Intent chargeMoneyIntent = new Intent(this, ChargeMoneyActivity.class);
                chargeMoneyIntent.putExtra("assetsDetailModel", mDataBean);
                chargeMoneyIntent.putExtra("depositTip", depositTip);
                startActivity(chargeMoneyIntent);
                break;
            case 8://外币账户 提币
                Intent mentionMoneyIntent = new Intent(this, MentionMoneyActivity.class);
                mentionMoneyIntent.putExtra("assetsDetailModel", mDataBean);
                startActivity(mentionMoneyIntent);
                break;
        }
    }

    /**
     * Builds one bottom button per permitted code. For operation "1,3,4" it adds the stock-in,
     * transfer and history buttons, with icons minPicUrl + "1.png", "3.png" and "4.png" and
     * colours at indices 0, 2 and 3.
     */
    private void initBottomLayout() {
        // 不同账户操作按钮:
        int[] hexColorid;
        String[] bottomBtnStr;
        int colorid_1, colorid_2, colorid_3, colorid_4, colorid_5, colorid_6, colorid_7, colorid_8;
        colorid_1 = R.color.color_app_theme;
        colorid_2 = R.color.cambridgeBlueColor;
        colorid_3 = R.color.saxeBlueColor;
        colorid_4 = R.color.colorPrimary;
        colorid_5 = R.color.color_app_theme;
        colorid_6 = R.color.color_app_theme;
        colorid_7 = R.color.color_app_theme;
        colorid_8 = R.color.cambridgeBlueColor;
        // Index is operation code minus one, the same order as the labels in mPursePracticeStr.
        hexColorid = new int[]{
                colorid_1,  //  入库
                colorid_2,  //  出库
                colorid_3,  //  转账
                colorid_4,  //  账户历史
                colorid_5,  //  充值
                colorid_6,  //  兑换
                colorid_7,  //  充币
                colorid_8   //  提币
        };
        String stockInStr = getResources().getString(R.string.stock_title_txt);
        String shipmentStr = getResources().getString(R.string.str_shipment_btn);
        String transferStr = getResources().getString(R.string.transfer_accounts_txt);
        String historyStr = getResources().getString(R.string.str_stockout_history);
        String rechargeStr = getResources().getString(R.string.str_recharge);
        String exchangeStr = getResources().getString(R.string.str_exchange);
        String chargeMoneyStr = getResources().getString(R.string.str_charge_money);
        String mentionMoneyStr = getResources().getString(R.string.str_mention_money);
        // The array order is the button-code order 1 to 8, and it must stay aligned with
        // hexColorid and with the cases in bottomStartActivity.
        mPursePracticeStr = new String[]{stockInStr, shipmentStr, transferStr, historyStr, rechargeStr, exchangeStr, chargeMoneyStr, mentionMoneyStr};
        // 没有操作权限时不添加按钮
        if (this.operation == null) {
            return;
        }
        // 判断权限
        String[] split = this.operation.split(",");
        for (int i = 0; i < split.length; i++) {
            try {
                int operationCode = Integer.parseInt(split[i]);
                // This only caps the upper bound. A code of 0 or below passes the check, and
                // mPursePracticeStr[operationCode - 1] then throws ArrayIndexOutOfBoundsException,
                // which the NumberFormatException catch does not handle. Valid codes are 1 to 8.
                if (operationCode <= mPursePracticeStr.length) {
                    String btnStr = mPursePracticeStr[operationCode - 1];
                    // The icon file is named by the code itself, so code 2 loads minPicUrl +
                    // "2.png".
                    String bottomIconUrl = minPicUrl + operationCode + ".png"; // 获取底部图标名称
                    addBottomBtn(hexColorid[operationCode - 1], bottomIconUrl, btnStr, operationCode);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化标题
     */
    private void initTopBar() {
        // 显示标题
        mTopbar.setTitle(purseName);
        // Account type 3 shows balanceformat and the in-trading amount, relabels the two actions
        // as charge and mention, shows the transfer label and its dot, and hides the sub-account
        // icon; other types show balance and freeze and keep the icon.
        String freezeStr;
        if (pursetypeid == 3) {
            mSubAccountIv.setVisibility(View.GONE);
            freezeStr = getString(R.string.str_in_trading) + " " + transactionamount;
            mTvShiftTo.setText(getString(R.string.str_charge_money));
            mTvShipment.setText(getString(R.string.str_mention_money));
            mTvTransferAccounts.setVisibility(View.VISIBLE);
            mTransferAccountsDot.setVisibility(View.VISIBLE);
            mTvBalance.setText(balanceformat);
        } else {
            mTvShiftTo.setText(getString(R.string.str_shift_to));
            mTvShipment.setText(getString(R.string.rollout));
            mTvTransferAccounts.setVisibility(View.GONE);
            mTransferAccountsDot.setVisibility(View.GONE);
            mSubAccountIv.setVisibility(View.VISIBLE);// 显示子账户
            freezeStr = getString(R.string.str_freeze) + " " + freeze;
            mTvBalance.setText(balance);
        }
        mTvFreeze.setText(freezeStr);
        // 添加返回按钮
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.details2, R.id.subAccountIv,})
    public void onViewClicked(View view) {
        // 获取点击控件id
        int id = view.getId();
        // The details link opens HistoryActivity with Constant.MIAN_PURSE_HIS, while bottom code 4
        // uses Constant.STOCK_OUT_HIS; the sub-account icon only starts a request, and the popup
        // opens when its reply arrives.
        switch (id) {
            case R.id.details2://查看详情
                Intent intent = new Intent(this, HistoryActivity.class);
                intent.putExtra("purseId", purseId);
                intent.putExtra("historyType", Constant.MIAN_PURSE_HIS);
                intent.putExtra("pursetypeid", pursetypeid);
                startActivity(intent);
                break;
            case R.id.subAccountIv:
                getSubPurses();// 获取子账户
                break;
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag("onSuccessResponse==", "onSuccessResponse== response = " + response);
        // The loading dialog is closed before parsing, for every request code.
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_PURSE_LIST_HIS:
                PurseListHisBean purseListHisBean = new Gson().fromJson(response, PurseListHisBean.class);
                int resultcode = purseListHisBean.getResult();
                // For all three replies a result above zero means success; otherwise the server
                // message is shown as a toast.
                if (resultcode > 0) {
                    PurseListHisBean.DataBean data = purseListHisBean.getData();
                    // The lists replace the fields by reference; refreshRecyclerview then copies
                    // the history into mFundList. The chart is redrawn only when daily stats are
                    // non-empty, so an empty reply leaves the earlier chart as it was.
                    this.pursehisBeanList = data.getPursehis();
                    pursefreezehisBean = data.getPursefreezehis();
                    this.pursedaystatis = data.getPursedaystatis();
                    refreshRecyclerview(pursehisBeanList);
                    if (pursedaystatis.size() != 0) {
                        setLineChart();
                    }
                    // An empty frozen history empties mFrozenList too.
                    if (pursefreezehisBean != null) {
                        fillFrozenData(pursefreezehisBean);
                    }
                } else {
                    ToastUtils.showShort(purseListHisBean.getMessage());
                }
                break;
            case NETWORK_REQUEST_SUB_PURSES:
                SubPursesBean subPursesBean = new Gson().fromJson(response, SubPursesBean.class);
                int result = subPursesBean.getResult();
                if (result > 0) {
                    try {
                        List<SubPursesBean.DataBean> data = subPursesBean.getData();
                        // The sub-account list goes through mHandler instead of being used here;
                        // handleMessage fills the adapter and toggles the popup. If building or
                        // sending the message throws, the server message is shown instead.
                        Message msg = new Message();
                        msg.what = Constant.HANDLER_MESSAGE_WHAT_1100;
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    } catch (Exception ie) {
                        ie.printStackTrace();
                        ToastUtils.showShort(subPursesBean.getMessage());
                    }
                } else {
                    ToastUtils.showShort(subPursesBean.getMessage());
                }
                break;
            case NETWORK_REQUEST_GET_PURSE:
                PurseInfoBean purseInfoBean = new Gson().fromJson(response, PurseInfoBean.class);
                int resultcode2 = purseInfoBean.getResult();
                if (resultcode2 > 0) {
                    PurseInfoBean.DataBean data = purseInfoBean.getData();
                    if (data != null) {
                        // The balance is also written into mDataBean so that later intents
                        // carrying the bean see it. freeze now takes the formatted freeze value,
                        // and the display branch mirrors initTopBar.
                        balance = data.getBalance();
                        mDataBean.setBalance(balance);
                        freeze = data.getFreezevalueformat();
                        balanceformat = data.getBalanceformat();
                        transactionamount = data.getTransactionamount();
                        String freezeStr;
                        if (pursetypeid == 3) {
                            mTvBalance.setText(balanceformat);
                            freezeStr = getString(R.string.str_in_trading) + " " + transactionamount;

                        } else {
                            mTvBalance.setText(balance);
                            freezeStr = getString(R.string.str_freeze) + " " + freeze;
                        }
                        mTvFreeze.setText(freezeStr);

                    }


                } else {
                    ToastUtils.showShort(purseInfoBean.getMessage());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // A failure only closes the loading dialog; the views keep their earlier values and no
        // message is shown.
        dissmissDialog();
    }

    /**
     * 填充冻结数据
     *
     * @param recyclerviewBean
     */
    private void fillFrozenData(List<PurseListHisBean.DataBean.PursehisBean> recyclerviewBean) {
        // Rebuilds mFrozenList in place with state, title, freeze amount, time and balance after;
        // no adapter is notified, and the rows appear when the frozen tab is next selected and
        // hands this list to the adapter.
        if (mFrozenList != null) {
            mFrozenList.clear();
        }
        for (int j = 0; j < recyclerviewBean.size(); j++) {
            PurseListHisBean.DataBean.PursehisBean pursehisBean = recyclerviewBean.get(j);
            FundAssetDetailsModel fundAssetDetailsModel = new FundAssetDetailsModel();
            fundAssetDetailsModel.setState(pursehisBean.getState());

            fundAssetDetailsModel.setTitle(pursehisBean.getTitle());
            fundAssetDetailsModel.setFreezeamount(pursehisBean.getFreezeamount());
            fundAssetDetailsModel.setCreatetime(pursehisBean.getCreatetime());
            fundAssetDetailsModel.setBalanceafterformat(pursehisBean.getBalanceafterformat());
            mFrozenList.add(fundAssetDetailsModel);
        }
    }

    private void refreshRecyclerview(List<PurseListHisBean.DataBean.PursehisBean> recyclerviewBean) {
        // Rebuilds mFundList in place. Type 3 takes the formatted amount and balance-after fields,
        // other types the plain ones; every row is marked to show its balance.
        if (mFundList != null) {
            mFundList.clear();
        }
        for (int j = 0; j < recyclerviewBean.size(); j++) {
            PurseListHisBean.DataBean.PursehisBean pursehisBean = recyclerviewBean.get(j);
            FundAssetDetailsModel fundAssetDetailsModel = new FundAssetDetailsModel();
            String money;
            String balanceafter;
            if (pursetypeid == 3) {
                money = pursehisBean.getBalanceformat();
                balanceafter = pursehisBean.getBalanceafterformat();
            } else {
                money = pursehisBean.getBalance();
                balanceafter = pursehisBean.getBalanceafter();
            }

            fundAssetDetailsModel.setBalanceafterformat(pursehisBean.getBalanceafterformat());
            fundAssetDetailsModel.setWithdrawDeposit(pursehisBean.getTitle());
            fundAssetDetailsModel.setTimeWithdraw(pursehisBean.getCreatetime());
            fundAssetDetailsModel.setTypeid(pursehisBean.getTypeid());
            fundAssetDetailsModel.setMoney(money);
            fundAssetDetailsModel.setBalanceafter(balanceafter);
            fundAssetDetailsModel.setIsShowBalance(true);
            if (pursehisBean.getRemarks() != null) {
                fundAssetDetailsModel.setRemarks(pursehisBean.getRemarks());
            } else {
                fundAssetDetailsModel.setRemarks(null);
            }
            // A missing node name or code counts as empty.
            if (ObjectUtils.isEmpty(pursehisBean.getNodename()) && ObjectUtils.isEmpty(pursehisBean.getNodecode())) {
                fundAssetDetailsModel.setTradingPartner(null);
            } else if (!ObjectUtils.isEmpty(pursehisBean.getNodename()) && pursehisBean.getNodecode() == null) {
                fundAssetDetailsModel.setTradingPartner("交易对象: " + pursehisBean.getNodename());
            } else {
                fundAssetDetailsModel.setTradingPartner("交易对象: " + pursehisBean.getNodename() + "(" + pursehisBean.getNodecode() + ")");
            }
            mFundList.add(fundAssetDetailsModel);
        }
        // The empty hint is shown when the rebuilt history has no rows, then the adapter is told
        // its list changed.
        if (mFundList.size() <= 0) {
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setVisibility(View.GONE);
        }
        mFundAssetDetailsAdapter.notifyDataSetChanged();

    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView() {
        // Must run before any history reply, because refreshRecyclerview and fillFrozenData add to
        // these lists and notify the adapter without checking for null.
        mFundList = new ArrayList<>();
        mFrozenList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFundAssetDetailsAdapter = new FundAssetDetailsAdapter(mFundList);
        //初始化冻结页面数据
        mFrozenAssetDetailsAdapter = new FrozenAssetDetailsAdapter(0, new ArrayList<>());
        rv_frozen.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_frozen.setAdapter(mFrozenAssetDetailsAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        noDataTv.setVisibility(View.GONE);
        mRecyclerView.setAdapter(mFundAssetDetailsAdapter);
    }

    /**
     * 初始化子账户弹窗
     */
    private void initPopupView() {
        View popupView = null;
        // On the first call the holder is null, so the layout is inflated and the holder is stored
        // as its tag.
        if (mAddChildAccountHolder == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.add_child_account_popup, null);
            mAddChildAccountHolder = new AddChildAccountHolder(popupView);
            popupView.setTag(mAddChildAccountHolder);
        } else {
            mAddChildAccountHolder = (AddChildAccountHolder) popupView.getTag();
        }
        mAddChildAccountHolder.setOnAddChildAccountClickListener(this);
        mChildAccountAdapter = new ChildAccountAdapter(this);
        mAddChildAccountHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAddChildAccountHolder.mRecyclerView.setAdapter(mChildAccountAdapter);
        mChildAccountAdapter.setMyItemClickListener(this);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.album_dp_45);
        mAddChildAccountHolder.mRecyclerView.setMinimumHeight(itemHeight);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a background drawable together let taps outside the
        // popup and the back key dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    private void showPopView() {
        if (mPopupWindow == null) {
            initPopupView();
        }
        // A tap while the popup is showing closes it instead of repositioning it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            int[] location = new int[2];
            mSubAccountIv.getLocationOnScreen(location);
            int x = location[0];
            int imgWidth = SizeUtils.getMeasuredWidth(mSubAccountIv);
            RelativeLayout.LayoutParams arrowLp = (RelativeLayout.LayoutParams) mAddChildAccountHolder.mArrowUp.getLayoutParams();
            // The arrow's left margin is the icon's screen x minus half its measured width: x 900
            // with width 60 gives 870.
            arrowLp.leftMargin = x - imgWidth / 2;
            mAddChildAccountHolder.mArrowUp.setLayoutParams(arrowLp);
            int height = SizeUtils.getMeasuredHeight(mAddChildAccountHolder.mPopupLayout);
            int screenHeight = ScreenUtils.getScreenWidth();
            // When the measured popup height exceeds the limit taken from
            // ScreenUtils.getScreenWidth(), the popup layout is capped to that limit and the
            // content area to the limit minus one itemHeight row.
            if (height > screenHeight) {
                RelativeLayout.LayoutParams popupLayoutLp = (RelativeLayout.LayoutParams) mAddChildAccountHolder.mPopupLayout.getLayoutParams();
                popupLayoutLp.height = screenHeight;
                mAddChildAccountHolder.mPopupLayout.setLayoutParams(popupLayoutLp);
                mAddChildAccountHolder.mContentLayout.setBackgroundResource(R.drawable.white_circular_bead_shape);
                RelativeLayout.LayoutParams contentLayoutLp = (RelativeLayout.LayoutParams) mAddChildAccountHolder.mContentLayout.getLayoutParams();
                contentLayoutLp.height = screenHeight - itemHeight;
                mAddChildAccountHolder.mContentLayout.setLayoutParams(contentLayoutLp);
            }
            RelativeLayout.LayoutParams addLp = (RelativeLayout.LayoutParams) mAddChildAccountHolder.mAddAccountLayout.getLayoutParams();
            addLp.height = itemHeight;
            mAddChildAccountHolder.mAddAccountLayout.setLayoutParams(addLp);
            mAddChildAccountHolder.mAddAccountLayout.setBackgroundResource(R.drawable.white_circular_bead_shape);
            // Width is the screen width minus 20dp, placed at x 10dp, leaving 10dp on each side; y
            // is the icon's screen top plus its height, just below it.
            mPopupWindow.setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20));
            mPopupWindow.showAtLocation(mSubAccountIv, Gravity.NO_GRAVITY, SizeUtils.dp2px(10), location[1] + mSubAccountIv.getHeight());
        }
    }


    @Override
    public void onAddChildAccountClick(View v) {
        // Closes the popup if it is open, then opens AddChildPurseActivity for this purseId.
        if (mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        Intent intent = new Intent(this, AddChildPurseActivity.class);
        intent.putExtra("purseId", purseId);
        startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only HANDLER_MESSAGE_WHAT_1100 is handled; returning false tells Handler the message was
        // not consumed, so Handler's own handleMessage also runs.
        switch (msg.what) {
            case Constant.HANDLER_MESSAGE_WHAT_1100:
                mChildPurseList = (List<SubPursesBean.DataBean>) msg.obj;
                mChildAccountAdapter.setData(mChildPurseList);
                showPopView();
                break;
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The whole child list is handed over through the UEDataManager singleton, and the tapped
        // index, sent under "postion", refers to that list.
        mPopupWindow.dismiss();
        UEDataManager.getInstance().setChildPurseList(mChildPurseList);
        Intent intent = new Intent(this, ChildPurseAssetActivity.class);
        intent.putExtra("postion", position);
        intent.putExtra("purseId", purseId);
        intent.putExtra("purseName", purseName);
        intent.putExtra("pagetransfer", pagetransfer);
        intent.putExtra("pagetransfers", pagetransfers);
        intent.putExtra("pursepic", pursepic);
        intent.putExtra("pursetypeid", pursetypeid);
        intent.putExtra("assetsDetailModel", mDataBean);

        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 刷新账户信息和明细
        getPurse();
        getData();
    }

    /**
     * 打开webActivity
     */
    private void toWebActivity(String urlAllToBase64) {
        // The full URL, query included, is passed to WebActivity under "to_web_view_url".
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("to_web_view_url", urlAllToBase64);
        startActivity(intent);
    }

    /**
     * 加载按钮的icon图片，并加载到相应TextView中
     *
     * @param iconUrl  图片路径
     * @param textView
     */
    private void openBidevent(final TextView textView, String iconUrl, String btnStr) {
        // Does the same icon load and scaling as addBottomBtn, but for an existing TextView: the
        // text is set at once and the icon when the bitmap arrives.
        GlideApp.with(this).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int iconSize = getResources().getDimensionPixelSize(R.dimen.picMeasure);
                LogUtils.dTag("openBidevent==", "openBidevent== spacingInPixels = " + iconSize);
                Bitmap bitmap = zoomBitmap(resource, iconSize, iconSize);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                // 缩放后的图片
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });
        textView.setText(btnStr);// 设置按钮文字
    }

    /**
     * 根据指定的宽度和高度对图片进行缩放处理
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        // The width and height are scaled apart, so the aspect ratio is not kept: 96×48 to 48×48
        // gives sx 0.5, sy 1.0 and a 48×48 result; the filter flag smooths the scaling.
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = ((float) targetWidth / bw);
        float sy = ((float) targetHeight / bh);
        m.postScale(sx, sy);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, m, true);
        return bitmap;
    }


    /**
     * Configures the axes and feeds generateDataLine(30) into mChart; onSuccessResponse calls it
     * only when there are daily points.
     */
    private void setLineChart() {

        //                不显示描述
        mChart.getDescription().setEnabled(false);
        //                背景网格
        mChart.setDrawGridBackground(false);
        //                右侧Y轴
        mChart.getAxisRight().setEnabled(false);
//        设置支持触屏手势
        mChart.setTouchEnabled(true);
//        触屏可拖拽
        mChart.setDragEnabled(true);
//        不支持缩放，支持拖拽
        mChart.setScaleEnabled(false);

        //x轴属性
        XAxis xAxis = mChart.getXAxis();
        //        x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //        x轴设置
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        //        x轴绘制label
        xAxis.setLabelCount(6, false);
        //设置x轴值的转换 此处转换为月/日
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rebuilds every label on each call by parsing "yyyy-MM-dd HH:mm:ss".
                // Calendar.MONTH is zero-based, so a March time gives 2 + 1 = 3 and a "3/day"
                // label. The value picks an index modulo the count: with 7 points, value 8 gives
                // index 1.
                String[] split = new String[pursedaystatis.size()];
                for (int i = 0; i < pursedaystatis.size(); i++) {
                    String createtime = pursedaystatis.get(i).getCreatetime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(createtime);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        split[i] = (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                return String.valueOf(split[(int) value % split.length]);
            }


        });
        mChart.getLegend().setEnabled(false);
//        y轴显示左侧
        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        //y轴label绘制在chart外部
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //不绘制Y轴网格线
        yAxis.setDrawGridLines(false);

        yAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Y labels are blanked, while the axis line is still drawn.
                return "";
            }
        });

        // 30 only goes into the dataset labels, and the legend is disabled, so it does not appear
        // on screen.
        mChart.setData(generateDataLine(30));
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);
        mChart.setNoDataText(getResources().getString(R.string.no_data));
        mChart.animateX(750);
        mChart.setExtraLeftOffset(-15);
        mChart.fitScreen();
        // The window is fixed at six x units, and with more points dragging scrolls it, since
        // scaling is off.
        mChart.setVisibleXRange(6, 6);
        mChart.invalidate();
    }


    /**
     * Entry x is the list index, so the value formatters can map entry.getX() back to
     * pursedaystatis. Type 3 draws txsxf, cb and tx; other types draw sr and zc. Values go through
     * Float.parseFloat, so a non-numeric field throws NumberFormatException.
     */
    private LineData generateDataLine(int cnt) {

        //折线图的数据集合
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        ArrayList<Entry> values1 = new ArrayList<Entry>();

        int color;
        if (pursedaystatis.size() != 0) {
            // With no stats the colour stays 0, fully transparent; inside the loop it is set to
            // the same colour on each pass.
            color = 0;
            for (int i = 0; i < pursedaystatis.size(); i++) {
                float value;
                if (pursetypeid == 3) {
                    color = getResources().getColor(R.color.redColor1);
                    value = Float.parseFloat(pursedaystatis.get(i).getTxsxf());
                } else {
                    color = getResources().getColor(R.color.azureColor);
                    value = Float.parseFloat(pursedaystatis.get(i).getSr());
                }
                values1.add(new Entry(i, value));
            }
        } else {
            color = 0;
        }
        LineDataSet d = new LineDataSet(values1, "New DataSet " + cnt + ", (" + 1 + ")");
        d.setLineWidth(2.5f);// 折线的宽度
        d.setCircleRadius(0f);//设置折线点的圆点的大小 设置为没有圆点
        d.setHighlightEnabled(false);//关闭标示线 就是横纵标示线
        d.setColor(color);//折线的颜色
        d.setDrawValues(true);//是否显示折线的值
        d.setDrawCircles(false);//显不显示圆点
        d.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String result = "";
                if (pursetypeid == 3) {
                    result = result + pursedaystatis.get((int) entry.getX()).getTxsxf();
                } else {
                    result = result + pursedaystatis.get((int) entry.getX()).getSr();
                }
                // Labels show the raw field text, but any value at or below zero is printed as
                // "0": an sr of "-3.5" shows "0".
                if (value <= 0) {
                    result = "0";
                }
                return result;
            }
        });

        sets.add(d); // add the datasets
        int color1 = 0;
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        for (int i = 0; i < pursedaystatis.size(); i++) {
            float value;
            if (pursetypeid == 3) {
                color1 = getResources().getColor(R.color.azureColor);
                value = Float.parseFloat(pursedaystatis.get(i).getCb());
            } else {
                color1 = getResources().getColor(R.color.cambridgeBlueColor);
                value = Float.parseFloat(pursedaystatis.get(i).getZc());
            }

            values2.add(new Entry(i, value));
        }
        // create a dataset and give it a type
        d = new LineDataSet(values2, "New DataSet " + cnt + ", (" + 2 + ")");
        d.setLineWidth(2.5f);
        d.setCircleRadius(0f);
        d.setColor(color1);
        d.setHighlightEnabled(false);
        d.setDrawCircles(false);
        d.setDrawValues(true);
        d.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String result = "";
                if (pursetypeid == 3) {
                    result = result + pursedaystatis.get((int) entry.getX()).getCb();
                } else {
                    result = result + pursedaystatis.get((int) entry.getX()).getZc();
                }
                // The second line prints its raw text, negatives included, with no zero clamp.
                return result;
            }
        });
        sets.add(d); // add the datasets

        // Only type 3 gets a third line; its colour is set inside the loop, so with no points it
        // stays 0.
        if (pursetypeid == 3) {
            int color2 = 0;
            ArrayList<Entry> values3 = new ArrayList<Entry>();
            for (int i = 0; i < pursedaystatis.size(); i++) {
                float value = Float.parseFloat(pursedaystatis.get(i).getTx());
                values3.add(new Entry(i, value));
                color2 = getResources().getColor(R.color.cambridgeBlueColor);
            }
            // create a dataset and give it a type
            d = new LineDataSet(values3, "New DataSet " + cnt + ", (" + 3 + ")");
            d.setLineWidth(2.5f);
            d.setCircleRadius(0f);
            d.setColor(color2);
            d.setHighlightEnabled(false);
            d.setDrawCircles(false);
            d.setDrawValues(true);
            d.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    String result = "";
                    result = result + pursedaystatis.get((int) entry.getX()).getTx();
                    return result;
                }
            });
            sets.add(d); // add the datasets
        }


        // The sets keep their build order: the first line, the second, then the type-3 line when
        // present.
        return new LineData(sets);
    }
}

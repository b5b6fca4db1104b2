/*
 * Shows one of four history lists, chosen by the "historyType" extra, and loads more as the user
 * reaches the bottom. getData sets the loading flag and requests the current page.
 * onSuccessResponse maps each record into a FundAssetDetailsModel, recomputes hasMore and, after
 * the layout pass, fetches again if the list still cannot scroll. The scroll listener and that
 * post are the two paths that advance page, and both check loading and hasMore so a second request
 * is not sent while one is out.
 */
package com.dalrevel.cn.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.FundAssetDetailsAdapter;
import com.dalrevel.cn.adapter.model.FundAssetDetailsModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PurseListHisBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 记录:historyType 为 Constant 的 0 主钱包 / 1 子钱包 / 2 出库 / 3 CNV 充值记录。
 * 充值记录按页(pageindex)加载;其余按天数加载,每翻一页多取 PAGE_DAYS 天。滑到底部(或未占满一屏)时加载下一页。
 */
public class HistoryActivity extends BaseActivity implements WebResponse {

    private static final int NETWORK_REQUEST_HISTORY = 10;
    /**
     * Page size for the CNV recharge list; a reply with fewer rows marks the last page.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * Days added per page for the other lists: page 1 asks for 30 days, page 3 for 90.
     */
    private static final int PAGE_DAYS = 30;

    private RecyclerView mRecyclerView;
    private FundAssetDetailsAdapter mAdapter;
    private List<FundAssetDetailsModel> mList = new ArrayList<>();
    private String purseId;
    private int historyType;
    /**
     * Read from the "pursetypeid" extra with -1 as the default; the value 3 switches the money
     * fields to their formatted variants.
     */
    private int pursetypeid;
    /**
     * Starts at 1, is advanced before each follow-up request and is never reset.
     */
    private int page = 1;
    /**
     * loading blocks a second request while one is out; hasMore stops paging once a reply shows no
     * further rows or an error.
     */
    private boolean loading, hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mRecyclerView = findViewById(R.id.rv_history);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to scrolling toward the end, and canScrollVertically(1) being
                // false means the last row is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    page++;
                    getData();
                }
            }
        });
    }

    @Override
    public void initData() {
        purseId = getIntent().getStringExtra("purseId");
        // Missing extras fall back to the main purse history, with a null purse id.
        historyType = getIntent().getIntExtra("historyType", Constant.MIAN_PURSE_HIS);
        pursetypeid = getIntent().getIntExtra("pursetypeid", -1);

        QMUITopBar topBar = findViewById(R.id.topbar);
        int[] titles = {R.string.str_history_main, R.string.str_history_child, R.string.str_stockout_history, R.string.str_history_cnv};
        // An out-of-range historyType falls back to the first title, e.g. 7 shows the main purse
        // title. The request below still uses the raw value.
        topBar.setTitle(titles[historyType >= 0 && historyType < titles.length ? historyType : 0]);
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());

        mAdapter = new FundAssetDetailsAdapter(mList);
        mAdapter.setEmptyView(getEmptyView(R.mipmap.no_data_view, getString(R.string.no_data), ContextCompat.getColor(this, R.color.textColor2), 15));
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        loading = true;
        showLoading();
        Map<String, String> params;
        if (historyType == Constant.CHARGE_CNV_HIS) {
            String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
            // CNV recharge history pages by node id, page number and page size, with both numbers
            // sent as strings.
            params = Params.getChargeCNVListHistoryParams(nodeId, page + "", PAGE_COUNT + "");
        } else {
            // Other types send the purse id and a day count of PAGE_DAYS times page, e.g. "60" on
            // page 2.
            params = Params.getPurseListHistoryParams(purseId, PAGE_DAYS * page + "", "0", historyType);
        }
        // ApiHelper picks the endpoint from historyType, so one request code serves all four
        // lists.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseListHistoryUrl(historyType), NETWORK_REQUEST_HISTORY, params);
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        dissmissDialog();
        loading = false;
        PurseListHisBean bean = new Gson().fromJson(response, PurseListHisBean.class);
        // An error reply ends paging so scrolling does not keep requesting; the server message is
        // shown.
        if (bean.getResult() <= 0) {
            ToastUtils.showShort(bean.getMessage());
            hasMore = false;
            return;
        }
        // Missing data or a missing record list counts as an empty page.
        List<PurseListHisBean.DataBean.PursehisBean> his = bean.getData() == null || bean.getData().getPursehis() == null
                ? new ArrayList<>() : bean.getData().getPursehis();
        int before = mList.size();
        if (historyType == Constant.CHARGE_CNV_HIS) {
            // For example, 20 rows allow another request and 19 end paging; rows are appended
            // after the existing ones.
            hasMore = his.size() >= PAGE_COUNT;
        } else {
            // 按天数取时每页包含前面的记录,整表替换
            mList.clear();
            // Day windows only grow, so more rows than last time means the wider window found
            // something new. Example: 12 rows at 30 days, then 12 again at 60 days gives 12 > 12,
            // which is false, so paging stops.
            hasMore = his.size() > before;
        }
        for (PurseListHisBean.DataBean.PursehisBean h : his) {
            FundAssetDetailsModel model = new FundAssetDetailsModel();
            model.setWithdrawDeposit(h.getTitle());
            model.setTimeWithdraw(h.getCreatetime());
            model.setTypeid(h.getTypeid());
            // pursetypeid 3 shows the formatted balance strings and any other value the plain
            // ones; balanceafterformat is kept in every case.
            model.setMoney(pursetypeid == 3 ? h.getBalanceformat() : h.getBalance());
            model.setBalanceafter(pursetypeid == 3 ? h.getBalanceafterformat() : h.getBalanceafter());
            model.setBalanceafterformat(h.getBalanceafterformat());
            model.setIsShowBalance(true);
            model.setRemarks(h.getRemarks());
            if (!TextUtils.isEmpty(h.getNodename())) {
                // The partner line shows the node name, with the node code in parentheses when one
                // exists; it is skipped when the name is empty.
                model.setTradingPartner(getString(R.string.str_history_partner, h.getNodename() + (TextUtils.isEmpty(h.getNodecode()) ? "" : "(" + h.getNodecode() + ")")));
            }
            mList.add(model);
        }
        mAdapter.notifyDataSetChanged();
        // 一页未占满屏幕时无法上滑,直接取下一页
        mRecyclerView.post(() -> {
            if (hasMore && !loading && !mRecyclerView.canScrollVertically(1)) {
                page++;
                getData();
            }
        });
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        // Clearing loading lets a later scroll send another request.
        loading = false;
        ToastUtils.showShort(R.string.network_anomaly_please_again);
    }
}

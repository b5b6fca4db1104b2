/*
 * Displays a purchase-order table split into pages of ten rows, with a horizontal strip of
 * page-number buttons under it. initView binds the views, sets up the top bar, the vertical table
 * list and the paging helper, and gives the page strip its layout. initData then builds 100 rows
 * from fixed values, computes the page models and wires both adapters. Row data and page models
 * are handed over through the UEDataManager singleton, and the page list there is stored again
 * each time the selected page changes. Tapping a page button scrolls the table to that page and
 * marks only that button as selected.
 */
package com.dalrevel.cn.activity;

import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.PageNumBottonAdapter;
import com.dalrevel.cn.adapter.PurchaseDetailAdapter;
import com.dalrevel.cn.adapter.model.PageNumBottonModel;
import com.dalrevel.cn.adapter.model.PurchaseDetailTableModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.view.pagerecyclerview.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买订单详情
 */
public class PurchaseDetailActivity extends BaseActivity {

    TextView stateTv;
    TextView currencyTv;
    TextView quantityBtn;
    TextView typeBtn;
    TextView timeBtn;
    RecyclerView mTableRecyclerView;
    LinearLayout tableLayout;
    Button mNextPageBtn;
    RecyclerView mPageNumRecyclerView;
    Button mPreviousPageBtn;
    RelativeLayout mFootPageLayout;
    QMUITopBar mTopbar;
    private DividerItemDecoration vDividerItemDecoration = null;

    private PagingScrollHelper mScrollHelper;
    private PurchaseDetailAdapter mPurchaseDetailAdapter;
    private LinearLayoutManager vLinearLayoutManager = null;
    private PageNumBottonAdapter mPageNumBottonAdapter;
    private List<PurchaseDetailTableModel> mPurchaseDetailTableList = new ArrayList<>();
    private List<PageNumBottonModel> pageSumList = new ArrayList<>();

    /**
     * Zero-based index of the selected page button; the scroll helper takes the one-based page
     * number.
     */
    private int pageCurrent = 0;    //  初始化当前页数为0

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_detail;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        /**
         * 设置状态栏为白色模式
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Binding must come before the init helpers below, which all use bound view fields;
        // initTableLayout also creates mScrollHelper, which initData needs.
        ButterKnife.bind(this);
        initTopBar();
        initTableLayout();
        initBottomPagerView();
    }

    @Override
    public void initData() {

        // Rows must be built and stored before the table adapter is created, and page models
        // before the page adapter, because neither adapter is given a list directly.
        getTableData();
        mPurchaseDetailAdapter = new PurchaseDetailAdapter(this);
        mTableRecyclerView.setAdapter(mPurchaseDetailAdapter);
        // Hands the table list to the paging helper, which later scrolls it when setPageNum is
        // called from a page-button click.
        mScrollHelper.setUpRecycleView(mTableRecyclerView);
        getPageNumData();
        // The adapter is created with null data and reads the page list from UEDataManager, which
        // getPageNumData stored just above.
        mPageNumBottonAdapter = new PageNumBottonAdapter(this, null);
        mPageNumRecyclerView.setAdapter(mPageNumBottonAdapter);
        mPageNumBottonAdapter.setOnItemClickListener(new PageNumBottonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // position is zero-based and page numbers are one-based: tapping the third button
                // gives position 2, setPageNum(3), and index 2 marked selected.
                pageCurrent = position;
                mScrollHelper.setPageNum(pageCurrent + 1);
                ToastUtils.showShort("mPageNumBottonAdapter = " + position);

                LogUtils.dTag("mPageNumBottonAdapter==", "mPageNumBottonAdapter = " + position);

                setPageCurrentView(pageCurrent);
            }
        });

    }


    private void initTopBar() {
        // The left back button finishes the activity with no result set.
        mTopbar.setTitle(R.string.purchase_details_title);
        //设置返回按钮
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }



    /**
     * 购买订单table数据
     */
    private void getTableData() {
        // Builds exactly 100 rows. i % 3 picks one of three fixed variants: i = 1 uses case 1, i =
        // 2 uses case 2 and i = 3 uses case 0. Each row's type is its own number i.
        for (int i = 1; i <= 100; i++) {
            PurchaseDetailTableModel mTableModel = new PurchaseDetailTableModel();
            switch (i % 3) {
                case 0:
                    mTableModel.setStateDra(R.mipmap.icon_succeed_right);
                    mTableModel.setCurrencyUnit("BTC");
                    mTableModel.setQuantity("4.85654846");
                    mTableModel.setType(i + "");
                    mTableModel.setTime("2018-06-12 12:45");
                    break;
                case 1:
                    mTableModel.setStateDra(R.mipmap.icon_failure_wrong);
                    mTableModel.setCurrencyUnit("BTH");
                    mTableModel.setQuantity("5.85654847");
                    mTableModel.setType(i + "");
                    mTableModel.setTime("2018-06-13 12:46");
                    break;
                case 2:
                    mTableModel.setStateDra(R.mipmap.icon_failure_wrong);
                    mTableModel.setCurrencyUnit("BTH");
                    mTableModel.setQuantity("6.85654848");
                    mTableModel.setType(i + "");
                    mTableModel.setTime("2018-06-14 12:47");
                    break;
            }
            mPurchaseDetailTableList.add(mTableModel);
        }
        // Shared through UEDataManager, which is where PurchaseDetailAdapter gets its rows.
        UEDataManager.getInstance().setPurchaseDetailTableList(mPurchaseDetailTableList);
    }

    private void initTableLayout() {
        mScrollHelper = new PagingScrollHelper();
        vDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        vLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mTableRecyclerView.setLayoutManager(vLinearLayoutManager);
        mTableRecyclerView.addItemDecoration(vDividerItemDecoration);
    }

    /**
     * 获取pageNum数量
     */
    private void getPageNumData() {
        // 每页10条记录，不足一页的部分也算一页
        double count = mPurchaseDetailTableList.size() / 10.0;
        // Rounds up. 100 rows give 10.0, which makes 10 pages with no increment. 95 rows would
        // give 9.5, truncated to 9 and raised to 10. An empty list gives 0 pages and no buttons.
        int pageCount = (int) count;
        if (count > pageCount) {
            pageCount = pageCount + 1;
        }
        LogUtils.dTag("initBottomPagerView==", "initBottomPagerView== getPageCount = " + pageCount);
        for (int i = 1; i <= pageCount; i++) {

            PageNumBottonModel mPageNumBottonModel = new PageNumBottonModel();
            mPageNumBottonModel.setPageNum(i);
            // Page 1 starts selected, matching the initial pageCurrent of 0.
            if (i == 1) {
                mPageNumBottonModel.setIsPage(true);
            } else {
                mPageNumBottonModel.setIsPage(false);
            }
            // Appends without clearing pageSumList, so this relies on being called only once, as
            // initData does.
            pageSumList.add(mPageNumBottonModel);
        }
        UEDataManager.getInstance().setPageSumList(pageSumList);
    }

    private void initBottomPagerView() {
        mPageNumRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Marks only the button at index pageCurrent as selected and clears the rest, then stores the
     * list again and refreshes the page adapter so the strip redraws. A pageCurrent outside 0 to
     * size-1 leaves no button selected.
     */
    private void setPageCurrentView(int pageCurrent) {
        for (int i = 0; i < pageSumList.size(); i++) {
            PageNumBottonModel mPageNumBottonModel = pageSumList.get(i);
            if (i == pageCurrent) {
                mPageNumBottonModel.setIsPage(true);
            } else {
                mPageNumBottonModel.setIsPage(false);
            }
        }

        UEDataManager.getInstance().setPageSumList(pageSumList);
        mPageNumBottonAdapter.notifyDataSetChanged();
    }
}

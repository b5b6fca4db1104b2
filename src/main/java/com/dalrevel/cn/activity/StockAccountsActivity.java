/*
 * Builds a top-up screen with six fixed amount cards in a three-column grid, two toggle buttons,
 * and two wallet lists: a two-column grid and a vertical strip. The strip and grid contents depend
 * on which toggle is active. initView binds the views, sets the layout managers and styles the
 * toggles. initData relies on those bound RecyclerViews: it fills the lists, attaches adapters and
 * installs item-click handlers. The shared isUEWallet flag is read by initWallet, getWalletData
 * and getWalletStripData, and onViewClicked flips it and reruns all three. Each list builder also
 * passes its list to UEDataManager.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.AmountCardAdapter;
import com.dalrevel.cn.adapter.WalletStripAdapter;
import com.dalrevel.cn.adapter.WalletsAdapter;
import com.dalrevel.cn.adapter.model.AmountCardModel;
import com.dalrevel.cn.adapter.model.WalletStripModel;
import com.dalrevel.cn.adapter.model.WalletsModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.view.pagerecyclerview.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StockAccountsActivity extends BaseActivity {


    @BindView(R.id.rootFundInfoStockLayout)
    FrameLayout mRootFundInfoStockLayout;
    @BindView(R.id.selectMoneyTv)
    TextView selectMoneyTv;
    @BindView(R.id.cardRecyclerView)
    RecyclerView mCardRecyclerView;
    @BindView(R.id.customSumTv)
    TextView customSumTv;
    @BindView(R.id.customSumEt)
    EditText customSumEt;
    @BindView(R.id.customSumBtn)
    Button customSumBtn;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.customSumDetailsTv)
    TextView customSumDetailsTv;
    @BindView(R.id.customSumLayout)
    RelativeLayout customSumLayout;
    @BindView(R.id.surplusQuotaTv)
    TextView surplusQuotaTv;
    @BindView(R.id.thisWeekRemainQuotaTv)
    TextView thisWeekRemainQuotaTv;
    @BindView(R.id.nextWeekRemainQuotaTv)
    TextView nextWeekRemainQuotaTv;
    @BindView(R.id.remainQuotaLayout)
    LinearLayout remainQuotaLayout;
    @BindView(R.id.annotationTv)
    TextView annotationTv;
    @BindView(R.id.detailsTv)
    TextView detailsTv;
    @BindView(R.id.detailsLayout)
    RelativeLayout detailsLayout;
    @BindView(R.id.surplusQuotaLayout)
    RelativeLayout surplusQuotaLayout;
    @BindView(R.id.topUpSumLayout)
    RelativeLayout topUpSumLayout;
    @BindView(R.id.selectStockWayTv)
    TextView selectStockWayTv;
    @BindView(R.id.ueWalletBtn)
    TextView mUeWalletBtn;
    @BindView(R.id.dignityBtn)
    TextView mDignityBtn;
    @BindView(R.id.walletLayout)
    RelativeLayout walletLayout;
    @BindView(R.id.wayRecyclerView)
    RecyclerView mWayRecyclerView;
    @BindView(R.id.walletRecyclerView)
    RecyclerView mWalletRecyclerView;
    @BindView(R.id.selectWalletLayout)
    RelativeLayout selectWalletLayout;

    @BindView(R.id.topUpCodeTypeTv)
    TextView topUpCodeTypeTv;
    @BindView(R.id.svcTv)
    TextView svcTv;
    @BindView(R.id.svcDetailsTv)
    TextView svcDetailsTv;
    @BindView(R.id.svcIv)
    ImageView svcIv;
    @BindView(R.id.svcLayout)
    RelativeLayout svcLayout;
    @BindView(R.id.stockWayLayout)
    RelativeLayout stockWayLayout;

    @BindView(R.id.clickBtn1)
    Button clickBtn1;
    @BindView(R.id.clickBtn2)
    Button clickBtn2;
    @BindView(R.id.clickBtnLayout)
    RelativeLayout clickBtnLayout;

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;


    /**
     * Root of item_fund_info, inflated and added into mRootFundInfoStockLayout once per initView
     * call.
     */
    private View mFundInfoView;

    /**
     * Null until getAmountCard runs; the card click handler reads it by adapter position.
     */
    private List<AmountCardModel> denominationList;
    private AmountCardAdapter mAmountCardAdapter;
    private WalletsAdapter                  mWalletsAdapter;
    /**
     * Created once and then cleared and refilled in place by getWalletData, so this field keeps
     * the same list object; the grid click handler indexes it.
     */
    private List<WalletsModel> mWalletsModelList = new ArrayList<>();

    private WalletStripAdapter              mWalletStripAdapter;
    private List<WalletStripModel> mWalletStripModelList = new ArrayList<>();

    /**
     * Starts true, so the first screen shows the ueWalletBtn styling and the three-entry wallet
     * lists; false switches to dignityBtn styling and six entries.
     */
    private boolean isUEWallet = true;

    /**
     * 如果我们要改变状态栏字体颜色，则状态栏需要使用透明或者半透明类型。在底层实现上，若设置状态栏字体为黑色，
     * 必须先让 Activity 支持状态栏着色，因为状态栏字体颜色要改变必须给状态栏添加半透明或者全透明着色；
     * 若设置状态栏字体为白色，Activity 则可以不支持状态栏着色，但为了防止支持状态栏着色机型切换字体颜色出现问题，
     * 也建议在设置状态栏白色字体前，为状态栏添加全透明着色.
     */
    @Override
    public void initView() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //将状态栏文字颜色设置为深色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        // Must come before any use of a bound field below, since all of them are null until this
        // call.
        ButterKnife.bind(this);

        initTopBar();
        // With a null parent the inflated root's layout attributes are not applied; addView then
        // gives it the FrameLayout's default params.
        mFundInfoView = LayoutInflater.from(this).inflate(R.layout.item_fund_info, null);
        mRootFundInfoStockLayout.addView(mFundInfoView);

        // Layout managers and decorations are set here, before initData attaches adapters; each
        // call adds another decoration, so these run once.
        addCardLayout();
        // Applies the default isUEWallet styling to the two toggle buttons before the lists are
        // filled.
        initWallet();
        addWalletsLayout();
        addWalletStripLayout();
    }

    @Override
    public void initData() {
        // Builds denominationList first so the click handler below can index it.
        getAmountCard();
        mAmountCardAdapter = new AmountCardAdapter();
        mCardRecyclerView.setAdapter(mAmountCardAdapter);
        mAmountCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes the adapter shows cards in the same order as denominationList; the
                // tapped card's presented text is then toasted and logged.
                AmountCardModel amountCardModel = denominationList.get(position);
                ToastUtils.showShort(amountCardModel.getPresented());
                LogUtils.dTag("mAmountCardAdapter", "getDenomination = " + amountCardModel.getDenomination()
                        + " getPresented = " + amountCardModel.getPresented());
            }
        });

        getWalletData();
        mWalletsAdapter = new WalletsAdapter();
        mWayRecyclerView.setAdapter(mWalletsAdapter);
        mWalletsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-selection: only the tapped row ends up selected. For example, tapping
                // position 2 of 3 sets rows 0 and 1 false and row 2 true.
                boolean              isEnable;
                for (int i = 0; i < mWalletsModelList.size(); i++) {
                    isEnable = i == position;
                    mWalletsModelList.get(i).setSelected(isEnable);
                }
                // A full refresh is used because up to two rows change state: the old selection
                // and the new one.
                adapter.notifyDataSetChanged();
            }
        });

        // The strip keeps its own selection flags, so choosing a row here does not change the grid
        // above.
        getWalletStripData();
        mWalletStripAdapter = new WalletStripAdapter(this);
        mWalletRecyclerView.setAdapter(mWalletStripAdapter);
        mWalletStripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isEnable;
                for (int i = 0; i < mWalletStripModelList.size(); i++) {
                    isEnable = i == position;
                    mWalletStripModelList.get(i).setSelected(isEnable);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Receives clicks from clickBtn1, dignityBtn and ueWalletBtn and switches on the view id.
     */
    @OnClick({R.id.clickBtn1, R.id.dignityBtn, R.id.ueWalletBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clickBtn1:
                // Opens PurchaseDetailActivity without passing any extras.
                startActivity(new Intent(StockAccountsActivity.this, PurchaseDetailActivity.class));
                break;
            case R.id.ueWalletBtn:

                // The flag must be set before initWallet and the two builders, because all three
                // read it.
                isUEWallet = true;

                initWallet();

                // Rebuilding resets the selection to the first wallet, even when the already
                // active toggle is tapped again.
                getWalletData();
                mWalletsAdapter.notifyDataSetChanged();

                getWalletStripData();
                mWalletStripAdapter.notifyDataSetChanged();


                break;
            case R.id.dignityBtn:

                // Same sequence as the ueWalletBtn case, with the flag cleared so the six-entry
                // lists and the dignityBtn styling are used.
                isUEWallet = false;

                initWallet();

                getWalletData();
                mWalletsAdapter.notifyDataSetChanged();

                getWalletStripData();
                mWalletStripAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * 初始化Toolbar标题
     */
    private void initTopBar(){
        // Sets the title and adds a back button that simply finishes this activity.
        mTopbar.setTitle(R.string.stock_title_txt);

        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Three cards per row, with the same spacing pixel value passed to all four
     * SpacesItemDecoration arguments.
     */
    private void addCardLayout() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mCardRecyclerView.setLayoutManager(gridLayoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        mCardRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels));

    }

    /**
     * Styles the two toggles from isUEWallet. The active one gets the border background,
     * theme-colour text and full parent height; the other gets the blue background, white text and
     * the fixed album_dp_30 height.
     */
    private void initWallet() {
        int height = getResources().getDimensionPixelSize(R.dimen.album_dp_30);
        // These casts need both buttons to sit directly in a RelativeLayout, or they throw
        // ClassCastException.
        RelativeLayout.LayoutParams ueLayoutParams = (RelativeLayout.LayoutParams) mUeWalletBtn.getLayoutParams();
        RelativeLayout.LayoutParams dignityLayoutParams = (RelativeLayout.LayoutParams) mDignityBtn.getLayoutParams();
        if (isUEWallet) {
            mUeWalletBtn.setBackgroundResource(R.drawable.border_circular_bead_shape_2);
            mDignityBtn.setBackgroundResource(R.drawable.blue_circular_bead_shape_2);

            mUeWalletBtn.setTextColor(ContextCompat.getColor(this, R.color.color_app_theme));
            mDignityBtn.setTextColor(ContextCompat.getColor(this, R.color.durban_White));

            ueLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            // setLayoutParams is called after changing the height so the new size is laid out.
            mUeWalletBtn.setLayoutParams(ueLayoutParams);
            dignityLayoutParams.height = height;
            mDignityBtn.setLayoutParams(dignityLayoutParams);
        } else {
            mUeWalletBtn.setBackgroundResource(R.drawable.blue_circular_bead_shape_2);
            mDignityBtn.setBackgroundResource(R.drawable.border_circular_bead_shape_2);

            mUeWalletBtn.setTextColor(ContextCompat.getColor(this, R.color.durban_White));
            mDignityBtn.setTextColor(ContextCompat.getColor(this, R.color.color_app_theme));

            ueLayoutParams.height = height;
            mUeWalletBtn.setLayoutParams(ueLayoutParams);
            dignityLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            mDignityBtn.setLayoutParams(dignityLayoutParams);
        }
    }

    /**
     * Two wallets per row, spaced the same way as the amount cards.
     */
    private void addWalletsLayout() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mWayRecyclerView.setLayoutManager(gridLayoutManager);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        mWayRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels, spacingInPixels, spacingInPixels, spacingInPixels));

    }


    /**
     * A default LinearLayoutManager, so wallet strips stack vertically.
     */
    private void addWalletStripLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mWalletRecyclerView.setLayoutManager(linearLayoutManager);
    }


    @Override
    public int getLayoutId() {
        // Every id bound by the fields above is looked up as required, so each must exist in this
        // layout.
        return R.layout.activity_stock_layout;
    }

    /**
     * Creates six cards for i = 1..6 and replaces denominationList with a new list each call.
     */
    private void getAmountCard() {
        denominationList = new ArrayList<>();
        AmountCardModel amountCardModel;
        String denomination;
        for (int i= 1; i < 7; i++) {
            // Gives i*20 followed by W: 20W, 40W, 60W, 80W, 100W, and 120W for i=6, which is
            // overridden below.
            denomination = (i*20) + "W";
            amountCardModel = new AmountCardModel();
            // The sixth card breaks the pattern: 220W with a fixed 330000 instead of a computed
            // amount.
            if(i == 6){
                amountCardModel.setDenomination("220W");
                amountCardModel.setPresented(getResources().getString(R.string.presented_txt) + "330000");
            } else {
                amountCardModel.setDenomination(denomination);
                // The amount is (500 + (i-1)*100) * (i*20), appended to the presented_txt string;
                // for example, i=1 gives 500*20 = 10000 and i=5 gives 900*100 = 90000.
                amountCardModel.setPresented(getResources().getString(R.string.presented_txt) + ((500 + ((i - 1) * 100)) * (i * 20)));
            }
            denominationList.add(amountCardModel);
        }
        UEDataManager.getInstance().setAmountCardModelList(denominationList);
    }

    /**
     * Builds six fresh WalletsModel objects on every call, with only the first one (BTC) marked
     * selected, so any earlier selection is discarded.
     */
    private void getWalletData() {
        WalletsModel walletsModel = new WalletsModel();
        walletsModel.setSelected(true);
        walletsModel.setWalletIcon(R.mipmap.icon_wallet_btc);
        walletsModel.setWalletUnit("BTC");
        walletsModel.setWalletLimit("9.45135461");

        WalletsModel walletsModel2 = new WalletsModel();
        walletsModel2.setSelected(false);
        walletsModel2.setWalletIcon(R.mipmap.icon_wallet_usdt);
        walletsModel2.setWalletUnit("USDT");
        walletsModel2.setWalletLimit("10.45135462");

        WalletsModel walletsModel3 = new WalletsModel();
        walletsModel3.setSelected(false);
        walletsModel3.setWalletIcon(R.mipmap.icon_wallet_cnv);
        walletsModel3.setWalletUnit("CNV");
        walletsModel3.setWalletLimit("11.45135463");

        WalletsModel walletsModel4 = new WalletsModel();
        walletsModel4.setSelected(false);
        walletsModel4.setWalletIcon(R.mipmap.icon_wallet_ltc);
        walletsModel4.setWalletUnit("LTC");
        walletsModel4.setWalletLimit("12.45135464");

        WalletsModel walletsModel5 = new WalletsModel();
        walletsModel5.setSelected(false);
        walletsModel5.setWalletIcon(R.mipmap.icon_wallet_bth);
        walletsModel5.setWalletUnit("BCH");
        walletsModel5.setWalletLimit("13.45135465");

        WalletsModel walletsModel6 = new WalletsModel();
        walletsModel6.setSelected(false);
        walletsModel6.setWalletIcon(R.mipmap.icon_wallet_eth);
        walletsModel6.setWalletUnit("ETH");
        walletsModel6.setWalletLimit("14.45135466");

        // Clears the list, then adds the first three models when isUEWallet is true and all six
        // otherwise.
        mWalletsModelList.clear();
        if(isUEWallet) {
            mWalletsModelList.add(walletsModel);
            mWalletsModelList.add(walletsModel2);
            mWalletsModelList.add(walletsModel3);
        } else {
            mWalletsModelList.add(walletsModel);
            mWalletsModelList.add(walletsModel2);
            mWalletsModelList.add(walletsModel3);
            mWalletsModelList.add(walletsModel4);
            mWalletsModelList.add(walletsModel5);
            mWalletsModelList.add(walletsModel6);
        }
        UEDataManager.getInstance().setWalletsModelList(mWalletsModelList);
    }

    /**
     * Follows the same pattern as getWalletData but builds models without icons, and keeps the
     * same unit order so both lists line up.
     */
    private void getWalletStripData() {

        WalletStripModel walletStripModel = new WalletStripModel();
        walletStripModel.setSelected(true);
        walletStripModel.setWalletUnit("BTC");
        walletStripModel.setWalletLimit("9.45135461");

        WalletStripModel walletStripModel2 = new WalletStripModel();
        walletStripModel2.setSelected(false);
        walletStripModel2.setWalletUnit("USDT");
        walletStripModel2.setWalletLimit("10.45135462");

        WalletStripModel walletStripModel3 = new WalletStripModel();
        walletStripModel3.setSelected(false);
        walletStripModel3.setWalletUnit("CNV");
        walletStripModel3.setWalletLimit("11.45135463");

        WalletStripModel walletStripModel4 = new WalletStripModel();
        walletStripModel4.setSelected(false);
        walletStripModel4.setWalletUnit("LTC");
        walletStripModel4.setWalletLimit("12.45135464");

        WalletStripModel walletStripModel5 = new WalletStripModel();
        walletStripModel5.setSelected(false);
        walletStripModel5.setWalletUnit("BCH");
        walletStripModel5.setWalletLimit("13.45135465");

        WalletStripModel walletStripModel6 = new WalletStripModel();
        walletStripModel6.setSelected(false);
        walletStripModel6.setWalletUnit("ETH");
        walletStripModel6.setWalletLimit("14.45135466");

        // Clears the list, then adds three strips when isUEWallet is true and six otherwise; the
        // first strip is always the selected one.
        mWalletStripModelList.clear();
        if(isUEWallet) {
            mWalletStripModelList.add(walletStripModel);
            mWalletStripModelList.add(walletStripModel2);
            mWalletStripModelList.add(walletStripModel3);
        } else {
            mWalletStripModelList.add(walletStripModel);
            mWalletStripModelList.add(walletStripModel2);
            mWalletStripModelList.add(walletStripModel3);
            mWalletStripModelList.add(walletStripModel4);
            mWalletStripModelList.add(walletStripModel5);
            mWalletStripModelList.add(walletStripModel6);
        }
        UEDataManager.getInstance().setWalletStripModelList(mWalletStripModelList);
    }

}

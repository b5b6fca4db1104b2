/*
 * Builds and runs a shopping home screen with these sections: a rounded banner that plays on its
 * own, a category grid, an activities grid, a tabbed product section and a grid of recommended
 * products. The tabbed section shows either a paged strip of two products per page or one large
 * image. Each time the fragment becomes visible, and on pull-to-refresh, three requests go out
 * together, and their results come back through onSuccessResponse, matched by request code. The
 * product response fills four tab lists and a recommended list. refreshGoodsOptionData then drops
 * tabs whose lists are empty and picks a starting tab, and adaptationSingleGoods chooses the pager
 * or the single image for the current tab. mGoodsType and mPageIndex keep the selected tab and
 * page across reloads, and product, category and search taps open WebActivity at an address read
 * from shared preferences plus a query string.
 */
package com.dalrevel.cn.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.dalrevel.cn.R;
import com.dalrevel.cn.activity.ScanQrCodeActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.adapter.ActivitiesAdapter;
import com.dalrevel.cn.adapter.CategoryAdapter;
import com.dalrevel.cn.adapter.GoodsOptionAdapter;
import com.dalrevel.cn.adapter.PartGoodsAdapter;
import com.dalrevel.cn.adapter.RecommendGoodsAdapter;
import com.dalrevel.cn.adapter.model.BannerModel;
import com.dalrevel.cn.adapter.model.HomeShopModel;
import com.dalrevel.cn.adapter.model.ProductTypeModel;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.base.MyApplication;
import com.dalrevel.cn.bean.TestBean;
import com.dalrevel.cn.bean.UrlParamsSplicingBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.DataUtils;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.PhotoUtils;
import com.dalrevel.cn.view.CustomRoundAngleImageView;
import com.dalrevel.cn.view.SpaceItemDecoration;
import com.dalrevel.cn.view.pagerecyclerview.SpacesItemDecoration;
import com.dalrevel.cn.view.pagerlayoutmanager.PageIndicatorView;
import com.dalrevel.cn.view.pagerlayoutmanager.PagerGridLayoutManager;
import com.dalrevel.cn.view.pagerlayoutmanager.PagerGridSnapHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements WebResponse so OkHttpUtils can deliver results here. Also implements PageListener so
 * the paged product strip reports page changes, which move the dot indicator.
 */
public class ShoppingFragment extends BaseFragment implements View.OnClickListener, WebResponse, PagerGridLayoutManager.PageListener {
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_activities)
    RecyclerView rv_activities;
    @BindView(R.id.ly_part_goods)
    RelativeLayout ly_part_goods;
    @BindView(R.id.rv_goods_option)
    RecyclerView rv_goods_option;
    @BindView(R.id.rv_part_goods)
    RecyclerView rv_part_goods;
    @BindView(R.id.indicator)
    PageIndicatorView indicator;
    @BindView(R.id.iv_single_goods)
    CustomRoundAngleImageView iv_single_goods;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rv_recommend_goods;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipeRefresh;

    /**
     * Each adapter is created once in initRecyclerView and later refilled through setNewData as
     * responses arrive.
     */
    private RecommendGoodsAdapter mRecommendGoodsAdapter;
    private GoodsOptionAdapter mGoodsOptionAdapter;
    private PartGoodsAdapter mPartGoodsAdapter;
    private ActivitiesAdapter mActivitiesAdapter;
    private CategoryAdapter mCategoryAdapter;
    //网络请求-获取首页商品列表
    private static final int REQUEST_NETWORK_HOME_PROLIST = 23;
    //网络请求-获取轮播图
    private static final int REQUEST_NETWORK_BANNER = 24;
    //网络请求-获取商品类型列表
    private static final int REQUEST_NETWORK_PRODUCT_TYPE_LIST = 25;
    //扫码请求标识
    private static final int INTENT_REQUEST_CODE_SCAN = 101;
    private View rootView;
    /**
     * Layout manager for rv_part_goods. The tab callback uses it to jump back to page 0 whenever
     * the tab changes.
     */
    private PagerGridLayoutManager mPagerGridLayoutManager;
    /**
     * Last page reported by onPageSelect. After a product reload the indicator is set back to this
     * page.
     */
    private int mPageIndex = 0;
    //当前商品类型，-1表示尚未选定
    private int mGoodsType = -1;
    //单件商品id
    private String mSingleProductId = "";
    //是否通过下拉刷新
    private boolean isRefresh = false;
    //精品商品
    private List<HomeShopModel.ChildShopBean.ProductlistBean> mGoodStuffList = new ArrayList<>();
    //新品发布
    private List<HomeShopModel.ChildShopBean.ProductlistBean> mNewProductsList = new ArrayList<>();
    //惊喜发现
    private List<HomeShopModel.ChildShopBean.ProductlistBean> mFindGoodsList = new ArrayList<>();
    //超值特价
    private List<HomeShopModel.ChildShopBean.ProductlistBean> mLowPriceList = new ArrayList<>();
    //推荐商品
    private List<HomeShopModel.ChildShopBean.ProductlistBean> mRecommenGoodsList = new ArrayList<>();
    /**
     * Entries shown by mCategoryAdapter. After a type-list response it also holds the appended
     * "更多商品" entry with type id -1.
     */
    private List<ProductTypeModel.DataBean> mProductTypeList = new ArrayList<>();
    /**
     * Banners from the server. It stays empty while the placeholder banners are shown, so banner
     * clicks do nothing until real banners arrive.
     */
    private List<BannerModel.BannerBean> mBannerList = new ArrayList<>();
    /**
     * Set by refreshGoodsOptionData when all four tab lists are empty. onSuccessResponse then
     * stops before choosing a layout for the current tab.
     */
    private boolean isHideOption = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shopping, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView runs, because every setup step touches the bound
        // views.
        ButterKnife.bind(this, view);
        initView();
    }


    /**
     * Fires the three loads each time the fragment is reported visible, so returning to this page
     * reloads everything. Both onSuccessResponse and onFailResponse close the loading dialog shown
     * here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()){
            showLoading();
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getHomeProList(), REQUEST_NETWORK_HOME_PROLIST, Params.getHomeProList());
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getBannerList(), REQUEST_NETWORK_BANNER, Params.getBannerList(1));
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getProductTypeList(), REQUEST_NETWORK_PRODUCT_TYPE_LIST, Params.getProductTypeList());
        }

    }

    /**
     * 设置Banner
     */
    private void initBanner(List<? extends SimpleBannerInfo> mDatas) {
        // A null argument means there is no server data yet. In that case placeholder banners from
        // DataUtils are shown with local image resources; otherwise each page loads its banner's
        // own image address.
        if (mDatas == null) {
            List<TestBean> beans = DataUtils.getBannerList();
            mXBanner.setBannerData(beans);
            mXBanner.loadImage((banner, model, view, position) -> {
                // Placeholder images load through the application context, while server images
                // load through the hosting activity.
                Glide.with(MyApplication.getInstance()).load(beans.get(position).getImgRes()).into((ImageView) view);
            });
        } else {
            mXBanner.setBannerData(mDatas);
            mXBanner.loadImage((banner, model, view, position) -> {
                Glide.with(getActivity()).load(mDatas.get(position).getXBannerUrl()).into((ImageView) view);
            });
        }
        // The page transformer and the click handler both reset the vertical scale to 1, which
        // keeps pages at full height.
        mXBanner.setCustomPageTransformer((view, position) -> view.setScaleY(1f));
        mXBanner.setOnItemClickListener((banner, model, view, position) -> {
            view.setScaleY(1f);
            // Nothing opens when there are no server banners (the placeholder case) or when the
            // banner has no jump address. Position indexes mBannerList directly, which matches the
            // pages only after initBanner(mBannerList) has run.
            if (!(mBannerList.size() == 0) && !(mBannerList.get(position).getJumpurl() == null)) {
                WebActivity.actionStart(getActivity(), "" + mBannerList.get(position).getJumpurl());
            }
        });
        // Clips the banner to a rectangle whose corners are rounded by 30 pixels. setClipToOutline
        // makes the content draw inside that outline.
        mXBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        mXBanner.setClipToOutline(true);
    }

    /**
     * The placeholder banner is set up first, then the five lists. The option grid is built after
     * the part-goods strip because its callback uses mPagerGridLayoutManager, which that branch
     * creates. The category and option grids use 4 columns and the others use 2; the paged strip
     * ignores its column count.
     */
    private void initView() {
        initBanner(null);
        initRecyclerView(RvAdapterType.CategoryAdapter, 4);
        initRecyclerView(RvAdapterType.ActivitiesAdapter, 2);
        initRecyclerView(RvAdapterType.PartGoodsAdapter, 2);
        initRecyclerView(RvAdapterType.RecommendGoodsAdapter, 2);
        initRecyclerView(RvAdapterType.GoodsOptionAdapter, 4);
        initSwipeRefresh();
        initSingleImageView();
    }

    /**
     * 适配单张图片高度
     */
    private void initSingleImageView() {
        // Sets the single-product image height to half the screen width times 7/8. For example, a
        // 1080-pixel-wide screen gives 540 * 7 / 8 = 472 pixels after integer division.
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics mMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mMetrics);
        int parentWidth = mMetrics.widthPixels;
        // The cast requires the image's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_single_goods.getLayoutParams();
        params.height = (parentWidth / 2) * 7 / 8;
        iv_single_goods.setLayoutParams(params);
    }

    /**
     * swipe刷新
     */
    private void initSwipeRefresh() {
        mSwipeRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull. isRefresh is set so that the first
                // response to arrive, success or failure, ends the refresh animation.
                mSwipeRefresh.postDelayed(() -> {
                    isRefresh = true;
                    showLoading();
                    OkHttpUtils.getInstance().getStringWithParam(ShoppingFragment.this, ApiHelper.getHomeProList(), REQUEST_NETWORK_HOME_PROLIST, Params.getHomeProList());
                    OkHttpUtils.getInstance().getStringWithParam(ShoppingFragment.this, ApiHelper.getBannerList(), REQUEST_NETWORK_BANNER, Params.getBannerList(1));
                    OkHttpUtils.getInstance().getStringWithParam(ShoppingFragment.this, ApiHelper.getProductTypeList(), REQUEST_NETWORK_PRODUCT_TYPE_LIST, Params.getProductTypeList());
                }, 500);
            }
        });
    }

    /**
     * 适配RecyclerView的布局高度
     */
    private void adaptationRecyclerHeight(RecyclerView recycler) {
        // Replaces the strip's layout params with full width and a height of half the screen width
        // plus 10; for example, a 1080-pixel-wide screen gives 550. The new params carry no
        // RelativeLayout rules from the layout file.
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics mMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mMetrics);
        int parentWidth = mMetrics.widthPixels;
        recycler.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (parentWidth / 2) + 10));
    }

    private void initRecyclerView(RvAdapterType type, int columns) {
        // One grid manager is made per call, but only the category, activities and recommended
        // branches use it. The paged strip has its own manager and the option grid builds another.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        if (type == RvAdapterType.CategoryAdapter) {
            //初始化商品分类
            mCategoryAdapter = new CategoryAdapter(R.layout.item_goods_category, mProductTypeList);
            rv_category.setLayoutManager(layoutManager);
            rv_category.setAdapter(mCategoryAdapter);
            mCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String h5UrlParams;
                    // Type id -1 marks the appended "更多商品" entry, which opens the category page
                    // with only the base parameters. Every other entry adds its type id as
                    // productid.
                    int typeId = mProductTypeList.get(position).getTypeid();
                    if (typeId == -1) {
                        h5UrlParams = Params.getH5UrlParams();
                    } else {
                        h5UrlParams = Params.getH5UrlParams(new UrlParamsSplicingBean("productid", "" + typeId));
                    }
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The destination is the productCategory address cached in the
                    // "ue_token_preference_other_info" preferences, then "?", then the parameter
                    // string. If the key is absent, the address starts with "?".
                    intent.putExtra("to_web_view_url", SPUtils.getInstance("ue_token_preference_other_info")
                            .getString("productCategory", "") + "?" + h5UrlParams);
                    startActivity(intent);
                }
            });
        } else if (type == RvAdapterType.ActivitiesAdapter) {
            //初始化活动
            if (DataUtils.getActivityConfigList().size() == 0) {
                rv_activities.setVisibility(View.GONE);
            } else {
                rv_activities.setVisibility(View.VISIBLE);
                mActivitiesAdapter = new ActivitiesAdapter(R.layout.item_goods_activites, DataUtils.getActivityConfigList());
                rv_activities.setLayoutManager(layoutManager);
                rv_activities.setAdapter(mActivitiesAdapter);
            }

        } else if (type == RvAdapterType.PartGoodsAdapter) {
            //横向分页，每页一行两列
            mPagerGridLayoutManager = new PagerGridLayoutManager(1, 2, PagerGridLayoutManager.HORIZONTAL);
            mPagerGridLayoutManager.setPageListener(ShoppingFragment.this);
            rv_part_goods.setLayoutManager(mPagerGridLayoutManager);
            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            // Clears any fling listener already on the list before the snap helper attaches, so
            // the helper's paging controls flings.
            rv_part_goods.setOnFlingListener(null);
            pageSnapHelper.attachToRecyclerView(rv_part_goods);
            // The adapter starts on mGoodStuffList, but adaptationSingleGoods later replaces its
            // data with the list of whichever tab is active.
            mPartGoodsAdapter = new PartGoodsAdapter(R.layout.item_part_goods, mGoodStuffList);
            rv_part_goods.setAdapter(mPartGoodsAdapter);
            adaptationRecyclerHeight(rv_part_goods);
            mPartGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rebuilds the list of the tab in mGoodsType so that position maps to the
                    // product the pager shows. A tab value other than 1 to 4 leaves the list
                    // empty.
                    List<HomeShopModel.ChildShopBean.ProductlistBean> webList = new ArrayList<>();
                    if (mGoodsType == 1) {//精品
                        webList.addAll(mGoodStuffList);
                    } else if (mGoodsType == 2) {//新品
                        webList.addAll(mNewProductsList);
                    } else if (mGoodsType == 3) {//发现
                        webList.addAll(mFindGoodsList);
                    } else if (mGoodsType == 4) {
                        webList.addAll(mLowPriceList);
                    }
                    String h5UrlParams = Params.getH5UrlParams(new UrlParamsSplicingBean("productid", "" + webList.get(position).getProductid()));
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("to_web_view_url", SPUtils.getInstance("ue_token_preference_other_info")
                            .getString("productDetail", "") + "?" + h5UrlParams);
                    startActivity(intent);
                }
            });
        } else if (type == RvAdapterType.RecommendGoodsAdapter) {
            //设置主页推荐商品数据适配器
            mRecommendGoodsAdapter = new RecommendGoodsAdapter(R.layout.item_recommend_goods, mRecommenGoodsList);
            // Nested scrolling is off so this grid scrolls with its outer container instead of on
            // its own. The decoration adds spacing of 10 on each side of every item.
            rv_recommend_goods.setHasFixedSize(true);
            rv_recommend_goods.setNestedScrollingEnabled(false);
            rv_recommend_goods.setLayoutManager(layoutManager);
            rv_recommend_goods.addItemDecoration(new SpacesItemDecoration(10, 10, 10, 10));
            rv_recommend_goods.setAdapter(mRecommendGoodsAdapter);
            mRecommendGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                String h5UrlParams = Params.getH5UrlParams(new UrlParamsSplicingBean("productid", "" + mRecommenGoodsList.get(position).getProductid()));
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("to_web_view_url", SPUtils.getInstance("ue_token_preference_other_info")
                        .getString("productDetail", "") + "?" + h5UrlParams);
                startActivity(intent);
            });
        } else if (type == RvAdapterType.GoodsOptionAdapter) {
            // The callback receives the tapped tab's id, redraws the product section from that
            // tab's list and returns the strip to page 0. mGoodsType is updated only afterwards,
            // so adaptationSingleGoods still sees the previous tab during that call.
            mGoodsOptionAdapter = new GoodsOptionAdapter(R.layout.item_goods_option, DataUtils.getGoodsOptionList(), goodsType -> {
                if (goodsType == 1) {
                    adaptationSingleGoods(mGoodStuffList);
                } else if (goodsType == 2) {
                    adaptationSingleGoods(mNewProductsList);
                } else if (goodsType == 3) {
                    adaptationSingleGoods(mFindGoodsList);
                } else if (goodsType == 4) {
                    adaptationSingleGoods(mLowPriceList);
                }
                mPagerGridLayoutManager.scrollToPage(0);
                mGoodsType = goodsType;
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);
            rv_goods_option.setLayoutManager(gridLayoutManager);
            rv_goods_option.addItemDecoration(new SpaceItemDecoration(4));
            rv_goods_option.setAdapter(mGoodsOptionAdapter);
        }
    }

    /**
     * 获取当前商品类型对应的商品列表，未知类型返回空列表
     */
    private List<HomeShopModel.ChildShopBean.ProductlistBean> getProductList() {
        // Used by the empty-list fallback in adaptationSingleGoods once mGoodsType has moved to
        // the first tab. For tabs 1 to 4 it returns the field itself, not a copy.
        List<HomeShopModel.ChildShopBean.ProductlistBean> list;
        switch (mGoodsType) {
            case 1:
                list = mGoodStuffList;
                break;

            case 2:
                list = mNewProductsList;
                break;

            case 3:
                list = mFindGoodsList;
                break;

            case 4:
                list = mLowPriceList;
                break;

            default:
                list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 适配当前商品类型为单个商品的布局
     */
    private void adaptationSingleGoods(List<HomeShopModel.ChildShopBean.ProductlistBean> productList) {

        // Chooses one of three layouts. Exactly one product shows a large image and records its id
        // for the click handler. An empty list falls back to the first tab. Anything else fills
        // the pager.
        if (productList.size() == 1) {
            //单个商品
            String picurl = productList.get(0).getPicurl();
            mSingleProductId = "" + productList.get(0).getProductid();
            rv_part_goods.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            iv_single_goods.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load("" + picurl)
                    .placeholder(R.mipmap.no_have_load)
                    .error(R.mipmap.no_have_load)
                    .into(iv_single_goods);
        } else if (productList.size() == 0 && mGoodsType != mGoodsOptionAdapter.getData().get(0).getId()) {
            //加载第一个商品类型（第一个类型也为空时走下面的分支，显示空列表）
            mGoodsType = mGoodsOptionAdapter.getData().get(0).getId();
            mGoodsOptionAdapter.setCurrentItem(0);
            //商品列表为空的情况下，重新获取第一个商品类型的集合
            adaptationSingleGoods(getProductList());
            //商品列表为空的情况下，重置分页指示器
            indicator.setSelectedPage(0);
        } else {
            iv_single_goods.setVisibility(View.GONE);
            rv_part_goods.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            mPartGoodsAdapter.setNewData(productList);
            // The pager gets the list and the indicator is sized to its page count. An empty list
            // gives zero dots.
            calculatePage(productList);
        }
    }

    /**
     * 计算分页数
     */
    private int calculatePage(List<HomeShopModel.ChildShopBean.ProductlistBean> productList) {
        // The page count is the product count divided by two, rounded up, since each page holds
        // two items. For 5 products the remainder is 1 and (5 - 1) / 2 = 2, so there are 3 pages;
        // 4 products give 2 pages and 0 products give 0.
        if (productList.size() == 0) {
            indicator.initIndicator(0);
            return 0;
        }
        int allSize = productList.size();
        int remainder = allSize % 2;
        if (remainder > 0) {
            int pageNumber = (allSize - remainder) / 2;
            indicator.initIndicator(pageNumber + remainder);
            return pageNumber + remainder;
        } else {
            indicator.initIndicator(allSize / 2);
            return allSize / 2;
        }
    }

    /**
     * 去除选项卡为空时关闭选项
     */
    private void removeNullOptionData(List<TestBean> beanList, int id) {
        // Removes only the first entry with a matching id. The break stops the loop right after
        // the removal, so the shifted indices are never read. If no entry matches, the list is
        // unchanged.
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getId() == id) {
                beanList.remove(i);
                break;
            }
        }
    }

    /**
     * 刷新选项卡的数据
     */
    private void refreshGoodsOptionData() {
        // Counts empty tab lists. The whole section is hidden only when all four lists are empty.
        int nullOptionNum = 0;
        // The removals below act on the list returned here before it is handed to the option
        // adapter.
        List<TestBean> optionList = DataUtils.getGoodsOptionList();
        //移除为空的选项卡
        if (mGoodStuffList.size() == 0) {
            //移除精品
            removeNullOptionData(optionList, 1);
            nullOptionNum += 1;
        }
        if (mNewProductsList.size() == 0) {
            //移除新品
            removeNullOptionData(optionList, 2);
            nullOptionNum += 1;
        }
        if (mFindGoodsList.size() == 0) {
            //移除发现
            removeNullOptionData(optionList, 3);
            nullOptionNum += 1;
        }
        if (mLowPriceList.size() == 0) {
            //移除特价
            removeNullOptionData(optionList, 4);
            nullOptionNum += 1;
        }
        if (nullOptionNum == 4) {
            isHideOption = true;
            //如果四项的数据全部为空，则选项隐藏，滑动图片隐藏，选项对应的单张图片也隐藏
            ly_part_goods.setVisibility(View.GONE);
            rv_goods_option.setVisibility(View.GONE);
            rv_part_goods.setVisibility(View.GONE);
        } else {
            isHideOption = false;
            //如果四项卡只要其中一项不为空，则设置数据，滑动单图布局均为显示状态
            mGoodsOptionAdapter.setNewData(optionList);
            rv_goods_option.setVisibility(View.VISIBLE);
            ly_part_goods.setVisibility(View.VISIBLE);
            rv_part_goods.setVisibility(View.VISIBLE);
            //获取第一个非空选项卡的id，尚未选定类型时使用它
            int nextOptionId = optionList.get(0).getId();
            if (mGoodsType == -1) {
                mGoodsType = nextOptionId;
            }
        }
    }

    /**
     * 网络请求成功回调
     */
    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // Only the first response after a pull ends the refresh animation. Clearing isRefresh
        // stops the other two responses from calling finishRefresh again.
        if (isRefresh) {
            mSwipeRefresh.finishRefresh();
            isRefresh = false;
        }
        dissmissDialog();
        Gson gson;
        switch (requestCode) {
            case REQUEST_NETWORK_HOME_PROLIST:
                HomeShopModel homeModel = new Gson().fromJson(response, HomeShopModel.class);
                // A result greater than zero counts as success. Otherwise the current lists and
                // layout are left as they are.
                if (homeModel.getResult() > 0) {
                    // The four lists are cleared before the groups are read, so a group missing
                    // from the response leaves its tab empty. A group that is present replaces the
                    // field with its parsed list.
                    mGoodStuffList.clear();
                    mNewProductsList.clear();
                    mFindGoodsList.clear();
                    mLowPriceList.clear();
                    List<HomeShopModel.ChildShopBean> dataList = homeModel.getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        // ishome selects the group: values 1 to 4 fill the tabs and 5 fills the
                        // recommended grid. The recommended title shows only when that list has
                        // items.
                        int type = dataList.get(i).getIshome();
                        if (type == 1) {
                            //精品
                            mGoodStuffList = dataList.get(i).getProductlist();
                        } else if (type == 2) {
                            //新品
                            mNewProductsList = dataList.get(i).getProductlist();
                        } else if (type == 3) {
                            //发现
                            mFindGoodsList = dataList.get(i).getProductlist();
                        } else if (type == 4) {
                            //特价
                            mLowPriceList = dataList.get(i).getProductlist();
                        } else if (type == 5) {
                            //推荐
                            mRecommenGoodsList = dataList.get(i).getProductlist();
                            mRecommendGoodsAdapter.setNewData(mRecommenGoodsList);
                            //设置显示推荐商品
                            if (mRecommenGoodsList.size() > 0) {
                                tv_recommend.setVisibility(View.VISIBLE);
                            } else {
                                tv_recommend.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Tabs are rebuilt first so that mGoodsType has a value before a layout is
                    // chosen. If every tab is empty, the section stays hidden and nothing more is
                    // done.
                    refreshGoodsOptionData();
                    if (isHideOption) {
                        return;
                    }
                    //加载当前商品类型的对应数据，适配单个商品或多个商品的情况
                    if (mGoodsType == 1) {//精品商品
                        adaptationSingleGoods(mGoodStuffList);
                        indicator.setSelectedPage(mPageIndex);
                    } else if (mGoodsType == 2) {//新品发布
                        adaptationSingleGoods(mNewProductsList);
                        indicator.setSelectedPage(mPageIndex);
                    } else if (mGoodsType == 3) {//惊喜发现
                        adaptationSingleGoods(mFindGoodsList);
                        indicator.setSelectedPage(mPageIndex);
                    } else if (mGoodsType == 4) {
                        adaptationSingleGoods(mLowPriceList);
                        indicator.setSelectedPage(mPageIndex);
                    }
                }
                break;

            case REQUEST_NETWORK_BANNER:
                gson = new Gson();
                BannerModel model = gson.fromJson(response, BannerModel.class);
                // Banners are replaced only when the result is positive and the data is non-null.
                // Otherwise the previous banners stay.
                if (model.getResult() > 0) {
                    if (model.getData() != null) {
                        mBannerList.clear();
                        mBannerList.addAll(model.getData());
                        initBanner(mBannerList);
                    }
                }
                break;

            case REQUEST_NETWORK_PRODUCT_TYPE_LIST:
                gson = new Gson();
                ProductTypeModel typeModel = gson.fromJson(response, ProductTypeModel.class);
                // The server's category list gets a trailing "更多商品" entry with type id -1. The
                // category click treats that entry as the general category page.
                if (!DataUtils.isNullForObject(typeModel) && typeModel.getResult() > 0) {
                    mProductTypeList = typeModel.getData();
                    ProductTypeModel.DataBean bean = new ProductTypeModel.DataBean(-1, "更多商品");
                    mProductTypeList.add(bean);
                    mCategoryAdapter.setNewData(mProductTypeList);
                }
                break;

            default:
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // On failure the dialog closes and any pending refresh ends, but lists and views keep
        // their previous contents.
        dissmissDialog();
        if (isRefresh) {
            mSwipeRefresh.finishRefresh();
            isRefresh = false;
        }
    }


    @OnClick({R.id.iv_scan,
            R.id.iv_single_goods,
            R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan://扫码
                // Before Android M there is no runtime permission prompt. The camera is probed
                // directly instead, and the scan stops with a toast if it cannot be used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !PhotoUtils.cameraIsCanUse()) {
                    ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                    return;
                }
                // On M and later, the camera permission group is requested at runtime. Granting it
                // opens the scanner and expects a result with request code 101; denying it shows
                // the same toast.
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Intent intent = new Intent(getActivity(), ScanQrCodeActivity.class);
                                startActivityForResult(intent,
                                        INTENT_REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                            }
                        })
                        .start();
                break;

            case R.id.iv_single_goods:
                //单个商品跳转
                String h5UrlParams = Params.getH5UrlParams(new UrlParamsSplicingBean("productid", "" + mSingleProductId));
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("to_web_view_url", SPUtils.getInstance("ue_token_preference_other_info")
                        .getString("productDetail", "") + "?" + h5UrlParams);
                startActivity(intent);
                break;

            case R.id.tv_search://搜索
                // Search opens only for a logged-in user; otherwise the tap does nothing.
                if (DataUtils.isLogin()) {
                    String searchParams = Params.getH5UrlParams();
                    Intent searchIntent = new Intent(getActivity(), WebActivity.class);
                    searchIntent.putExtra("to_web_view_url", SPUtils.getInstance("ue_token_preference_other_info")
                            .getString("searchResult", "") + "?" + searchParams);
                    startActivity(searchIntent);
                }
                break;

            default:
        }
    }


    /**
     * Selects which list initRecyclerView configures.
     */
    enum RvAdapterType {
        CategoryAdapter,
        ActivitiesAdapter,
        PartGoodsAdapter,
        RecommendGoodsAdapter,
        GoodsOptionAdapter
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay runs while the fragment is resumed and stops in onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    /**
     * Changes in page count are ignored here; calculatePage sizes the indicator instead.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void onPageSelect(int pageIndex) {
        // Mirrors the pager's page onto the dots and stores it so that a reload can restore it.
        indicator.setSelectedPage(pageIndex);
        mPageIndex = pageIndex;
        Log.e("page", "" + pageIndex);
    }
}

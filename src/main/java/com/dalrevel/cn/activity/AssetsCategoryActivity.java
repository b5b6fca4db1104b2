/*
 * Shows a list of asset categories fetched from the server, each of which opens a web page when
 * tapped. initView reads the title and category number from the intent, attaches the adapter to
 * the shared mDataList and installs the item click handlers. initData shows a loading dialog and
 * requests the list with request code 1. onSuccessResponse parses the JSON into mDataList,
 * refreshes the adapter and toggles the empty-state text. Each click handler builds query
 * parameters and appends them to a base URL read from preferences before opening WebActivity.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.AssetsCategoryAdapter;
import com.dalrevel.cn.adapter.model.AssetsCategoryModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.UrlParamsSplicingBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AssetsCategoryActivity extends BaseActivity implements View.OnClickListener, WebResponse {
    /**
     * The adapter receives this same list instance, and onSuccessResponse clears and refills it in
     * place, so the adapter and the activity always see the same items.
     */
    private List<AssetsCategoryModel.DataBean> mDataList = new ArrayList<>();
    private AssetsCategoryAdapter mAssetsCategoryAdapter;

    private String chName = "";
    /**
     * The default of 1 is overwritten in initView by the intent extra. The value 1 enables the
     * whole-item click and forces item type 1 on every row.
     */
    private int mAssetsCategory = 1;

    /**
     * These views are filled by ButterKnife.bind in initView through
     * AssetsCategoryActivity_ViewBinding, and they are null before that call and after unbind.
     */
    TextView tv_title;
    RecyclerView rv_assets_category;

    TextView noDataTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assets_category;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        chName = getIntent().getStringExtra("assets_category_name");
        // When the extra is missing, the value becomes 0, not 1, so whole-item clicks do nothing
        // and the item types are left as parsed.
        mAssetsCategory = getIntent().getIntExtra("assets_category", 0);
        mAssetsCategoryAdapter = new AssetsCategoryAdapter(mDataList);
        rv_assets_category.setLayoutManager(new LinearLayoutManager(this));
        rv_assets_category.setAdapter(mAssetsCategoryAdapter);

        mAssetsCategoryAdapter.setOnItemClickListener(new AssetsCategoryAdapter.OnItemClickListener() {
            @Override
            public void onCategoryItemClick(String appId, String tokenTypeId) {//看所有
                // Only category 1 reacts to a tap on the item itself; child-category taps below
                // open a page for any category.
                if (mAssetsCategory == 1) {
                    List<UrlParamsSplicingBean> list = new ArrayList<>();
                    // Concatenating with "" turns a null id into the text "null" instead of
                    // passing null on to the parameter builder.
                    list.add(new UrlParamsSplicingBean("appid", appId + ""));
                    list.add(new UrlParamsSplicingBean("ProductTypesId", tokenTypeId + ""));
                    String urlParams = Params.getH5UrlParams(list);
                    // The URL is the stored mall jump URL, then "?", then the encoded parameters;
                    // if the preference is absent, the result begins with "?".
                    WebActivity.actionStart(AssetsCategoryActivity.this, SPUtils.getInstance("ue_token_preference_other_info").getString("sp_token_mall_jump_url", "") + "?" + urlParams);
                }
            }

            @Override
            public void onChildCategoryItemClick(String appId, String ticketcode, String tokenTypeId) {//类目
                List<UrlParamsSplicingBean> list = new ArrayList<>();
                list.add(new UrlParamsSplicingBean("appid", appId + ""));
                list.add(new UrlParamsSplicingBean("ticketcode", ticketcode + ""));
                list.add(new UrlParamsSplicingBean("ProductTypesId", tokenTypeId + ""));
                String urlParams = Params.getH5UrlParams(list);
                WebActivity.actionStart(AssetsCategoryActivity.this, SPUtils.getInstance("ue_token_preference_other_info").getString("sp_token_mall_jump_url", "") + "?" + urlParams);
            }
        });
        tv_title.setText(chName + "");
    }

    @Override
    public void initData() {
        showLoading();
        // Request code 1 is the value onSuccessResponse checks before parsing, and the category
        // number is sent as a string.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getBindShopList(), 1, Params.getTokenBindShopsList(mAssetsCategory + ""));
    }

    /**
     * Builds a search header. Tapping its text opens the stored search page with ProductTypesId
     * set to the current category and SearchType set to 1. The header view is then added to the
     * adapter.
     */
    private void addSearch() {
        View headView = LayoutInflater.from(this).inflate(R.layout.head_search_view, null);
        TextView textView = headView.findViewById(R.id.tv_search);

        textView.setOnClickListener(v -> {
            List<UrlParamsSplicingBean> list = new ArrayList<>();
            list.add(new UrlParamsSplicingBean("ProductTypesId", mAssetsCategory + ""));
            list.add(new UrlParamsSplicingBean("SearchType", "1"));
            String urlParams = Params.getH5UrlParams(list);
            WebActivity.actionStart(this, SPUtils.getInstance("ue_token_preference_other_info").getString("searchResult", "") + "?" + urlParams);
        });
        mAssetsCategoryAdapter.addHeaderView(headView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Call call, String responseBody, int requestCode) throws IOException {
        // The dialog is dismissed before parsing, so it closes even if the JSON parsing below
        // throws.
        dissmissDialog();
        if (requestCode == 1) {

            AssetsCategoryModel model = new Gson().fromJson(responseBody, AssetsCategoryModel.class);

            if (model.getData() != null) {
                mDataList.clear();
                mDataList.addAll(model.getData());
                // In category 1, every row is set to item type 1 before the adapter sees the list;
                // for example, 3 returned items all become type 1.
                if (mAssetsCategory == 1) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setItem_type(1);
                    }
                }
                mAssetsCategoryAdapter.setNewData(mDataList);

                // The empty-state text appears both when the list is empty and, in the else
                // branch, when the response has no data at all.
                if (mDataList.size() > 0) {
                    noDataTv.setVisibility(View.GONE);
                } else {
                    noDataTv.setVisibility(View.VISIBLE);
                }
            } else {
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // On failure only the loading dialog closes; the previous list and the empty-state
        // visibility stay as they were.
        dissmissDialog();
    }
}

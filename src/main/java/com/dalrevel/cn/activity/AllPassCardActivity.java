/*
 * Lists the asset categories cached in shared preferences and opens the category screen for a
 * tapped one. initView binds the views, reads the cached JSON into mAssetsTypeList, and only then
 * builds the adapter over that list. A child-item tap passes the category's value and name to
 * AssetsCategoryActivity. onClick finishes the screen when the back view is clicked.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.AllPassCardAdapter;
import com.dalrevel.cn.adapter.model.AssetsTypeModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通证商城
 */

public class AllPassCardActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView rv_pass_card;


    private AllPassCardAdapter mAllPassCardAdapter;
    private List<AssetsTypeModel> mAssetsTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_pass_card;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Must run before the adapter is created. It replaces mAssetsTypeList, and an adapter
        // built first would keep the old empty list.
        initAssetsCategory();

        mAllPassCardAdapter = new AllPassCardAdapter(R.layout.item_all_pass_card, mAssetsTypeList);
        rv_pass_card.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_pass_card.setAdapter(mAllPassCardAdapter);
        mAllPassCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(AllPassCardActivity.this, AssetsCategoryActivity.class);
                // Both extras are read from the same list the adapter was built with, so the
                // adapter position indexes it directly.
                intent.putExtra("assets_category", mAssetsTypeList.get(position).getChVal()); // 资产类别
                intent.putExtra("assets_category_name",mAssetsTypeList.get(position).getChName());
                startActivity(intent);
            }
        });

    }

    private void initAssetsCategory() {
        // Reads the "token_mall" entry from the "ue_token_preference_other_info" store, with an
        // empty default when nothing has been cached.
        String assetCategoryListData = SPUtils.getInstance("ue_token_preference_other_info").
                getString("token_mall","");
        mAssetsTypeList = DataUtils.jsonToBeanList(assetCategoryListData,AssetsTypeModel.class);
    }


    @Override
    public void onClick(View v) {
        //返回
        if(v.getId() == R.id.iv_back) {
            finish();
        }
    }


}

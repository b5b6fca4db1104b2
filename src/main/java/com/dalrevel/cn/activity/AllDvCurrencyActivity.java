/*
 * Shows the user's wallet balances as a list and opens the detail screen for a tapped entry.
 * initView binds the views and attaches an adapter over mDvList. Every onResume requests the
 * wallet list with request code 25, so the data refreshes each time the screen returns to the
 * foreground. onSuccessResponse swaps the parsed list into the adapter and switches between the
 * list and the empty-state text. onClick finishes the screen for the back view.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.AllDvCurrencyAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

// 资金列表
public class AllDvCurrencyActivity extends BaseActivity implements WebResponse, View.OnClickListener{

    RecyclerView rv_all_dv_currency;
    TextView noDataTv;


    private AllDvCurrencyAdapter mAllDvCurrencyAdapter;
    /**
     * Replaced wholesale on each successful load. The click handler reads this field at click
     * time, so positions index the list the adapter currently shows.
     */
    private List<PurseListBean.DataBean> mDvList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_dv_currency;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mAllDvCurrencyAdapter = new AllDvCurrencyAdapter(R.layout.item_all_dv_currency, mDvList);
        mAllDvCurrencyAdapter.setShowBalanceformat();
        mAllDvCurrencyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this,FundAssetDetailsActivity.class);
            // The whole item is passed as the "assetsDetailModel" extra, so its type must be
            // Serializable or Parcelable for this putExtra overload.
            intent.putExtra("assetsDetailModel",mDvList.get(position));
            startActivity(intent);
        });
        rv_all_dv_currency.setLayoutManager(new LinearLayoutManager(this));
        rv_all_dv_currency.setAdapter(mAllDvCurrencyAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, which is why initData loads nothing
        // itself.
        OkHttpUtils.getInstance().getStringWithParam(
                this,
                ApiHelper.getPurseListUrl(),
                25,
                Params.getPurseListParams(1));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {

        if (requestCode == 25) {
            Gson gson = new Gson();
            PurseListBean bean = gson.fromJson(response, PurseListBean.class);

            // A result of zero or less leaves the current list and its visibility unchanged.
            if(bean.getResult() > 0) {

                mDvList = bean.getData();

                mAllDvCurrencyAdapter.setNewData(mDvList);

                // Example: an empty data array gives size 0, which hides the list and shows
                // noDataTv.
                if(mDvList.size() > 0) {
                    rv_all_dv_currency.setVisibility(View.VISIBLE);
                    noDataTv.setVisibility(View.GONE);
                } else {
                    rv_all_dv_currency.setVisibility(View.GONE);
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailResponse(Call call, IOException error, int requestCode) {
        // A failure only toasts the exception message, and the previously loaded list stays on
        // screen.
        ToastUtils.showShort(error.getMessage());
    }


    @Override
    public void onClick(View v) {
        //返回
        if(v.getId() == R.id.iv_back) {
            finish();
        }
    }
}

/*
 * Lists the user's shipping addresses and opens NewShippingAddressActivity either to edit a tapped
 * entry or to add a new one. initView binds the views and sets a white, light-mode status bar.
 * initData builds the adapter on the same mDataBeanList that the callbacks fill, then fetches the
 * addresses. The WebResponse callbacks close the loading dialog and then either fill that shared
 * list or show the empty-state layout. Coming back from the editor with RESULT_OK fetches again,
 * and that fetch clears the old rows first.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.ShippingAddressAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.ShippingAddressBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShippingAddressActivity extends BaseActivity implements WebResponse {
    @BindView(R.id.iv_activity_shipping_Address_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_shipping_Address_title)
    TextView mTvTitle;
    @BindView(R.id.ry_activity_shipping_Address)
    RecyclerView mRyAddress;
    @BindView(R.id.tv_activity_shipping_Address_add)
    TextView mTvAdd;
    @BindView(R.id.rl_activity_shipping_Address_no)
    RelativeLayout mRlNo;
    /**
     * Adapter built on mDataBeanList, so changes to that list show up once notifyDataSetChanged is
     * called.
     */
    private ShippingAddressAdapter mAdapter;
    /**
     * Created once in initData and afterwards only cleared or appended to, never reassigned, so
     * the adapter keeps seeing the same list.
     */
    private List<ShippingAddressBean.DataBean> mDataBeanList;
    /**
     * Tag handed to OkHttpUtils; onSuccessResponse does not look at it, since this is the only
     * request the screen sends.
     */
    private static final int NETWORK_REQUEST_GET_ADDRESS = 0x0a;
    /**
     * One request code serves both the edit flow and the add flow, so a successful return from
     * either one reloads the list.
     */
    private static final int INTENT_NEW_SHIPPING_ADDRESS_CODE = 0x14;

    @Override
    public int getLayoutId() {
        return R.layout.activity_harvest_address;
    }

    @Override
    public void initView() {
        // Must run before any @BindView field is used, including mTvTitle two lines below.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mTvTitle.setText(getResources().getString(R.string.str_sp_address));
    }

    @Override
    public void initData() {
        mRyAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDataBeanList = new ArrayList<>();
        mAdapter = new ShippingAddressAdapter(R.layout.item_shipping_address, mDataBeanList);
        mRyAddress.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShippingAddressActivity.this, NewShippingAddressActivity.class);
                // "have" marks an existing entry sent along under "info"; the add button sends
                // "no" and no bean.
                intent.putExtra("address", "have");
                // position indexes mDataBeanList directly because the adapter's rows are that same
                // list.
                intent.putExtra("info", mDataBeanList.get(position));
                startActivityForResult(intent, INTENT_NEW_SHIPPING_ADDRESS_CODE);
            }
        });

        getAddressList();
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // The list is emptied before the request so the reply does not append to stale rows.
        if (mDataBeanList.size() != 0) {
            mDataBeanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Each showLoading is matched by the dissmissDialog call at the top of both response
        // callbacks.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAddressUrl(), NETWORK_REQUEST_GET_ADDRESS, Params.getAddressUrlParams());
    }

    @Override
    public void onSuccessResponse(Call call, String result, int tag) throws IOException {
        // The dialog is closed before parsing, so it goes away even when the reply reports a
        // failure.
        dissmissDialog();
        ShippingAddressBean shippingAddressBean = new Gson().fromJson(result, ShippingAddressBean.class);
        // A result above zero counts as success; otherwise the server's message is toasted and the
        // list stays empty from the earlier clear.
        if (shippingAddressBean.getResult() > 0) {
            if (shippingAddressBean.getData().size() > 0) {
                mRlNo.setVisibility(View.GONE);
                // Appends to the list cleared in getAddressList; for example, a reply with 3
                // addresses leaves exactly 3 rows.
                mDataBeanList.addAll(shippingAddressBean.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                // Empty data shows the empty-state layout, which is hidden again only by a later
                // reply that has rows.
                mRlNo.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils.showShort(shippingAddressBean.getMessage());
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int tag) {
        // On network failure the loading dialog is closed and the list stays empty.
        dissmissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; backing out of the editor leaves the current rows in
        // place.
        if (requestCode == INTENT_NEW_SHIPPING_ADDRESS_CODE && resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    @OnClick({R.id.iv_activity_shipping_Address_back, R.id.tv_activity_shipping_Address_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_activity_shipping_Address_back:
                finish();
                break;
            case R.id.tv_activity_shipping_Address_add:
                intent = new Intent(this, NewShippingAddressActivity.class);
                intent.putExtra("address", "no");
                startActivityForResult(intent, INTENT_NEW_SHIPPING_ADDRESS_CODE);
                break;
            default:
                break;
        }
    }
}

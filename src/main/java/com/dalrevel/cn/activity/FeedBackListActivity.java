/*
 * Shows the user's past feedback in a vertical list. initData builds the adapter over
 * mDataBeanList and sends one list request. onSuccessResponse parses the reply and either appends
 * the entries and refreshes the list, shows the no-data layout when the list is empty, or shows a
 * toast when the server reports failure.
 */
package com.dalrevel.cn.activity;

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
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.FeedBackListAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.FeedBackListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的反馈
 */

public class FeedBackListActivity extends BaseActivity implements WebResponse {

    /**
     * Handed back with the reply. This is the only request made here, so the reply handler does
     * not check it.
     */
    private static final int NETWORK_REQUEST_FEED_BACK_LIST = 20;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ry_activity_feed_back_list)
    RecyclerView mRyFeedBackList;
    @BindView(R.id.rl_activity_feed_back_list_no)
    RelativeLayout mRlNo;

    private FeedBackListAdapter mFeedBackListAdapter;
    /**
     * Shared with the adapter, so appending to it and then calling notifyDataSetChanged is what
     * updates the screen.
     */
    private List<FeedBackListBean.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mTvTitle.setText(getResources().getString(R.string.str_feed_back));
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mRyFeedBackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFeedBackListAdapter = new FeedBackListAdapter(R.layout.item_feed_back_list, mDataBeanList);
        mRyFeedBackList.setAdapter(mFeedBackListAdapter);

        //获取列表
        showLoading();
        // The loading dialog shown just before this is closed by either response callback.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getFeedBackListUrl(), NETWORK_REQUEST_FEED_BACK_LIST,Params.getFeedBackListParams());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccessResponse(Call call, String result, int flag) throws IOException {
        dissmissDialog();
        try {
            FeedBackListBean feedBackListBean = new Gson().fromJson(result, FeedBackListBean.class);
            // A positive result means success; otherwise the server's message is toasted and the
            // list is left unchanged.
            if (feedBackListBean.getResult() > 0) {
                // An empty data list makes the no-data layout visible, while a non-empty one hides
                // it before the entries are shown.
                if (feedBackListBean.getData().size() > 0) {
                    mRlNo.setVisibility(View.GONE);
                    mDataBeanList.addAll(feedBackListBean.getData());
                    mFeedBackListAdapter.notifyDataSetChanged();
                } else {
                    //显示 无数据
                    mRlNo.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.showShort(feedBackListBean.getMessage());
            }
        } catch (JsonParseException e) {
            // A malformed reply is caught here and shown as a parse-error toast instead of
            // escaping the callback.
            ToastUtils.showShort(getResources().getString(R.string.str_json_parse_exception));
        }
    }

    @Override
    public void onFailResponse(Call call, IOException ioException, int flag) {
        // A network failure only closes the dialog; no message is shown and the list stays as it
        // was.
        dissmissDialog();
    }
}

/*
 * Contacts screen that only shows a title, a back arrow and a list view. initView binds the views,
 * sets the title and reveals the back arrow, initData does nothing, and only the back tap has an
 * effect.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;

/**
 * 常用联系人
 */
public class FrequentContactsActivity extends BaseActivity {
    ImageView mIvBack;
    TextView mTvTitle;
    RecyclerView mRyFrequentContacts;
    TextView mTvContactsEdit;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mTvTitle.setText(getString(R.string.tv_frequent_contacts));
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    /**
     * The edit view's taps are also routed here by the binding class, but with no matching case
     * they do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_frequent_contacts;
    }
}

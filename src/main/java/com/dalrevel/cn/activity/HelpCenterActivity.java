/*
 * Help screen that shows a title and a back arrow; initView binds the views and sets them up,
 * initData does nothing, and a tap on the back arrow closes the screen.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    ImageView mIvBack;
    TextView mTvTitle;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.tv_help_center));
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }
}

/*
 * Holds the icon and text of a status view, bound by ButterKnife from the given root, and turns a
 * click on either into one onRegainData call carrying the clicked view. Clicks do nothing until
 * setOnRegainClickListener has supplied a listener.
 */
package com.dalrevel.cn.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.cn.R;

public class AbnormalViewHolder {
    @BindView(R.id.abnormalIv)
    public ImageView mAbnormalIv;
    @BindView(R.id.abnormalTv)
    public TextView mAbnormalTv;
    private OnRegainClickListener mOnRegainClickListener;

    public AbnormalViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both ids share one branch, so the listener can tell them apart only through the view passed
     * in; any other id falls to default and is ignored.
     */
    @OnClick({R.id.abnormalIv, R.id.abnormalTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abnormalIv:
            case R.id.abnormalTv:
                if (mOnRegainClickListener != null) {
                    mOnRegainClickListener.onRegainData(view);
                }
                break;
            default:
                break;
        }
    }

    public interface OnRegainClickListener {
        void onRegainData(View view);
    }

    public void setOnRegainClickListener(OnRegainClickListener onRegainClickListener) {
        this.mOnRegainClickListener = onRegainClickListener;
    }
}

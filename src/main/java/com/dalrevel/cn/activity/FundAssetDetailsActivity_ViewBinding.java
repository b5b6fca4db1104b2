/*
 * Connects FundAssetDetailsActivity's eighteen view fields to its layout, including a QMUI top
 * bar, an MPAndroidChart line chart, two lists and a tab layout. Each required view is looked up
 * by id and cast to the field's type; only details2 and subAccountIv get debouncing listeners that
 * forward to target.onViewClicked, and those two views are kept so unbind can detach them. unbind
 * nulls all eighteen fields, removes both listeners and clears the target.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class FundAssetDetailsActivity_ViewBinding<T extends FundAssetDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View details2View;

  private View subAccountIvView;

  @UiThread
  public FundAssetDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    // Field names differ from ids here: mTvBalance is the limitTv view, and the next three fields
    // are text1, text2 and text3 in that order.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'mTvBalance'", TextView.class);
    target.mTvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'mTvFreeze'", TextView.class);
    target.mTvShiftTo = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTvShiftTo'", TextView.class);
    target.mTvShipment = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mTvShipment'", TextView.class);
    target.mTvTransferAccounts = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mTvTransferAccounts'", TextView.class);
    // mTransferAccountsDot is a plain View, so it is only looked up, with no cast.
    target.mTransferAccountsDot = Utils.findRequiredView(source, R.id.view3, "field 'mTransferAccountsDot'");
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mBottomLayout'", LinearLayout.class);
    // A missing id throws; the description names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.details2, "field 'mDetails2' and method 'onViewClicked'");
    target.mDetails2 = Utils.castView(view, R.id.details2, "field 'mDetails2'", TextView.class);
    details2View = view;
    // Taps that follow one another too quickly are dropped, so only one reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.subAccountIv, "field 'mSubAccountIv' and method 'onViewClicked'");
    target.mSubAccountIv = Utils.castView(view, R.id.subAccountIv, "field 'mSubAccountIv'", ImageView.class);
    subAccountIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chartLayout, "field 'mChartLayout'", RelativeLayout.class);
    target.mLimitLayout = Utils.findRequiredViewAsType(source, R.id.limitLayout, "field 'mLimitLayout'", RelativeLayout.class);
    target.rv_frozen = Utils.findRequiredViewAsType(source, R.id.rv_frozen, "field 'rv_frozen'", RecyclerView.class);
    // The field is named tablayout but the id is tableLayout.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopbar = null;
    target.mChart = null;
    target.mRecyclerView = null;
    target.noDataTv = null;
    target.mTvBalance = null;
    target.mTvFreeze = null;
    target.mTvShiftTo = null;
    target.mTvShipment = null;
    target.mTvTransferAccounts = null;
    target.mTransferAccountsDot = null;
    target.mBottomLayout = null;
    target.mDetails2 = null;
    target.mContentLayout = null;
    target.mSubAccountIv = null;
    target.mChartLayout = null;
    target.mLimitLayout = null;
    target.rv_frozen = null;
    target.tablayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    details2View.setOnClickListener(null);
    details2View = null;
    subAccountIvView.setOnClickListener(null);
    subAccountIvView = null;

    this.target = null;
  }
}

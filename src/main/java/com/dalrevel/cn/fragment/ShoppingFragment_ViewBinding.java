/*
 * Connects ShoppingFragment to its inflated layout. Eleven fields receive views looked up by id in
 * source, and three views get click listeners that all forward to the fragment's onClick(View).
 * Those three clickable views are also held in private fields so that unbind() can remove the
 * listeners. unbind() reverses the setup once: it nulls the fragment fields, detaches the
 * listeners and clears target, and it throws if called again.
 */
package com.dalrevel.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.R;
import com.dalrevel.cn.view.CustomRoundAngleImageView;
import com.dalrevel.cn.view.pagerlayoutmanager.PageIndicatorView;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  protected T target;

  /**
   * Holds iv_single_goods as a plain View for unbind(); tvSearchView and ivScanView are kept for
   * the same reason.
   */
  private View singleGoodsView;

  private View tvSearchView;

  private View ivScanView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ShoppingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes these lookups throw, so the layout and the
    // field types must stay in step.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_activities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    target.rv_part_goods = Utils.findRequiredViewAsType(source, R.id.rv_part_goods, "field 'rv_part_goods'", RecyclerView.class);
    target.rv_recommend_goods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rv_recommend_goods'", RecyclerView.class);
    target.rv_goods_option = Utils.findRequiredViewAsType(source, R.id.rv_goods_option, "field 'rv_goods_option'", RecyclerView.class);
    target.ly_part_goods = Utils.findRequiredViewAsType(source, R.id.ly_part_goods, "field 'ly_part_goods'", RelativeLayout.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    // Fetched once as a View, then cast to CustomRoundAngleImageView for the field and reused as
    // the click target, since this view is both.
    view = Utils.findRequiredView(source, R.id.iv_single_goods, "field 'iv_single_goods' and method 'onClick'");
    target.iv_single_goods = Utils.castView(view, R.id.iv_single_goods, "field 'iv_single_goods'", CustomRoundAngleImageView.class);
    singleGoodsView = view;
    // All three listeners call the same target.onClick, which must distinguish them by the id of
    // the clicked view; DebouncingOnClickListener suppresses a second click that arrives right
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_search and iv_scan have no field on the fragment; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mXBanner = null;
    target.rv_category = null;
    target.rv_activities = null;
    target.rv_part_goods = null;
    target.rv_recommend_goods = null;
    target.rv_goods_option = null;
    target.ly_part_goods = null;
    target.tv_recommend = null;
    target.indicator = null;
    target.iv_single_goods = null;

    // Detaching the listeners drops each view's reference to a listener that captures target, so
    // the views no longer hold the fragment.
    singleGoodsView.setOnClickListener(null);
    singleGoodsView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    this.target = null;
  }
}

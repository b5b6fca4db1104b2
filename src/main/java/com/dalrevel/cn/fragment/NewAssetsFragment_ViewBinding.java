/*
 * Wires NewAssetsFragment to its inflated layout. The constructor looks up each required view by
 * id inside source and stores eight of them in the fragment's fields. It also attaches click
 * listeners to seven views, and every one of them forwards to the fragment's single onClick(View).
 * The clickable views are also kept in private fields so that unbind() can detach those listeners
 * later. unbind() is meant to run once: it nulls the fragment fields, removes the listeners and
 * drops target, and a second call throws.
 */
package com.dalrevel.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.dalrevel.cn.R;

public class NewAssetsFragment_ViewBinding<T extends NewAssetsFragment> implements Unbinder {
  /**
   * Held from construction until unbind(), which sets it to null; that null is how a repeated
   * unbind() is detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener set on this view; the six View fields below
   * follow the same pattern.
   */
  private View lyMessageTipsView;

  private View lyAssetsMoreView;

  private View tvScanView;

  private View tvPaymentCodeView;

  private View tvReceivablesCodeView;

  private View tvDvMoreView;

  private View tvMorePickuprecordView;

  public NewAssetsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class, so a layout that lacks one of these ids fails here at bind time rather
    // than later with a null field.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.rv_passcard = Utils.findRequiredViewAsType(source, R.id.rv_passcard, "field 'rv_passcard'", RecyclerView.class);
    target.rv_take_goods = Utils.findRequiredViewAsType(source, R.id.rv_take_goods, "field 'rv_take_goods'", RecyclerView.class);
    target.rv_dv_currency = Utils.findRequiredViewAsType(source, R.id.rv_dv_currency, "field 'rv_dv_currency'", RecyclerView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ly_message_tips, "field 'ly_message_tips' and method 'onClick'");
    target.ly_message_tips = Utils.castView(view, R.id.ly_message_tips, "field 'ly_message_tips'", LinearLayout.class);
    lyMessageTipsView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by the
    // id of the view it receives; DebouncingOnClickListener suppresses a second click that arrives
    // right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_dv_currency_title = Utils.findRequiredViewAsType(source, R.id.ly_dv_currency_title, "field 'ly_dv_currency_title'", LinearLayout.class);
    // Views bound only for clicks get no fragment field; the description string is what appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ly_assets_more, "method 'onClick'");
    lyAssetsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_code, "method 'onClick'");
    tvPaymentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receivables_code, "method 'onClick'");
    tvReceivablesCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dv_more, "method 'onClick'");
    tvDvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_pickuprecord, "method 'onClick'");
    tvMorePickuprecordView = view;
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
    // Rejects a second unbind(), since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mXBanner = null;
    target.rv_passcard = null;
    target.rv_take_goods = null;
    target.rv_dv_currency = null;
    target.rv_message = null;
    target.ly_message_tips = null;
    target.ly_dv_currency_title = null;

    // Removing each listener breaks the reference from the view to its anonymous listener, which
    // captures target; without this step the views would keep the fragment reachable.
    lyMessageTipsView.setOnClickListener(null);
    lyMessageTipsView = null;
    lyAssetsMoreView.setOnClickListener(null);
    lyAssetsMoreView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvPaymentCodeView.setOnClickListener(null);
    tvPaymentCodeView = null;
    tvReceivablesCodeView.setOnClickListener(null);
    tvReceivablesCodeView = null;
    tvDvMoreView.setOnClickListener(null);
    tvDvMoreView = null;
    tvMorePickuprecordView.setOnClickListener(null);
    tvMorePickuprecordView = null;

    this.target = null;
  }
}

/*
 * Looks up the views of a ShipmentNewActivity layout and stores them in the activity's fields. It
 * also routes clicks on the verify-bind button to the activity's no-argument onViewClicked, using
 * Butter Knife helpers. The constructor runs against the inflated root view. unbind then nulls the
 * same fields, detaches the listener and clears target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class ShipmentNewActivity_ViewBinding<T extends ShipmentNewActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the verify-bind button so unbind can still remove its listener after the activity's
   * field has been nulled.
   */
  private View view2131231844;

  public ShipmentNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRootFundInfoLayout = Utils.findRequiredViewAsType(source, R.id.rootFundInfoLayout, "field 'mRootFundInfoLayout'", FrameLayout.class);
    target.mRootShipmentLayout = Utils.findRequiredViewAsType(source, R.id.rootShipmentLayout, "field 'mRootShipmentLayout'", FrameLayout.class);
    // findRequiredView throws if the id is absent from the layout, and the description string,
    // naming both the field and the click method, goes into that error.
    view = Utils.findRequiredView(source, R.id.verifyBindBtn, "field 'mVerifyBindBtn' and method 'onViewClicked'");
    target.mVerifyBindBtn = Utils.castView(view, R.id.verifyBindBtn, "field 'mVerifyBindBtn'", Button.class);
    view2131231844 = view;
    // DebouncingOnClickListener ignores further taps that arrive before the current click has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.annotationTv = Utils.findRequiredViewAsType(source, R.id.annotationTv, "field 'annotationTv'", TextView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", RelativeLayout.class);
    target.shipmentLayout = Utils.findRequiredViewAsType(source, R.id.shipmentLayout, "field 'shipmentLayout'", RelativeLayout.class);
    target.notShipmentScrollView = Utils.findRequiredViewAsType(source, R.id.notShipmentScrollView, "field 'notShipmentScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopbar = null;
    target.mRootFundInfoLayout = null;
    target.mRootShipmentLayout = null;
    target.mVerifyBindBtn = null;
    target.annotationTv = null;
    target.detailsTv = null;
    target.detailsLayout = null;
    target.shipmentLayout = null;
    target.notShipmentScrollView = null;

    // The listener is removed through the kept reference because target.mVerifyBindBtn was already
    // set to null a few lines above.
    view2131231844.setOnClickListener(null);
    view2131231844 = null;

    this.target = null;
  }
}

/*
 * Looks up ShippingAddressActivity's five view fields in the layout and routes clicks on the back
 * icon and on the add text to onViewClicked(View), which switches on the view id. Both clickable
 * views are also kept in private fields, so unbind can remove their listeners after it nulls the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class ShippingAddressActivity_ViewBinding<T extends ShippingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view2131231183;

  /**
   * Add text, kept for the same reason as the back icon.
   */
  private View view2131231699;

  public ShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_shipping_Address_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_activity_shipping_Address_back, "field 'mIvBack'", ImageView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the shared handler can tell the two buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_shipping_Address_title, "field 'mTvTitle'", TextView.class);
    target.mRyAddress = Utils.findRequiredViewAsType(source, R.id.ry_activity_shipping_Address, "field 'mRyAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_shipping_Address_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_activity_shipping_Address_add, "field 'mTvAdd'", TextView.class);
    view2131231699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlNo = Utils.findRequiredViewAsType(source, R.id.rl_activity_shipping_Address_no, "field 'mRlNo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRyAddress = null;
    target.mTvAdd = null;
    target.mRlNo = null;

    // Listeners are removed through the kept views because the matching activity fields are
    // already null by this point.
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231699.setOnClickListener(null);
    view2131231699 = null;

    this.target = null;
  }
}

/*
 * Connects NewShippingAddressActivity's annotated fields to views in a given view tree and routes
 * clicks from four of them to its onViewClicked. The constructor looks each view up by id, casts
 * it to the field's type, and stores it on the target. It also keeps the four clickable views in
 * its own fields so unbind can remove their listeners. unbind clears every field and listener and
 * can succeed only once.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class NewShippingAddressActivity_ViewBinding<T extends NewShippingAddressActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the iv_back listener.
   */
  private View view2131231193;

  private View view2131231435;

  private View view2131231678;

  private View view2131231679;

  @UiThread
  public NewShippingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the given field and method description, when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onViewClicked chooses its action from the view id.
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views are looked up and cast in one call, and no reference is kept here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_activity_new_shipping_address_select_area, "field 'mRlSelectArea' and method 'onViewClicked'");
    target.mRlSelectArea = Utils.castView(view, R.id.rl_activity_new_shipping_address_select_area, "field 'mRlSelectArea'", RelativeLayout.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_activity_new_shipping_address_select_area, "field 'mTvSelectArea'", TextView.class);
    target.mEdtInputAddress = Utils.findRequiredViewAsType(source, R.id.edt_activity_new_shipping_address_input_address, "field 'mEdtInputAddress'", EditText.class);
    target.mEdtInputName = Utils.findRequiredViewAsType(source, R.id.edt_activity_new_shipping_address_input_name, "field 'mEdtInputName'", EditText.class);
    target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_new_shipping_address_input_phone, "field 'mEdtInputPhone'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_activity_new_shipping_address_default, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_new_shipping_address_delete_address, "field 'mTvDeleteAddress' and method 'onViewClicked'");
    target.mTvDeleteAddress = Utils.castView(view, R.id.tv_activity_new_shipping_address_delete_address, "field 'mTvDeleteAddress'", TextView.class);
    view2131231678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_new_shipping_address_delete_save_address, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_activity_new_shipping_address_delete_save_address, "field 'mTvSave'", TextView.class);
    view2131231679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlSelectArea = null;
    target.mTvSelectArea = null;
    target.mEdtInputAddress = null;
    target.mEdtInputName = null;
    target.mEdtInputPhone = null;
    target.mCbDefault = null;
    target.mTvDeleteAddress = null;
    target.mTvSave = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231678.setOnClickListener(null);
    view2131231678 = null;
    view2131231679.setOnClickListener(null);
    view2131231679 = null;

    this.target = null;
  }
}

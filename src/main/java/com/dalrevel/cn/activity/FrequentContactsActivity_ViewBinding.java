/*
 * Connects FrequentContactsActivity's four view fields to the layout. The back arrow and the edit
 * view get debouncing listeners that forward to target.onViewClicked, and those two views are kept
 * so unbind can detach them. unbind nulls every field, removes both listeners and clears the
 * target.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class FrequentContactsActivity_ViewBinding<T extends FrequentContactsActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  protected T target;

  private View ivBackView;

  private View contactsEditView;

  @UiThread
  public FrequentContactsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Quick repeated taps are ignored, so only the first of them reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The list and title need no click handling, so they are looked up and cast in one step.
    target.mRyFrequentContacts = Utils.findRequiredViewAsType(source, R.id.ry_activity_frequent_contacts, "field 'mRyFrequentContacts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_frequent_contacts_edit, "field 'mTvContactsEdit' and method 'onViewClicked'");
    target.mTvContactsEdit = Utils.castView(view, R.id.tv_activity_frequent_contacts_edit, "field 'mTvContactsEdit'", TextView.class);
    contactsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRyFrequentContacts = null;
    target.mTvContactsEdit = null;

    // Removing the listeners drops the views' path back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    contactsEditView.setOnClickListener(null);
    contactsEditView = null;

    this.target = null;
  }
}

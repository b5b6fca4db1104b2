/*
 * Looks up SingleTransferAccountsActivity's list, input and empty-state views. Clicks on the back
 * icon, the confirm text and the contacts icon all go to the activity's single onClick(View),
 * which switches on the view id. Those three clickable views have no fields in the activity, so
 * only this class keeps them, for unbind to detach. unbind nulls the view fields, removes the
 * listeners and clears target, so a repeat call throws IllegalStateException.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class SingleTransferAccountsActivity_ViewBinding<T extends SingleTransferAccountsActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  private View view2131231803;

  private View view2131231195;

  public SingleTransferAccountsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_transfer_accounts = Utils.findRequiredViewAsType(source, R.id.rv_transfer_accounts, "field 'rv_transfer_accounts'", RecyclerView.class);
    target.edit_contacts = Utils.findRequiredViewAsType(source, R.id.edit_contacts, "field 'edit_contacts'", EditText.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    // The description names only the method because this view is not stored on the activity; it
    // shows up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231193 = view;
    // Debounced, so a quick double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promptly_recharge, "method 'onClick'");
    view2131231803 = view;
    // The same debouncing keeps a double tap on confirm from starting two user-info lookups at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contacts, "method 'onClick'");
    view2131231195 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_transfer_accounts = null;
    target.edit_contacts = null;
    target.noDataTv = null;

    // Each of the three listeners is removed through its private reference, since the activity
    // holds none of these views.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231803.setOnClickListener(null);
    view2131231803 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;

    this.target = null;
  }
}

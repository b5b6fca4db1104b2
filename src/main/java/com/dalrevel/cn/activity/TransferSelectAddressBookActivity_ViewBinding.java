/*
 * Connects TransferSelectAddressBookActivity's view fields to the views in its layout by id.
 * Clicks on the back icon and on the invitation row both go to the activity's onViewClicked.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.dalrevel.cn.R;

public class TransferSelectAddressBookActivity_ViewBinding<T extends TransferSelectAddressBookActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View ivBackView;

  private View relativeLayoutInvitationView;

  public TransferSelectAddressBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mRyContact = Utils.findRequiredViewAsType(source, R.id.ry_contact, "field 'mRyContact'", RecyclerView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    // The invitation row has no field on the activity; it is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_invitation, "method 'onViewClicked'");
    relativeLayoutInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of running on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEdtSearch = null;
    target.mRyContact = null;
    target.mTvSideBarHint = null;
    target.mIndexBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativeLayoutInvitationView.setOnClickListener(null);
    relativeLayoutInvitationView = null;

    this.target = null;
  }
}

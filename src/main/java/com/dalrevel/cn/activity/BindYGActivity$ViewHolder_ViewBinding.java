/*
 * Binds the five dialog views of BindYGActivity.ViewHolder to the inflated dialog layout when
 * ButterKnife.bind(this, view) runs in the holder's constructor; unbind clears them again.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class BindYGActivity$ViewHolder_ViewBinding<T extends BindYGActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run against source, the dialog's root view, and throw if an id is missing or has the
   * wrong type.
   */
  public BindYGActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRyYg = Utils.findRequiredViewAsType(source, R.id.ry_dialog_bind_yg, "field 'mRyYg'", RecyclerView.class);
    target.mIvNotData = Utils.findRequiredViewAsType(source, R.id.iv_dialog_bind_yg_not_data, "field 'mIvNotData'", ImageView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bind_yg_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSycNow = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bind_yg_syc_now, "field 'mTvSycNow'", TextView.class);
    target.mTvNotSyncData = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bind_yg_not_sync_data, "field 'mTvNotSyncData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRyYg = null;
    target.mIvNotData = null;
    target.mTvCancel = null;
    target.mTvSycNow = null;
    target.mTvNotSyncData = null;

    this.target = null;
  }
}

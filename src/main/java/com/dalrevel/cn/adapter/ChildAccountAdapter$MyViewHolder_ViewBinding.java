/*
 * Connects the view fields of ChildAccountAdapter.MyViewHolder to a row's views and later releases
 * them. The constructor looks up each id under source and assigns the typed view to the matching
 * holder field. findRequiredViewAsType throws when an id is missing or the view has another type.
 * unbind clears those fields and the stored holder, so it works once per binding.
 */
package com.dalrevel.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class ChildAccountAdapter$MyViewHolder_ViewBinding<T extends ChildAccountAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public ChildAccountAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.accountNameTv, "field 'mAccountNameTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'mBalanceTv'", TextView.class);
    target.mFreezeTv = Utils.findRequiredViewAsType(source, R.id.freezeTv, "field 'mFreezeTv'", TextView.class);
    target.mArrowRightIv = Utils.findRequiredViewAsType(source, R.id.arrowRightIv, "field 'mArrowRightIv'", ImageView.class);
    target.mChildAccountLayout = Utils.findRequiredViewAsType(source, R.id.childAccountLayout, "field 'mChildAccountLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountNameTv = null;
    target.mBalanceTv = null;
    target.mFreezeTv = null;
    target.mArrowRightIv = null;
    target.mChildAccountLayout = null;

    this.target = null;
  }
}

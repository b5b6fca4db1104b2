/*
 * Fills the logged-out header holder's login and register TextViews from the inflated view by id,
 * and fails if either is absent or of another type. unbind clears both fields and drops the
 * target, and any later unbind throws IllegalStateException.
 */
package com.dalrevel.cn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AssetsFragment$NotLogginViewHolder_ViewBinding<T extends AssetsFragment.NotLogginViewHolder> implements Unbinder {
  protected T target;

  public AssetsFragment$NotLogginViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_view_asserts_login, "field 'mTvLogin'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_view_asserts_register, "field 'mTvRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLogin = null;
    target.mTvRegister = null;

    this.target = null;
  }
}

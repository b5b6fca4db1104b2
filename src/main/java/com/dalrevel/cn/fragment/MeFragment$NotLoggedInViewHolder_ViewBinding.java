/*
 * Binds the login and register text views of a MeFragment.NotLoggedInViewHolder from the
 * logged-out header layout, and nulls them in unbind(). A second unbind throws because the stored
 * target is cleared on the first.
 */
package com.dalrevel.cn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class MeFragment$NotLoggedInViewHolder_ViewBinding<T extends MeFragment.NotLoggedInViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both views are required, so a layout without either id makes construction fail.
   */
  public MeFragment$NotLoggedInViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvItemNotLoggedInLogin = Utils.findRequiredViewAsType(source, R.id.tv_item_not_logged_in_login, "field 'mTvItemNotLoggedInLogin'", TextView.class);
    target.mTvItemNotLoggedInRegister = Utils.findRequiredViewAsType(source, R.id.tv_item_not_logged_in_register, "field 'mTvItemNotLoggedInRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvItemNotLoggedInLogin = null;
    target.mTvItemNotLoggedInRegister = null;

    this.target = null;
  }
}

/*
 * Fills the four fields of a MeFragment.LoggedInViewHolder from the inflated logged-in header: the
 * round head image, nickname text, number text and the clickable row. unbind() nulls those fields
 * and the stored target, so it works once and throws on a repeated call. MeFragment uses these
 * fields right after binding to show the stored profile.
 */
package com.dalrevel.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;

public class MeFragment$LoggedInViewHolder_ViewBinding<T extends MeFragment.LoggedInViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception if the header layout lacks the id or holds a view of
   * another type.
   */
  public MeFragment$LoggedInViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvItemLoggedInHead = Utils.findRequiredViewAsType(source, R.id.iv_item_logged_in_head, "field 'mIvItemLoggedInHead'", QMUIRadiusImageView.class);
    target.mTvItemLoggedInNickname = Utils.findRequiredViewAsType(source, R.id.tv_item_logged_in_nickname, "field 'mTvItemLoggedInNickname'", TextView.class);
    target.mTvItemLoggedInNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_logged_in_number, "field 'mTvItemLoggedInNumber'", TextView.class);
    target.mLlItemLoggedIn = Utils.findRequiredViewAsType(source, R.id.ll_item_logged_in, "field 'mLlItemLoggedIn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvItemLoggedInHead = null;
    target.mTvItemLoggedInNickname = null;
    target.mTvItemLoggedInNumber = null;
    target.mLlItemLoggedIn = null;

    this.target = null;
  }
}

/*
 * Binds the header container, the entry list and the logout text of a MeFragment's layout into its
 * fields, and nulls them in unbind(). MeFragment calls bind in onViewCreated and unbind in
 * onDestroyView; a second unbind throws because the stored target is cleared on the first.
 */
package com.dalrevel.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * A layout missing any of the three ids, or holding a view of another type, makes this
   * constructor throw.
   */
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlHeadview = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_head_view, "field 'mRlHeadview'", RelativeLayout.class);
    target.mRyMe = Utils.findRequiredViewAsType(source, R.id.ry_fragment_me, "field 'mRyMe'", RecyclerView.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_view_me_foot_exit, "field 'mTvExit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlHeadview = null;
    target.mRyMe = null;
    target.mTvExit = null;

    this.target = null;
  }
}

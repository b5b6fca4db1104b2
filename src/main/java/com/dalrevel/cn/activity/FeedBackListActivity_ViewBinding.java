package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

/**
 * Binds FeedBackListActivity's four views for ButterKnife and routes clicks on the back icon to
 * the no-argument onViewClicked. unbind nulls those fields, detaches that listener and throws if
 * it is called a second time.
 */
public class FeedBackListActivity_ViewBinding<T extends FeedBackListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back icon.
   */
  private View view2131231193;

  @UiThread
  public FeedBackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes a required lookup throw, so the layout must
    // contain all four views with these types.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRyFeedBackList = Utils.findRequiredViewAsType(source, R.id.ry_activity_feed_back_list, "field 'mRyFeedBackList'", RecyclerView.class);
    target.mRlNo = Utils.findRequiredViewAsType(source, R.id.rl_activity_feed_back_list_no, "field 'mRlNo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRyFeedBackList = null;
    target.mRlNo = null;

    view2131231193.setOnClickListener(null);
    view2131231193 = null;

    this.target = null;
  }
}

package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

/**
 * Binds FeedBackActivity's views and click handlers for ButterKnife. The constructor looks up each
 * view in source, stores it in the activity's fields and routes clicks on the back, commit and
 * feedback-list views to onViewClicked. The three clickable views are also kept here so that
 * unbind can remove their listeners and null every bound field.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener set on this view; the next two fields serve
   * the same purpose.
   */
  private View view2131231661;

  private View view2131231173;

  private View view2131231662;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id or the view has a different type, so the
    // layout and the field types must agree.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_activity_feed_back_content, "field 'mEdtContent'", EditText.class);
    target.mRyImg = Utils.findRequiredViewAsType(source, R.id.ry_activity_feed_back_img, "field 'mRyImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_feed_back_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_activity_feed_back_commit, "field 'mTvCommit'", TextView.class);
    view2131231661 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap on commit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_feed_back_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_activity_feed_back_back, "field 'mIvBack'", ImageView.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_feed_back_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_feed_back_my, "field 'mTvMy' and method 'onViewClicked'");
    target.mTvMy = Utils.castView(view, R.id.tv_activity_feed_back_my, "field 'mTvMy'", TextView.class);
    view2131231662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_activity_feed_back_title, "field 'mEdtTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target marks the binding as spent, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtContent = null;
    target.mRyImg = null;
    target.mTvCommit = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvMy = null;
    target.mEdtTitle = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131231661.setOnClickListener(null);
    view2131231661 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231662.setOnClickListener(null);
    view2131231662 = null;

    this.target = null;
  }
}

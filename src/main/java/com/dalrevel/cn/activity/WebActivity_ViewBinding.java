/*
 * Binds WebActivity's title bar, progress bar, X5WebView and surrounding layouts to the activity's
 * fields, and sends taps on the back, close and more icons to onViewClicked(View). The three
 * clickable views are also kept here, so unbind() can take their listeners off after it nulls the
 * target's fields. unbind() throws if it runs a second time.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;
import com.dalrevel.cn.view.X5WebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind(), one field for each view that gets a click listener.
   */
  private View view2131230783;

  private View view2131231188;

  private View view2131231189;

  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting its description, if the id is absent from the layout
    // passed as source.
    view = Utils.findRequiredView(source, R.id.activity_web_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.activity_web_back, "field 'mIvBack'", ImageView.class);
    view2131230783 = view;
    // The three icons share one handler, so onViewClicked receives the tapped view and has to
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_web_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_web_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_activity_web_close, "field 'mIvClose'", ImageView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_web_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_activity_web_more, "field 'mIvMore'", ImageView.class);
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound to fields only, with no click handling, so they are not kept
    // for unbind().
    target.mPb = Utils.findRequiredViewAsType(source, R.id.activity_web_pb, "field 'mPb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_web_webView, "field 'webView'", X5WebView.class);
    target.webActivityParentLayout = Utils.findRequiredViewAsType(source, R.id.web_activity_parent_layout, "field 'webActivityParentLayout'", LinearLayout.class);
    // tobLine is bound as a plain View, so no cast or type check happens for it.
    target.tobLine = Utils.findRequiredView(source, R.id.tob_view_line, "field 'tobLine'");
    target.tobLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'tobLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is null once this method has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvClose = null;
    target.mIvMore = null;
    target.mPb = null;
    target.webView = null;
    target.webActivityParentLayout = null;
    target.tobLine = null;
    target.tobLinearLayout = null;

    // Detaching the listeners drops the target reference that each anonymous listener captured.
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;

    this.target = null;
  }
}

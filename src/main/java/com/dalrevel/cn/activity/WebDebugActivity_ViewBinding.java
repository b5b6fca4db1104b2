/*
 * Connects WebDebugActivity's input field and button to its fields and makes button taps call
 * onViewClicked() with no argument. unbind() nulls both fields, removes the button's listener, and
 * fails if it is called twice.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class WebDebugActivity_ViewBinding<T extends WebDebugActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the button's listener.
   */
  private View view2131230978;

  public WebDebugActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks webDebugEt or holds a view of another type under
    // that id.
    target.webDebugEt = Utils.findRequiredViewAsType(source, R.id.webDebugEt, "field 'webDebugEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doWebDebugBtn, "field 'doWebDebugBtn' and method 'onViewClicked'");
    target.doWebDebugBtn = Utils.castView(view, R.id.doWebDebugBtn, "field 'doWebDebugBtn'", Button.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webDebugEt = null;
    target.doWebDebugBtn = null;

    // The listener captures target, so leaving it attached would keep the activity reachable from
    // the button.
    view2131230978.setOnClickListener(null);
    view2131230978 = null;

    this.target = null;
  }
}

/*
 * Connects an AllPassCardActivity to its layout. The constructor finds the required RecyclerView
 * and stores it in the activity's rv_pass_card field, and it sends clicks on iv_back to the
 * activity's onClick through a debouncing listener. unbind undoes both steps and throws if called
 * a second time.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AllPassCardActivity_ViewBinding<T extends AllPassCardActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  public AllPassCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_pass_card = Utils.findRequiredViewAsType(source, R.id.rv_pass_card, "field 'rv_pass_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_pass_card = null;

    // Removing the listener releases the anonymous listener that holds the activity, so taps after
    // unbind no longer reach it.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;

    this.target = null;
  }
}

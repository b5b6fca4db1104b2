/*
 * Assigns CurrencySelectPopWindow's titleTv and currencyRecyclerView from views found by id under
 * a source view, and sets them back to null on unbind.
 */
package com.dalrevel.cn.view.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class CurrencySelectPopWindow_ViewBinding<T extends CurrencySelectPopWindow> implements Unbinder {
  protected T target;

  public CurrencySelectPopWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.currencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.currencyRecyclerView, "field 'currencyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.currencyRecyclerView = null;

    this.target = null;
  }
}

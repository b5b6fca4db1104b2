/*
 * Wires the views of an IsShipmentFragment layout into fields of the fragment and clears them
 * again. The constructor looks up each view by resource id under the given root and assigns it to
 * the matching target field, checking the widget type where one is expected. unbind() sets every
 * one of those fields to null and drops the stored target, so it must come after construction and
 * can run only once.
 */
package com.dalrevel.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class IsShipmentFragment_ViewBinding<T extends IsShipmentFragment> implements Unbinder {
  protected T target;

  /**
   * Any id missing from the layout, or any view of the wrong type, makes this constructor fail
   * with an exception before the remaining fields are assigned.
   */
  public IsShipmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.reciprocalAccountNumber1Tv = Utils.findRequiredViewAsType(source, R.id.reciprocalAccountNumber1Tv, "field 'reciprocalAccountNumber1Tv'", TextView.class);
    target.topupCodeTv = Utils.findRequiredViewAsType(source, R.id.topupCodeTv, "field 'topupCodeTv'", TextView.class);
    target.denominationBtn = Utils.findRequiredViewAsType(source, R.id.denominationBtn, "field 'denominationBtn'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.shipmentTableLayout = Utils.findRequiredViewAsType(source, R.id.shipmentTableLayout, "field 'shipmentTableLayout'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.mTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.tableRecyclerView, "field 'mTableRecyclerView'", RecyclerView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking for null makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1 = null;
    target.reciprocalAccountNumber1Tv = null;
    target.topupCodeTv = null;
    target.denominationBtn = null;
    target.timeTv = null;
    target.shipmentTableLayout = null;
    target.line2 = null;
    target.mTableRecyclerView = null;
    target.line3 = null;

    // Clearing the stored target is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}

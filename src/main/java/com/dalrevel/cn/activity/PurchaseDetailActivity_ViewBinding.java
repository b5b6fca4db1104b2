/*
 * Binds the purchase-detail layout to PurchaseDetailActivity by finding twelve views by id and
 * storing them in the activity's fields. No click listeners are attached here, so the activity
 * wires its own, such as the top bar's back button. unbind nulls those twelve fields and target,
 * and throws IllegalStateException if it is called again.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class PurchaseDetailActivity_ViewBinding<T extends PurchaseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * target need not be final here because no listener captures it.
   */
  public PurchaseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if source lacks the id or the view is not of
    // the given class; quantityBtn, typeBtn and timeBtn are bound as TextView despite their names.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", TextView.class);
    target.quantityBtn = Utils.findRequiredViewAsType(source, R.id.quantityBtn, "field 'quantityBtn'", TextView.class);
    target.typeBtn = Utils.findRequiredViewAsType(source, R.id.typeBtn, "field 'typeBtn'", TextView.class);
    target.timeBtn = Utils.findRequiredViewAsType(source, R.id.timeBtn, "field 'timeBtn'", TextView.class);
    target.mTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.tableRecyclerView, "field 'mTableRecyclerView'", RecyclerView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", LinearLayout.class);
    target.mNextPageBtn = Utils.findRequiredViewAsType(source, R.id.nextPageBtn, "field 'mNextPageBtn'", Button.class);
    target.mPageNumRecyclerView = Utils.findRequiredViewAsType(source, R.id.pageNumRecyclerView, "field 'mPageNumRecyclerView'", RecyclerView.class);
    target.mPreviousPageBtn = Utils.findRequiredViewAsType(source, R.id.previousPageBtn, "field 'mPreviousPageBtn'", Button.class);
    target.mFootPageLayout = Utils.findRequiredViewAsType(source, R.id.footPageLayout, "field 'mFootPageLayout'", RelativeLayout.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateTv = null;
    target.currencyTv = null;
    target.quantityBtn = null;
    target.typeBtn = null;
    target.timeBtn = null;
    target.mTableRecyclerView = null;
    target.tableLayout = null;
    target.mNextPageBtn = null;
    target.mPageNumRecyclerView = null;
    target.mPreviousPageBtn = null;
    target.mFootPageLayout = null;
    target.mTopbar = null;

    this.target = null;
  }
}

/*
 * Connects the logged-in header holder to its layout: the constructor finds the two LinearLayouts
 * under source by id and writes them straight into the holder's fields. unbind nulls both fields
 * and the target, so a second unbind throws.
 */
package com.dalrevel.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AssetsFragment$LogginViewHolder_ViewBinding<T extends AssetsFragment.LogginViewHolder> implements Unbinder {
  protected T target;

  public AssetsFragment$LogginViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.paySweep = Utils.findRequiredViewAsType(source, R.id.linear_layout_pay_sweep, "field 'paySweep'", LinearLayout.class);
    target.payCode = Utils.findRequiredViewAsType(source, R.id.linear_layout_pay_code, "field 'payCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paySweep = null;
    target.payCode = null;

    this.target = null;
  }
}

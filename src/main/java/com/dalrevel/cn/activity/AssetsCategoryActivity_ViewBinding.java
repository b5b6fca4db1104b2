/*
 * Binds AssetsCategoryActivity's tv_title, rv_assets_category and noDataTv to views inside source,
 * failing at once if any is missing or of the wrong type. It also forwards debounced clicks on
 * iv_back to the activity's onClick, and unbind clears all of it.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AssetsCategoryActivity_ViewBinding<T extends AssetsCategoryActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  public AssetsCategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_assets_category = Utils.findRequiredViewAsType(source, R.id.rv_assets_category, "field 'rv_assets_category'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    // iv_back is not stored on the activity; this class keeps it only so that unbind can remove
    // its listener.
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
    // A second call finds target null and throws, so the bindings may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.rv_assets_category = null;
    target.noDataTv = null;

    view2131231193.setOnClickListener(null);
    view2131231193 = null;

    this.target = null;
  }
}

/*
 * Wires AssetsFragment's four layout fields from the fragment's root view. The constructor looks
 * up each id under source and assigns the cast view directly to its package-visible field, which
 * is why those fields cannot be private. unbind nulls every field and the target, so it can
 * succeed only once, and a repeated call throws.
 */
package com.dalrevel.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class AssetsFragment_ViewBinding<T extends AssetsFragment> implements Unbinder {
  protected T target;

  public AssetsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.assetsTopLayout = Utils.findRequiredViewAsType(source, R.id.assetsTopLayout, "field 'assetsTopLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAbnormalLayout = Utils.findRequiredViewAsType(source, R.id.abnormalLayout, "field 'mAbnormalLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.assetsTopLayout = null;
    target.mRecyclerView = null;
    target.mAbnormalLayout = null;

    this.target = null;
  }
}

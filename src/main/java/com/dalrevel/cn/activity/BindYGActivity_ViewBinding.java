/*
 * Connects BindYGActivity's @BindView fields and @OnClick handler to its layout when
 * ButterKnife.bind(this) runs in initView. Seven views are looked up and assigned. The back and
 * bind views also get debounced listeners that call onViewClicked, and they are kept in
 * view2131231193 and view2131231657 so unbind can detach those listeners.
 */
package com.dalrevel.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class BindYGActivity_ViewBinding<T extends BindYGActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  private View view2131231657;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type,
   * and the message names the field.
   */
  public BindYGActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no click handler, so they are assigned without being stored here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvUe = Utils.findRequiredViewAsType(source, R.id.iv_activity_bind_yg_ue, "field 'mIvUe'", ImageView.class);
    target.mIvYg = Utils.findRequiredViewAsType(source, R.id.iv_activity_bind_yg_yg, "field 'mIvYg'", ImageView.class);
    target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_activity_bind_yg_account, "field 'mEdtAccount'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_activity_bind_yg_pwd, "field 'mEdtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_bind_yg_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_activity_bind_yg_bind, "field 'mTvBind'", TextView.class);
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvUe = null;
    target.mIvYg = null;
    target.mEdtAccount = null;
    target.mEdtPwd = null;
    target.mTvBind = null;

    // The listeners are detached through the stored views, since the activity's fields were
    // cleared above.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;

    this.target = null;
  }
}

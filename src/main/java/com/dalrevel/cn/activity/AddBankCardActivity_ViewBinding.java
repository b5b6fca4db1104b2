/*
 * Binds the add-bank-card screen's views into an AddBankCardActivity and later clears them. The
 * constructor resolves every view by id from the root and assigns it to the activity's fields. The
 * back button, the next button and the bank-name and area inputs also get a click listener that
 * forwards to onViewClicked. Those four views are kept in private fields so unbind can take the
 * listeners off again. unbind clears fields first, then listeners, then the target, and throws if
 * called twice.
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

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  private View view2131231193;

  private View view2131231654;

  private View view2131230987;

  private View view2131230984;

  public AddBankCardActivity_ViewBinding(final T target, View source) {
    // Lookups are required, so a layout missing any of these ids makes construction fail with the
    // quoted description.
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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtPeople = Utils.findRequiredViewAsType(source, R.id.edt_activity_add_bank_people, "field 'mEdtPeople'", EditText.class);
    target.mEdtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_activity_add_bank_card_no, "field 'mEdtCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_add_bank_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_activity_add_bank_next, "field 'mTvNext'", TextView.class);
    view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 银行名称
    view = Utils.findRequiredView(source, R.id.edt_activity_add_bank_name, "field 'mEdtBankName' and method 'onViewClicked'");
    // The bank name is an EditText that is also a click source, so taps on it are routed to
    // onViewClicked alongside the buttons.
    target.mEdtBankName = Utils.castView(view, R.id.edt_activity_add_bank_name, "field 'mEdtBankName'", EditText.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The branch name and phone inputs are plain fields with no listener, so unbind only nulls
    // them.
    target.mEdtBranchName = Utils.findRequiredViewAsType(source, R.id.edt_activity_add_bank_card_branch_name, "field 'mEdtBranchName'", EditText.class);

    // 手机号码
    target.mEdtBankPhone = Utils.findRequiredViewAsType(source, R.id.edt_activity_add_bank_phone, "field 'mEdtBankPhone'", EditText.class);

    // 地区
    view = Utils.findRequiredView(source, R.id.edt_activity_add_bank_card_area, "field 'mEdtBankArea' and method 'onViewClicked'");
    // Like the bank name, the area input is bound both as a field and as a click source, and its
    // view is kept for unbind.
    target.mEdtBankArea = Utils.castView(view, R.id.edt_activity_add_bank_card_area, "field 'mEdtBankArea'", EditText.class);
    view2131230984 = view;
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
    // this.target is cleared at the end of unbind, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEdtPeople = null;
    target.mEdtCardNo = null;
    target.mTvNext = null;
    // 银行名称
    target.mEdtBankName = null;
    target.mEdtBranchName = null;
    target.mEdtBankPhone = null;
    target.mEdtBankArea = null;

    // Removing each listener drops the anonymous class's reference to the activity, which the view
    // would otherwise retain.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    // 银行名称
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    // 地区
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    this.target = null;
  }
}

/*
 * Binds the views of a transfer row into a UserTransferHolder's fields and sends clicks on the
 * verify button, the delete image and the all-transfer text to the holder's onViewClicked. The
 * constructor looks up each view by id inside source and keeps the three clickable views in
 * private fields, so unbind can detach their listeners later. unbind empties every bound field on
 * the holder and may run only once per binding.
 */
package com.dalrevel.cn.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class UserTransferHolder_ViewBinding<T extends UserTransferHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  /**
   * Holds the verify button so unbind can remove its click listener; the next two fields do the
   * same for the delete image and the all-transfer text.
   */
  private View view2131231845;

  private View view2131230952;

  private View view2131230807;

  public UserTransferHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view has another type; the quoted text names the field in that message.
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'mAccountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifyBtn, "field 'mVerifyBtn' and method 'onViewClicked'");
    target.mVerifyBtn = Utils.castView(view, R.id.verifyBtn, "field 'mVerifyBtn'", Button.class);
    view2131231845 = view;
    // The debouncing listener ignores further clicks until the re-enable posted by the previous
    // click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the holder has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'mUserNameTv'", TextView.class);
    target.mUserPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.userPhoneNumberTv, "field 'mUserPhoneNumberTv'", TextView.class);
    target.mAmountEnteredEt = Utils.findRequiredViewAsType(source, R.id.amountEnteredEt, "field 'mAmountEnteredEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delIv, "field 'mDelIv' and method 'onViewClicked'");
    target.mDelIv = Utils.castView(view, R.id.delIv, "field 'mDelIv'", ImageView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvailableBalanceValTv = Utils.findRequiredViewAsType(source, R.id.availableBalanceValTv, "field 'mAvailableBalanceValTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allTransferTv, "field 'mAllTransferTv' and method 'onViewClicked'");
    target.mAllTransferTv = Utils.castView(view, R.id.allTransferTv, "field 'mAllTransferTv'", TextView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountInfoLayout = Utils.findRequiredViewAsType(source, R.id.accountInfoLayout, "field 'mAccountInfoLayout'", LinearLayout.class);
    target.mAvailableBalanceLayout = Utils.findRequiredViewAsType(source, R.id.availableBalanceLayout, "field 'mAvailableBalanceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAccountEt = null;
    target.mVerifyBtn = null;
    target.mUserNameTv = null;
    target.mUserPhoneNumberTv = null;
    target.mAmountEnteredEt = null;
    target.mDelIv = null;
    target.mAvailableBalanceValTv = null;
    target.mAllTransferTv = null;
    target.mAccountInfoLayout = null;
    target.mAvailableBalanceLayout = null;

    // Each listener captures target, so removing it stops the view from keeping the holder
    // reachable; these fields are non-null here because the constructor's lookups throw otherwise.
    view2131231845.setOnClickListener(null);
    view2131231845 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;

    // Cleared last, so the guard above catches any repeat call.
    this.target = null;
  }
}

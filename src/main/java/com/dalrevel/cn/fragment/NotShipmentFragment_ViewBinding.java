/*
 * Binds the eighteen view fields of NotShipmentFragment to views in an inflated layout and clears
 * them again. The constructor resolves each id inside source and assigns the result to the
 * matching fragment field. It sets no listeners, so unbind() only has to null the fields and drop
 * target. unbind() may run once per instance, and a second call throws IllegalStateException.
 */
package com.dalrevel.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class NotShipmentFragment_ViewBinding<T extends NotShipmentFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value marks the binding as released.
   */
  protected T target;

  public NotShipmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong class, so a
    // layout change that removes or retypes one of these views fails at bind time.
    target.mNotShipmentScrollView = Utils.findRequiredViewAsType(source, R.id.notShipmentScrollView, "field 'mNotShipmentScrollView'", ScrollView.class);
    target.walletNameTv = Utils.findRequiredViewAsType(source, R.id.walletNameTv, "field 'walletNameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.freezeLimitTv = Utils.findRequiredViewAsType(source, R.id.freezeLimitTv, "field 'freezeLimitTv'", TextView.class);
    target.topCapitalLayout = Utils.findRequiredViewAsType(source, R.id.topCapitalLayout, "field 'topCapitalLayout'", RelativeLayout.class);
    target.selectDenominationTv = Utils.findRequiredViewAsType(source, R.id.selectDenominationTv, "field 'selectDenominationTv'", TextView.class);
    target.mDenominationRecyclerView = Utils.findRequiredViewAsType(source, R.id.denominationRecyclerView, "field 'mDenominationRecyclerView'", RecyclerView.class);
    target.denominationLayout = Utils.findRequiredViewAsType(source, R.id.denominationLayout, "field 'denominationLayout'", RelativeLayout.class);
    target.oppositeAccountNumberTv = Utils.findRequiredViewAsType(source, R.id.oppositeAccountNumberTv, "field 'oppositeAccountNumberTv'", TextView.class);
    target.mAccountNumberEt = Utils.findRequiredViewAsType(source, R.id.accountNumberEt, "field 'mAccountNumberEt'", EditText.class);
    target.checkAccountBtn = Utils.findRequiredViewAsType(source, R.id.checkAccountBtn, "field 'checkAccountBtn'", Button.class);
    target.oppositeAccountNumberLayout = Utils.findRequiredViewAsType(source, R.id.oppositeAccountNumberLayout, "field 'oppositeAccountNumberLayout'", RelativeLayout.class);
    // line1 is declared as a plain View, so it is fetched without a type check, and a view of any
    // class with that id is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.annotationTv = Utils.findRequiredViewAsType(source, R.id.annotationTv, "field 'annotationTv'", TextView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", RelativeLayout.class);
    target.transferLayout = Utils.findRequiredViewAsType(source, R.id.transferLayout, "field 'transferLayout'", RelativeLayout.class);
    target.verifyBindBtn = Utils.findRequiredViewAsType(source, R.id.verifyBindBtn, "field 'verifyBindBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second call, because the first one sets this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view hierarchy be released while the fragment itself lives on;
    // any later use of these fields then fails with a NullPointerException instead of touching
    // detached views.
    target.mNotShipmentScrollView = null;
    target.walletNameTv = null;
    target.amountTv = null;
    target.freezeLimitTv = null;
    target.topCapitalLayout = null;
    target.selectDenominationTv = null;
    target.mDenominationRecyclerView = null;
    target.denominationLayout = null;
    target.oppositeAccountNumberTv = null;
    target.mAccountNumberEt = null;
    target.checkAccountBtn = null;
    target.oppositeAccountNumberLayout = null;
    target.line1 = null;
    target.annotationTv = null;
    target.detailsTv = null;
    target.detailsLayout = null;
    target.transferLayout = null;
    target.verifyBindBtn = null;

    // Cleared only after every field is nulled, so the guard above trips only once the whole
    // release has completed.
    this.target = null;
  }
}

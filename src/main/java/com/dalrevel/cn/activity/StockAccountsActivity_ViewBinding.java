/*
 * Connects StockAccountsActivity's fields to views in a source view by resource id, and stops with
 * an error if an id is missing or the view has the wrong type. The three clickable views are wired
 * to the activity's onViewClicked through debouncing listeners. Those views are also kept in
 * fields so unbind can detach the listeners later. unbind nulls every bound field, drops the
 * listeners, and throws if it is called a second time.
 */
package com.dalrevel.cn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;

public class StockAccountsActivity_ViewBinding<T extends StockAccountsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next two fields keep the views that got click listeners, so unbind can remove
   * those listeners.
   */
  private View view2131231828;

  private View view2131230912;

  private View view2131230973;

  @UiThread
  public StockAccountsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted field name is
    // used in that error message.
    target.mRootFundInfoStockLayout = Utils.findRequiredViewAsType(source, R.id.rootFundInfoStockLayout, "field 'mRootFundInfoStockLayout'", FrameLayout.class);
    target.selectMoneyTv = Utils.findRequiredViewAsType(source, R.id.selectMoneyTv, "field 'selectMoneyTv'", TextView.class);
    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'mCardRecyclerView'", RecyclerView.class);
    target.customSumTv = Utils.findRequiredViewAsType(source, R.id.customSumTv, "field 'customSumTv'", TextView.class);
    target.customSumEt = Utils.findRequiredViewAsType(source, R.id.customSumEt, "field 'customSumEt'", EditText.class);
    target.customSumBtn = Utils.findRequiredViewAsType(source, R.id.customSumBtn, "field 'customSumBtn'", Button.class);
    // line1 is declared as a plain View, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.customSumDetailsTv = Utils.findRequiredViewAsType(source, R.id.customSumDetailsTv, "field 'customSumDetailsTv'", TextView.class);
    target.customSumLayout = Utils.findRequiredViewAsType(source, R.id.customSumLayout, "field 'customSumLayout'", RelativeLayout.class);
    target.surplusQuotaTv = Utils.findRequiredViewAsType(source, R.id.surplusQuotaTv, "field 'surplusQuotaTv'", TextView.class);
    target.thisWeekRemainQuotaTv = Utils.findRequiredViewAsType(source, R.id.thisWeekRemainQuotaTv, "field 'thisWeekRemainQuotaTv'", TextView.class);
    target.nextWeekRemainQuotaTv = Utils.findRequiredViewAsType(source, R.id.nextWeekRemainQuotaTv, "field 'nextWeekRemainQuotaTv'", TextView.class);
    target.remainQuotaLayout = Utils.findRequiredViewAsType(source, R.id.remainQuotaLayout, "field 'remainQuotaLayout'", LinearLayout.class);
    target.annotationTv = Utils.findRequiredViewAsType(source, R.id.annotationTv, "field 'annotationTv'", TextView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", RelativeLayout.class);
    target.surplusQuotaLayout = Utils.findRequiredViewAsType(source, R.id.surplusQuotaLayout, "field 'surplusQuotaLayout'", RelativeLayout.class);
    target.topUpSumLayout = Utils.findRequiredViewAsType(source, R.id.topUpSumLayout, "field 'topUpSumLayout'", RelativeLayout.class);
    target.selectStockWayTv = Utils.findRequiredViewAsType(source, R.id.selectStockWayTv, "field 'selectStockWayTv'", TextView.class);
    // The view is found once without a type, cast into the field, and then the same object gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ueWalletBtn, "field 'mUeWalletBtn' and method 'onViewClicked'");
    target.mUeWalletBtn = Utils.castView(view, R.id.ueWalletBtn, "field 'mUeWalletBtn'", TextView.class);
    view2131231828 = view;
    // Forwards the click to onViewClicked, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dignityBtn is wired the same way and goes to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.dignityBtn, "field 'mDignityBtn' and method 'onViewClicked'");
    target.mDignityBtn = Utils.castView(view, R.id.dignityBtn, "field 'mDignityBtn'", TextView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.walletLayout, "field 'walletLayout'", RelativeLayout.class);
    target.mWayRecyclerView = Utils.findRequiredViewAsType(source, R.id.wayRecyclerView, "field 'mWayRecyclerView'", RecyclerView.class);
    target.mWalletRecyclerView = Utils.findRequiredViewAsType(source, R.id.walletRecyclerView, "field 'mWalletRecyclerView'", RecyclerView.class);
    target.selectWalletLayout = Utils.findRequiredViewAsType(source, R.id.selectWalletLayout, "field 'selectWalletLayout'", RelativeLayout.class);
    target.topUpCodeTypeTv = Utils.findRequiredViewAsType(source, R.id.topUpCodeTypeTv, "field 'topUpCodeTypeTv'", TextView.class);
    target.svcTv = Utils.findRequiredViewAsType(source, R.id.svcTv, "field 'svcTv'", TextView.class);
    target.svcDetailsTv = Utils.findRequiredViewAsType(source, R.id.svcDetailsTv, "field 'svcDetailsTv'", TextView.class);
    target.svcIv = Utils.findRequiredViewAsType(source, R.id.svcIv, "field 'svcIv'", ImageView.class);
    target.svcLayout = Utils.findRequiredViewAsType(source, R.id.svcLayout, "field 'svcLayout'", RelativeLayout.class);
    target.stockWayLayout = Utils.findRequiredViewAsType(source, R.id.stockWayLayout, "field 'stockWayLayout'", RelativeLayout.class);
    // clickBtn1 is bound and wired to onViewClicked; clickBtn2 below is bound without any
    // listener.
    view = Utils.findRequiredView(source, R.id.clickBtn1, "field 'clickBtn1' and method 'onViewClicked'");
    target.clickBtn1 = Utils.castView(view, R.id.clickBtn1, "field 'clickBtn1'", Button.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clickBtn2 = Utils.findRequiredViewAsType(source, R.id.clickBtn2, "field 'clickBtn2'", Button.class);
    target.clickBtnLayout = Utils.findRequiredViewAsType(source, R.id.clickBtnLayout, "field 'clickBtnLayout'", RelativeLayout.class);
    // mTopbar is bound last; initTopBar reads it right after binding.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the null check and the field clearing work on one reference.
    T target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the activity's view references.
    target.mRootFundInfoStockLayout = null;
    target.selectMoneyTv = null;
    target.mCardRecyclerView = null;
    target.customSumTv = null;
    target.customSumEt = null;
    target.customSumBtn = null;
    target.line1 = null;
    target.customSumDetailsTv = null;
    target.customSumLayout = null;
    target.surplusQuotaTv = null;
    target.thisWeekRemainQuotaTv = null;
    target.nextWeekRemainQuotaTv = null;
    target.remainQuotaLayout = null;
    target.annotationTv = null;
    target.detailsTv = null;
    target.detailsLayout = null;
    target.surplusQuotaLayout = null;
    target.topUpSumLayout = null;
    target.selectStockWayTv = null;
    target.mUeWalletBtn = null;
    target.mDignityBtn = null;
    target.walletLayout = null;
    target.mWayRecyclerView = null;
    target.mWalletRecyclerView = null;
    target.selectWalletLayout = null;
    target.topUpCodeTypeTv = null;
    target.svcTv = null;
    target.svcDetailsTv = null;
    target.svcIv = null;
    target.svcLayout = null;
    target.stockWayLayout = null;
    target.clickBtn1 = null;
    target.clickBtn2 = null;
    target.clickBtnLayout = null;
    target.mTopbar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;

    // Clearing target is what makes any later unbind call fail the check above.
    this.target = null;
  }
}

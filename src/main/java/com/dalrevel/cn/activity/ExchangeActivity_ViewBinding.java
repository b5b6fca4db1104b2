/*
 * Connects ExchangeActivity to the views of its layout. The constructor looks up each view by id
 * in source, casts it and stores it in the matching package-private field of target. Six of them
 * (back, history, the three payment icons and confirm) also get a debouncing click listener that
 * forwards to target.onViewClicked. Those six views are kept in fields so that unbind can detach
 * the listeners and clear every target reference, and unbind may run only once.
 */
package com.dalrevel.cn.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

/**
 * Generic in T so that a subclass of ExchangeActivity can be bound by the same code.
 */
public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
    /**
     * Becomes null after unbind; unbind checks it to reject a second call.
     */
    protected T target;

    /**
     * Views that got a click listener, each set in the constructor and kept so that unbind can
     * remove the listener.
     */
    private View view2131230924;
    private View view2131230731;
    private View view2131231625;
    private View view2131231621;
    private View view2131231873;
    private View view2131230805;

    /**
     * Each findRequired or castView call throws when the id is missing from source or the view has
     * another type, and the message names the field. A layout mismatch therefore fails at bind
     * time instead of surfacing later as a null field.
     */
    public ExchangeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split for clickable views so that the same View object can be stored
        // in a field and also get a listener.
        view = Utils.findRequiredView(source, R.id.topbar_back, "field 'topbarBack' and method 'onViewClicked'");
        target.topbarBack = Utils.castView(view, R.id.topbar_back, "field 'topbarBack'", ImageView.class);
        view2131231621 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // released on the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no listener are looked up and cast in one call.
        target.topbarText = Utils.findRequiredViewAsType(source, R.id.topbar_text, "field 'topbarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.topbar_text_sub, "field 'topbarTextSub' and method 'onViewClicked'");
        target.topbarTextSub = Utils.castView(view, R.id.topbar_text_sub, "field 'topbarTextSub'", TextView.class);
        view2131231625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.topbarLayout = Utils.findRequiredViewAsType(source, R.id.topbarLayout, "field 'topbarLayout'", RelativeLayout.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
        target.balanceUnitTv = Utils.findRequiredViewAsType(source, R.id.balanceUnitTv, "field 'balanceUnitTv'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        target.mEdtRechargeNum = Utils.findRequiredViewAsType(source, R.id.edt_activity_business_recharge_number, "field 'mEdtRechargeNum'", EditText.class);
        target.rechargeAmountLayout = Utils.findRequiredViewAsType(source, R.id.rechargeAmountLayout, "field 'rechargeAmountLayout'", LinearLayout.class);
        target.otherSelectionLayout = Utils.findRequiredViewAsType(source, R.id.otherSelectionLayout, "field 'otherSelectionLayout'", TextView.class);
        target.otherLayout = Utils.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", LinearLayout.class);
        target.mRyRechargeNum = Utils.findRequiredViewAsType(source, R.id.ry_activity_business_recharge_number, "field 'mRyRechargeNum'", RecyclerView.class);
        target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.paymentMethodTv, "field 'paymentMethodTv'", TextView.class);
        target.wechatIconIv = Utils.findRequiredViewAsType(source, R.id.wechatIconIv, "field 'wechatIconIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wechatPayIv, "field 'wechatPayIv' and method 'onViewClicked'");
        target.wechatPayIv = Utils.castView(view, R.id.wechatPayIv, "field 'wechatPayIv'", ImageView.class);
        view2131231873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechatLayout, "field 'wechatLayout'", RelativeLayout.class);
        target.alipayIconIv = Utils.findRequiredViewAsType(source, R.id.alipayIconIv, "field 'alipayIconIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.alipayPayIv, "field 'alipayPayIv' and method 'onViewClicked'");
        target.alipayPayIv = Utils.castView(view, R.id.alipayPayIv, "field 'alipayPayIv'", ImageView.class);
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.DCEPPayIv, "field 'DCEPPayIv' and method 'onViewClicked'");
        target.DCEPPayIv = Utils.castView(view, R.id.DCEPPayIv, "field 'DCEPPayIv'", ImageView.class);
        view2131230731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.alipayLayout = Utils.findRequiredViewAsType(source, R.id.alipayLayout, "field 'alipayLayout'", RelativeLayout.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmPayTv, "field 'confirmPayTv' and method 'onViewClicked'");
        target.confirmPayTv = Utils.castView(view, R.id.confirmPayTv, "field 'confirmPayTv'", TextView.class);
        view2131230924 = view;
        // Confirm is wired like the other clickable views; ExchangeActivity's amount watcher later
        // toggles whether it is clickable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the check below and the clearing of fields work on the same
        // activity.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is set to null, so the activity holds no views after unbinding, and
        // code that touches them afterwards gets null.
        target.topbarBack = null;
        target.topbarText = null;
        target.topbarTextSub = null;
        target.topbarLayout = null;
        target.balanceTv = null;
        target.balanceUnitTv = null;
        target.topLayout = null;
        target.mEdtRechargeNum = null;
        target.rechargeAmountLayout = null;
        target.otherSelectionLayout = null;
        target.otherLayout = null;
        target.mRyRechargeNum = null;
        target.paymentMethodTv = null;
        target.wechatIconIv = null;
        target.wechatPayIv = null;
        target.wechatLayout = null;
        target.alipayIconIv = null;
        target.alipayPayIv = null;
        target.DCEPPayIv = null;
        target.alipayLayout = null;
        target.totalAmountTv = null;
        target.confirmPayTv = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that refer to target.
        view2131231621.setOnClickListener(null);
        view2131231621 = null;
        view2131231625.setOnClickListener(null);
        view2131231625 = null;
        view2131231873.setOnClickListener(null);
        view2131231873 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230731.setOnClickListener(null);
        view2131230731 = null;
        view2131230924.setOnClickListener(null);
        view2131230924 = null;

        // Clearing target last makes any later unbind throw at the check above.
        this.target = null;
    }
}

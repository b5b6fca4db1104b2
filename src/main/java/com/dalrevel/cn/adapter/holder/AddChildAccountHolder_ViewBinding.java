/*
 * Fills every view field of an AddChildAccountHolder from the source view and wires the two
 * add-account views to the holder's onViewClicked, then reverses all of this in unbind. Plain
 * fields use findRequiredViewAsType, which looks up and casts in one step. The two clickable views
 * are found first, cast separately and kept in fields so their listeners can be removed later. All
 * lookups run in the constructor, so a layout lacking any of the nine ids fails as soon as the
 * binding is built.
 */
package com.dalrevel.cn.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AddChildAccountHolder_ViewBinding<T extends AddChildAccountHolder> implements Unbinder {
    /**
     * Set for the binding's lifetime and nulled last in unbind, which marks the bindings as
     * cleared.
     */
    protected T target;

    private View addAccountIvView;

    private View addAccountTvView;

    public AddChildAccountHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mMainPopupLayout = Utils.findRequiredViewAsType(source, R.id.mainPopupLayout, "field 'mMainPopupLayout'", RelativeLayout.class);
        target.mArrowUp = Utils.findRequiredViewAsType(source, R.id.arrow_up, "field 'mArrowUp'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
        // line1 is stored as a plain View, so only a lookup is needed and no cast.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        View view = Utils.findRequiredView(source, R.id.addAccountIv, "field 'mAddAccountIv' and method 'onViewClicked'");
        target.mAddAccountIv = Utils.castView(view, R.id.addAccountIv, "field 'mAddAccountIv'", ImageView.class);
        addAccountIvView = view;
        // Debouncing filters rapid repeat taps before they reach the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.addAccountTv, "field 'mAddAccountTv' and method 'onViewClicked'");
        target.mAddAccountTv = Utils.castView(view, R.id.addAccountTv, "field 'mAddAccountTv'", TextView.class);
        addAccountTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mPopupLayout = Utils.findRequiredViewAsType(source, R.id.popupLayout, "field 'mPopupLayout'", RelativeLayout.class);
        target.mAddAccountLayout = Utils.findRequiredViewAsType(source, R.id.addAccountLayout, "field 'mAddAccountLayout'", RelativeLayout
                .class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Calling unbind twice throws rather than clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields lets the views be released even while the holder object lives on.
        target.mMainPopupLayout = null;
        target.mArrowUp = null;
        target.mRecyclerView = null;
        target.mContentLayout = null;
        target.line1 = null;
        target.mAddAccountIv = null;
        target.mAddAccountTv = null;
        target.mPopupLayout = null;
        target.mAddAccountLayout = null;

        // The saved view references are needed here because the holder's fields were nulled just
        // above.
        addAccountIvView.setOnClickListener(null);
        addAccountIvView = null;

        addAccountTvView.setOnClickListener(null);
        addAccountTvView = null;

        this.target = null;
    }
}

/*
 * Binds the six MultiUserTransferHolder fields to views found in the source by id, each cast to
 * its declared type, and clears them in unbind. Views are found once in the constructor, so a
 * layout missing one of the ids fails when the binding is created.
 */
package com.dalrevel.cn.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class MultiUserTransferHolder_ViewBinding<T extends MultiUserTransferHolder> implements Unbinder {
    /**
     * Kept until unbind and null afterwards, which makes a second unbind throw.
     */
    protected T target;

    public MultiUserTransferHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTransferLayout = Utils.findRequiredViewAsType(source, R.id.transferLayout, "field 'mTransferLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mUserNumberTv = Utils.findRequiredViewAsType(source, R.id.userNumberTv, "field 'mUserNumberTv'", TextView.class);
        target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.totalMoneyTv, "field 'mTotalMoneyTv'", TextView.class);
        target.mAddNewAccountTv = Utils.findRequiredViewAsType(source, R.id.addNewAccountTv, "field 'mAddNewAccountTv'", TextView.class);
        target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'mExplain'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Only fields are cleared, because this binding registered no listeners.
        target.mTransferLayout = null;
        target.mRecyclerView = null;
        target.mUserNumberTv = null;
        target.mTotalMoneyTv = null;
        target.mAddNewAccountTv = null;
        target.mExplain = null;

        this.target = null;
    }
}

/*
 * Binds the four views of a transfer-user row to its holder's fields. The constructor looks each
 * view up by id in the row layout and assigns it to the holder. unbind() clears those fields and
 * then its own reference to the holder. A lookup fails with an exception naming the field if its
 * view is missing or has the wrong type.
 */
package com.dalrevel.cn.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AddTransferUserAdapter$MyViewHolder_ViewBinding<T extends AddTransferUserAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AddTransferUserAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mEnterAccountEt = Utils.findRequiredViewAsType(source, R.id.enterAccountEt, "field 'mEnterAccountEt'", EditText.class);
        target.mEnterMoneyEt = Utils.findRequiredViewAsType(source, R.id.enterMoneyEt, "field 'mEnterMoneyEt'", EditText.class);
        target.mTransferStatusTv = Utils.findRequiredViewAsType(source, R.id.transferStatusTv, "field 'mTransferStatusTv'", TextView.class);
        target.mDelUserTv = Utils.findRequiredViewAsType(source, R.id.delUserTv, "field 'mDelUserTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws, because the first call nulls the target reference at its
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEnterAccountEt = null;
        target.mEnterMoneyEt = null;
        target.mTransferStatusTv = null;
        target.mDelUserTv = null;

        this.target = null;
    }
}

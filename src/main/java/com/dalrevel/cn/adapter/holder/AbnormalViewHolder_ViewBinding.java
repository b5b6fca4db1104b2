/*
 * Connects an AbnormalViewHolder to its views. The constructor looks up the icon and text by id,
 * casts them into the holder's fields and routes clicks on both to onViewClicked. unbind undoes
 * all of that, using the two kept view references to remove the listeners after the holder's
 * fields are already cleared.
 */
package com.dalrevel.cn.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.cn.R;

public class AbnormalViewHolder_ViewBinding<T extends AbnormalViewHolder> implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a second call.
     */
    protected T target;

    private View abnormalIvView;

    private View abnormalTvView;

    public AbnormalViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // The description string names the field and method in the error raised when the id is
        // absent from source.
        View view = Utils.findRequiredView(source, R.id.abnormalIv, "field 'mAbnormalIv' and method 'onViewClicked'");
        target.mAbnormalIv = Utils.castView(view, R.id.abnormalIv, "field 'mAbnormalIv'", ImageView.class);
        abnormalIvView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // passing one on to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.abnormalTv, "field 'mAbnormalTv' and method 'onViewClicked'");
        target.mAbnormalTv = Utils.castView(view, R.id.abnormalTv, "field 'mAbnormalTv'", TextView.class);
        abnormalTvView = view;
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
        if (target == null) {
            // A second unbind fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mAbnormalIv = null;
        target.mAbnormalTv = null;

        // Removing the listeners means the views no longer reach the holder through the anonymous
        // click handlers.
        abnormalIvView.setOnClickListener(null);
        abnormalIvView = null;

        abnormalTvView.setOnClickListener(null);
        abnormalTvView = null;

        this.target = null;
    }
}

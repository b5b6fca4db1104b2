/*
 * A RecyclerView holder that caches child views by id and offers chainable setters for visibility,
 * text, images and backgrounds. Every setter finds its view through get, so repeated calls for the
 * same id reuse the view found first, and each setter returns the holder so calls can be chained.
 */
package com.dalrevel.cn.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by get.
     */
    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    /**
     * Returns the data-binding object attached to itemView, or null if the layout was not bound
     * through DataBindingUtil. The caller picks the binding type.
     */
    public <T extends ViewDataBinding> T getBinding() {
        return DataBindingUtil.getBinding(this.itemView);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing whatever it finds. The
     * unchecked cast means a wrong T fails with ClassCastException at the caller's assignment, and
     * an id missing from the layout yields null.
     */
    public <T extends View> T get(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * set a view visibility to VISIBLE or GONE
     *
     * @param viewId
     * @param visible true to set VISIBLE, false to set GONE
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = get(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Takes a View visibility constant directly, so INVISIBLE is possible here, unlike the boolean
     * overload.
     */
    public BaseViewHolder setVisible(int viewId, int visibility) {
        View view = get(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setText(int viewId, String value) {
        TextView view = this.get(viewId);
        view.setText(value);
        return this;
    }

    /**
     * strId is a string resource id, not a number to display.
     */
    public BaseViewHolder setText(int viewId, int strId) {
        TextView view = this.get(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, @ColorInt int color) {
        TextView view = this.get(viewId);
        view.setTextColor(color);
        return this;
    }


    /**
     * The int goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public BaseViewHolder setTextSize(int viewId, int size) {
        TextView view = this.get(viewId);
        view.setTextSize(size);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = this.get(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = this.get(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = this.get(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * color is an ARGB color value, while setBackgroundRes below takes a drawable or color
     * resource id.
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = this.get(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = this.get(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

}

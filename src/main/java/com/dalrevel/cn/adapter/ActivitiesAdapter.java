/*
 * Binds activity configuration rows into a quick-adapter list. Each row shows a name and remarks,
 * and loads a background image into its container layout. It shows an arrow only when the row has
 * a link, and a tap on the row opens a web screen for that link. The adapter reports at most two
 * rows, however many models the data list holds.
 */
package com.dalrevel.cn.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.adapter.model.ActivityConfigModel;
import com.dalrevel.cn.utils.GlideApp;

import java.util.List;

public class ActivitiesAdapter extends BaseQuickAdapter<ActivityConfigModel, BaseViewHolder> {

    public ActivitiesAdapter(int layoutResId, List<ActivityConfigModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityConfigModel model) {
        // The container is fetched once here and captured by both the image callback and the click
        // listener below.
        LinearLayout ly_goods_activites=holder.getView(R.id.ly_goods_activites);
        holder.setText(R.id.tv_activity_name, model.getChName());
        holder.setText(R.id.tv_activity_remarks, model.getRemarks());

        GlideApp.with(mContext)
                .load(model.getBgimg())
                .placeholder(R.drawable.ic_placeholder)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ly_goods_activites.setBackground(resource);
                    }
                });

        ImageView arrowView = holder.getView(R.id.iv_arrow);

        // getUrl() must not return null here, because isEmpty() is called on it directly. An empty
        // URL uses INVISIBLE rather than GONE, which keeps the arrow's space in the row.
        String url = model.getUrl();
        if (url.isEmpty()) {
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
        }

        //        用于点击事件跳转h5界面
        ly_goods_activites.setOnClickListener(v -> {
            // The URL is read again when the tap happens, so the tap follows the model's value at
            // that moment. An empty URL makes the tap do nothing.
            String url1 = model.getUrl();
            if (!url1.isEmpty()) {
                WebActivity.actionStart(mContext, url1);
            }
        });

    }

    /**
     * With five models this returns 2, with one model it returns 1, and with an empty list it
     * returns 0.
     */
    @Override
    public int getItemCount() {
        // Only the first two rows are ever shown.
        return Math.min(2, mData.size());
    }
}

/*
 * Shows feedback image attachments as Drawables, resizing each image view on every bind to a
 * square one quarter of the screen width.
 */
package com.dalrevel.cn.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrevel.cn.R;

import java.util.List;

public class FeedBackImgAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {
    public FeedBackImgAdapter(int layoutResId, @Nullable List<Drawable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Drawable item) {

        ImageView imageView = helper.getView(R.id.iv_item_feed_back_imag);
        // The cast requires the image's layout params to be RelativeLayout params. On a 1080 px
        // wide screen each side becomes 270 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() / 4;
        layoutParams.height = ScreenUtils.getScreenWidth() / 4;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(item);
    }
}

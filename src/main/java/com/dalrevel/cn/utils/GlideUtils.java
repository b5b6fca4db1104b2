/*
 * Builds Glide RequestOptions for the app's three image styles; each call returns a new options
 * object.
 */
package com.dalrevel.cn.utils;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalrevel.cn.R;

/**
 * Glide加载选项
 */
public class GlideUtils {

    /**
     * 方形小圆角头像,加载中和失败时显示默认头像
     */
    public static RequestOptions getSquareOptions(Context context) {
        // CenterCrop runs before RoundedCorners, so the image first fills the view and then its
        // corners are cut. The 4 dp radius becomes pixels, for example 11 px at density 2.75.
        return new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 4)))
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head);
    }

    /**
     * 圆形图片,加载中和失败时显示默认图
     */
    public static RequestOptions getRoundOptions() {
        // The placeholder shows while loading and the error image when loading fails; both use the
        // same picture.
        return RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.no_have_load)
                .error(R.mipmap.no_have_load);
    }

    /**
     * 圆形图片,不显示默认头像
     */
    public static RequestOptions getRoundOptionsNotHaveHead() {
        return RequestOptions.circleCropTransform();
    }
}

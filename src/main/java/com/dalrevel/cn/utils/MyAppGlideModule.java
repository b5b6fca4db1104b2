/*
 * Registers the app with Glide's annotation processing. Apart from turning off manifest parsing,
 * it adds no settings of its own.
 */
package com.dalrevel.cn.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide的应用模块;注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * 不再读取清单中的旧式 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}

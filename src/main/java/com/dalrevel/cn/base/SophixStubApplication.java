/*
 * Acts as the entry application for the hotfix SDK: attachBaseContext installs MultiDex and
 * configures SophixManager with the app version, credentials and a listener that logs load
 * results, then onCreate asks for a new patch asynchronously. The real application, MyApplication,
 * is named through the SophixEntry annotation on the nested stub class.
 */
package com.dalrevel.cn.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 功能描述：主工程Application 类
 */
public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Runs in attachBaseContext, before onCreate, so patch setup is done before onCreate
        // queries for new patches.
        initSophix();
    }

    private void initSophix() {
        // Version reported to the SDK if the package lookup throws.
        String version = "0.0.0";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(version)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID", "YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_PRIVATE_KEY")
                //如需在后台测试，可以设置为true，正式发布应设为false。
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //开启查询，异步更新
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * 一定不能去除，否则补丁不生效
     */
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
    }

}

/*
 * Hosts the push SDK's background service: each Android lifecycle callback logs its name under the
 * TAG prefix, then forwards to the GTServiceManager singleton, so the SDK manager rather than this
 * class decides how the service behaves.
 */
package com.dalrevel.cn.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.igexin.sdk.GTServiceManager;

/**
 * 把服务生命周期转交给个推 GTServiceManager
 */
public class GeTuiPushService extends Service {

    String TAG="GeTuiPushService==";

    public GeTuiPushService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.dTag(TAG,TAG+" -->onCreate");
        GTServiceManager.getInstance().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        LogUtils.dTag(TAG,TAG+" -->onStartCommand");
        // The result of super.onStartCommand is discarded; the restart mode returned to Android
        // comes from the SDK manager.
        return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.dTag(TAG,TAG+" -->onBind");
        // Binding is answered entirely by the SDK manager; this class supplies no binder of its
        // own.
        return GTServiceManager.getInstance().onBind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.dTag(TAG,TAG+" -->onDestroy");
        GTServiceManager.getInstance().onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.dTag(TAG,TAG+" -->onLowMemory");
        GTServiceManager.getInstance().onLowMemory();
    }
}

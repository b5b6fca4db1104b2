// Stand-in for GeTui's GTServiceManager: the push service's life cycle, with no push connection behind it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Service pushService) {
    }

    public int onStartCommand(Service pushService, Intent intent, int flags, int startId) {
        return Service.START_STICKY;
    }

    /** No push connection to bind to. */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}

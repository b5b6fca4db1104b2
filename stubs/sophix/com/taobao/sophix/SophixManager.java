// Stand-in for Sophix's SophixManager: there are no patches, so a query always reports that none was loaded.
package com.taobao.sophix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** Code sent to the listener when the query found no patch and nothing was loaded. */
    public static final int CODE_NO_PATCH = 0;
    private static final SophixManager INSTANCE = new SophixManager();

    private String appVersion;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the application, which Sophix itself keeps for loading patches.
     */
    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String version) {
        appVersion = version;
        return this;
    }

    public SophixManager setSecretMetaData(String appId, String appSecret, String rsaKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener statusListener) {
        listener = statusListener;
        return this;
    }

    public void initialize() {
        initialized = true;
    }

    /** Answers on the main thread, as a query that found nothing. */
    public void queryAndLoadNewPatch() {
        if (!initialized) {
            throw new IllegalStateException("SophixManager.initialize() was not called");
        }
        final PatchLoadStatusListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // No server is asked, unlike Sophix.
                    l.onLoad(0, CODE_NO_PATCH, "no patch for version " + appVersion, 0);
                }
            });
        }
    }
}

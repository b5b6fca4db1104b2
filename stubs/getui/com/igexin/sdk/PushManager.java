// Stand-in for GeTui's PushManager: keeps the push service and the registered GTIntentService; no push server is reached.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

/**
 * Remembers what the app registers. Messages reach the app by calling the registered
 * GTIntentService subclass (see {@link #getPushIntentService()}).
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> pushIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
        // Only stored; GeTui would start the push service here.
        pushService = serviceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        pushIntentService = serviceClass;
    }

    /** The GTIntentService subclass that receives messages, or null when none is registered. */
    public Class<? extends GTIntentService> getPushIntentService() {
        return pushIntentService;
    }

    /** Accepted for a message that carries its task and message ids; there is no server to send it to. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return pushService != null && taskId != null && messageId != null;
    }
}

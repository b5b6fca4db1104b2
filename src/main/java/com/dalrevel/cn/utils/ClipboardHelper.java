/*
 * Wraps the system ClipboardManager in one lazily created instance and copies plain text to it.
 */
package com.dalrevel.cn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardHelper {

    private static ClipboardHelper instance;

    private ClipboardManager mClipboardManager;

    private ClipboardHelper(Context context) {
        // Uses the application context, so the stored instance holds no activity. Later
        // getInstance calls ignore the context they pass.
        mClipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper(context);
        }
        return instance;
    }

    /**
     * 复制文本到剪贴板
     */
    public void copyText(CharSequence label, CharSequence text) {
        // Replaces whatever the clipboard held. label is a user-visible description of the clip,
        // not its content.
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}

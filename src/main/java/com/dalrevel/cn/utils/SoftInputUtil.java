/*
 * Hides the soft keyboard through InputMethodManager, either for a given view's window or for
 * whatever has focus in an Activity.
 */
package com.dalrevel.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftInputUtil {

    /**
     * 隐藏view所在窗口的软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏当前页面的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that the hide
            // call needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }
}

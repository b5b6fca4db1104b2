/*
 * Shows or hides the soft keyboard through InputMethodManager, and guesses whether it is on screen
 * from the window's visible frame.
 */
package com.dalrevel.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开或关闭软键盘
 */
public class KeybordUtils {

    /**
     * 打开软键盘
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        // Requests focus first, because showSoftInput targets the focused view and may do nothing
        // otherwise.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘;mEditText为空时关闭页面当前焦点的软键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        View view = mEditText;
        // Only an Activity context gives a fallback view. With a null EditText and any other
        // context, nothing happens.
        if (view == null && mContext instanceof Activity) {
            view = ((Activity) mContext).getCurrentFocus();
            if (view == null) {
                // Falls back to the decor view, since any view in the window supplies the window
                // token.
                view = ((Activity) mContext).getWindow().getDecorView();
            }
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否显示:窗口可见区域比根视图矮出四分之一以上即认为被软键盘挡住
     */
    public static boolean isSoftInputShow(Activity activity) {
        View decorView = activity.getWindow().peekDecorView();
        if (decorView == null) {
            return false;
        }
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        // For example, with a root of 2000 px and a visible bottom of 1200, 800 > 500 gives true.
        // With a bottom of 1880 because of a navigation bar, 120 > 500 gives false.
        return rootHeight - rect.bottom > rootHeight / 4;
    }
}

/*
 * Converts dp to whole pixels.
 */
package com.dalrevel.cn.utils;

import android.content.Context;

/**
 * dp与px换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, plus 0.5 gives 8.75, which
        // becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }
}

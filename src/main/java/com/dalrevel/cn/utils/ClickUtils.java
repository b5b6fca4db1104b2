/*
 * Rate-limits clicks using one time stamp shared by the whole app.
 */
package com.dalrevel.cn.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Static, so a pass on one button blocks every button for the next second. For example, a pass
     * at t=5000 ms makes 5600 return false and 6000 return true. It starts at 0, so the first call
     * passes.
     */
    private static long lastClickTime;

    /**
     * 距上次放行已过1秒时返回true并记下本次时间;1秒内的重复调用返回false
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}

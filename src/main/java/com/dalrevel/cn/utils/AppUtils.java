/*
 * Small process and environment helpers. They query running processes through ActivityManager,
 * check for the WeChat app through its SDK and tell the user when it is absent, and split long
 * strings across several error-level log lines.
 */
package com.dalrevel.cn.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalrevel.cn.R;

import java.util.List;

public class AppUtils {

    /**
     * True only when a process named exactly as this app's package is reported at
     * IMPORTANCE_FOREGROUND; a null process list counts as not in the foreground.
     */
    private boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true when any running process is named exactly processName, whatever its importance.
     * Any exception, such as one from a null process list, leaves the result false.
     */
    public static boolean isRunBackground(Context context, String processName) {

        boolean isAppRunning = false;

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            boolean found = false;
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.processName.equals(processName)) {
                    found = true;
                }
            }
            isAppRunning = found;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isAppRunning;
    }

    /**
     * 判断是否有微信APP
     */
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); // 替换成自己的app
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 将app注册到微信
        // When WeChat is missing the user is told here, so callers only need to test the result.
        boolean flag = iwxapi.isWXAppInstalled();
        if (!flag)
            ToastUtils.showShort(R.string.str_wechat_not_installed);
        return flag;
    }

    /**
     * 重写Log.e方法。因为data长度太长。所以分段打印。
     */
    public static void longlog(String tag, String data) {
        if (tag == null || tag.length() == 0
                || data == null || data.length() == 0)
            return;

        // Strings up to 3072 characters go out in one call; longer ones are cut into chunks of
        // 3072 characters.
        if (data.length() <= 3072) {
            Log.e(tag, data);
        } else {
            // Each pass logs the leading 3072 characters and then deletes every occurrence of that
            // chunk from data. For a 7000-character string with no repeated chunk, this logs 3072,
            // 3072 and then the last 856 characters.
            while (data.length() > 3072) {
                String logContent = data.substring(0, 3072);
                data = data.replace(logContent, "");
                Log.e(tag, logContent);
            }
            Log.e(tag, data);
        }
    }

}

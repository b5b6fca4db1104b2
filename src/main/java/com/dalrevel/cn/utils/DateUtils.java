/*
 * Converts between time strings and epoch milliseconds with SimpleDateFormat, using the device's
 * default time zone in both directions.
 */
package com.dalrevel.cn.utils;

import android.content.Context;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class DateUtils {

    /**
     * 时间字符串转毫秒, e.g. ("2020-01-02 03:04:05", "yyyy-MM-dd HH:mm:ss")
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        // Builds a new formatter on each call, because SimpleDateFormat is not thread-safe. Since
        // parsing uses the default zone, the same string gives different milliseconds on devices
        // in different zones.
        Date date = new SimpleDateFormat(formatType, Locale.getDefault()).parse(strTime);
        return date.getTime();
    }

    /**
     * 毫秒转时间字符串, in the language the context shows
     */
    public static String getDateToString(long milliseconds, String formatType, Context context) {
        // Used only when context is null. Otherwise the context's locale decides, so month names
        // follow the app language; for example, "MMM" gives "Jan" in English.
        Locale locale = Locale.getDefault();
        if (context != null) {
            locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? context.getResources().getConfiguration().getLocales().get(0)
                    : context.getResources().getConfiguration().locale;
        }
        return new SimpleDateFormat(formatType, locale).format(new Date(milliseconds));
    }
}

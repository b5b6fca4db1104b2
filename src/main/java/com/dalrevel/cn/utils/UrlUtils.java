/*
 * Joins a map into a URL query string, form-encoding each key and value as UTF-8 in the map's
 * iteration order.
 */
package com.dalrevel.cn.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接url参数
 */
public class UrlUtils {

    /**
     * {a=1, b=x y} -> "a=1&b=x+y"; keys and values are URL-encoded, a null value is sent empty.
     */
    public static String getUrlParamsByMap(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The ampersand goes before every entry but the first, so the result has no leading or
            // trailing separator.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(encode(entry.getKey())).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback is not expected to run.
            return value;
        }
    }
}

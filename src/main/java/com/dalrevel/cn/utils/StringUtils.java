/*
 * Builds random alphanumeric strings, drawing each character uniformly from a 62-character table
 * with SecureRandom.
 */
package com.dalrevel.cn.utils;

import java.security.SecureRandom;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 随机字符串(字母和数字)
     */
    public static String getRandomString(int length) {
        // A length of 0 gives ""; a negative length makes this constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}

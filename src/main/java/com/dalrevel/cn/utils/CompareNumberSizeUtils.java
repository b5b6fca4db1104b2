/*
 * Compares numbers given as strings exactly through BigDecimal, and compares dotted version
 * strings segment by segment using that numeric comparison.
 */
package com.dalrevel.cn.utils;

import java.math.BigDecimal;

/**
 * @des 比较两个数大小
 */

public class CompareNumberSizeUtils {
    public static int compare(String strNbr1, String strNbr2) {

        // Non-numeric input throws NumberFormatException. Scale is ignored, so "1.0" and "1.00"
        // compare equal and return 0.
        BigDecimal nbr1 = new BigDecimal(strNbr1);
        BigDecimal nbr2 = new BigDecimal(strNbr2);
        int re = 0;
        if (nbr1.compareTo(nbr2) < 0) {
            re = -1;
            System.out.println("第二位数大！");
        }
        if (nbr1.compareTo(nbr2) == 0) {
            re = 0;
            System.out.println("两位数一样大！");
        }
        if (nbr1.compareTo(nbr2) > 0) {
            re = 1;
            System.out.println("第一位数大！");
        }

        return re;
    }

    /**
     * 按点分段比较版本号（"1.1" 大于 "1.0.9"），每段只取数字，缺少或为空的段按 0 计
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // Segments are compared as numbers, not as text. For "v2.10" vs "2.9", the v is
            // stripped, 2 ties with 2, then 10 > 9 returns 1.
            String part1 = i < parts1.length ? parts1[i].replaceAll("[^0-9]", "") : "";
            String part2 = i < parts2.length ? parts2[i].replaceAll("[^0-9]", "") : "";
            int re = compare(part1.isEmpty() ? "0" : part1, part2.isEmpty() ? "0" : part2);
            if (re != 0) {
                return re;
            }
        }
        return 0;
    }
}

package com.dalrevel.cn.utils;

import java.math.BigDecimal;

/**
 * @des 比较两个数大小
 */

public class CompareNumberSizeUtils {
    public static int compare(String strNbr1, String strNbr2) {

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
}

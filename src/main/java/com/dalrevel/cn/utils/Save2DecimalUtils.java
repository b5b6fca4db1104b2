package com.dalrevel.cn.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额保留小数位
 */
public class Save2DecimalUtils {

    /**
     * Cuts the number to the given decimals without rounding up, so a balance is never shown
     * larger than it is: ("12.3456", 2) -> "12.34", ("5", 2) -> "5.00". Text that is not a
     * number comes back unchanged.
     */
    public static String getDecimalPrecision(String number, int precision) {
        if (number == null) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed. DOWN cuts toward zero, so ("-1.239", 2) -> "-1.23".
            // toPlainString never uses exponent form.
            return new BigDecimal(number.trim()).setScale(precision, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}

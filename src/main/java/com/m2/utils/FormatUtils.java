package com.m2.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class FormatUtils {

    /**
     * Rounds half up to scale decimals, e.g. (1.25, 1) -> "1.3".
     */
    public static String getBigDecimaFormat(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}

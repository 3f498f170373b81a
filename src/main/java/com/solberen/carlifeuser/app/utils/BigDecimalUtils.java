package com.solberen.carlifeuser.app.utils;

import java.math.BigDecimal;

/**
 * 用于处理小数点精度
 */
public class BigDecimalUtils {
    /**
     * 默认除法运算精度
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        // Double.toString gives the short decimal form, so add2(0.1, 0.2) yields 0.3; NaN or
        // infinity makes the BigDecimal constructor throw.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算
     * 使用默认精度，以后的数字四舍五入。
     *
     * @param v1 除数
     * @param v2 被除数
     * @return v2 除以 v1 的商
     */
    public static double divideDefault(double v1, double v2) {
        // Uses scale 10, e.g. divideDefault(3, 1) returns 0.3333333333.
        return divide2(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算
     * 当发生除不尽的情况，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    除数
     * @param v2    被除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return v2 除以 v1 的商
     */
    public static double divide2(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Divides v2 by v1, so divide2(4, 10, 2) returns 2.5; a v1 of zero throws
        // ArithmeticException.
        return b2.divide(b1, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

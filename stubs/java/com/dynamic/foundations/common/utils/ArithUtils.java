package com.dynamic.foundations.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stands in for ArithUtils of the private "dynamic foundations" library: exact decimal arithmetic
 * on doubles (add, mul, div) through BigDecimal.
 */
public class ArithUtils {

    /**
     * Decimal places kept by {@link #div(double, double)}.
     */
    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to 10 decimal places. The callers divide earnings by the periods per
     * year, which is 0 for a product whose cycle type is neither days nor months; such a division
     * gives 0 (no earnings can be computed) instead of throwing ArithmeticException.
     */
    public static double div(double v1, double v2) {
        if (v2 == 0) {
            return 0;
        }
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP)
                .doubleValue();
    }
}

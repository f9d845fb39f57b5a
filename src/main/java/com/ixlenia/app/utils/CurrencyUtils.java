/*
 * Formats double amounts as grouped digit strings, optionally with a leading ¥ and a trailing 元,
 * and abbreviates large counts into units of 万. The shorter formatCurrency and
 * formatDecimalCurrency overloads delegate to the three-argument versions, passing false for each
 * missing flag. All methods except conversion map NaN and negative input to a fixed zero string
 * instead of formatting it. The DecimalFormat constants are shared by all calls and use the
 * default locale's symbols.
 */
package com.ixlenia.app.utils;

import java.text.DecimalFormat;

public class CurrencyUtils {

    /**
     * Has no fraction digits, so 1234567.8 formats as 1,234,568 under the default half-even
     * rounding.
     */
    private static final DecimalFormat CURRENCY_FORMAT = new DecimalFormat("##,###,###");
    private static final DecimalFormat CURRENCY_DECIMAL_FORMAT = new DecimalFormat("###,##0.00");
    private static final DecimalFormat CURRENCY_LONG_DECIMAL_FORMAT = new DecimalFormat("###,##0.000");
    private static final DecimalFormat CURRENCY_LARGE_DECIMAL_FORMAT = new DecimalFormat("###,##0.000000");


    public static String formatCurrency(double money) {
        return formatCurrency(false, money, false);
    }

    public static String formatDecimalCurrency(double money) {
        return formatDecimalCurrency(false, money, false);
    }

    public static String formatCurrency(boolean sign, double money) {
        return formatCurrency(sign, money, false);
    }

    public static String formatDecimalCurrency(boolean sign, double money) {
        return formatDecimalCurrency(sign, money, false);
    }

    /**
     * 格式化货币
     *
     * @param cny   是否需要在数字后加上“元”
     */
    public static String formatCurrency(double money, boolean cny) {
        return formatCurrency(false, money, cny);
    }

    public static String formatDecimalCurrency(double money, boolean cny) {
        return formatDecimalCurrency(false, money, cny);
    }

    /**
     * 格式化货币
     *
     * @param sign  是否加上“¥”
     * @param cny   是否需要在数字后加上“元”
     */
    public static String formatCurrency(boolean sign,
                                        double money,
                                        boolean cny) {
        String strSign = sign ? "¥" : "";
        String strCNY = cny ? "元" : "";
        // NaN and negatives return 0.0 with the requested sign and suffix, which is not a value in
        // the integer pattern.
        if (Double.isNaN(money) || money < 0) {
            return new StringBuffer(strSign).append("0.0").append(strCNY).toString();
        } else {
            return new StringBuffer(strSign).append(
                    CURRENCY_FORMAT.format(money)).append(strCNY).toString();
        }

    }

    public static String formatDecimalCurrency(boolean sign, double money,
                                               boolean cny) {
        String strSign = sign ? "¥" : "";
        String strCNY = cny ? "元" : "";
        if (Double.isNaN(money) || money < 0) {
            return new StringBuffer(strSign).append("0.0").append(strCNY).toString();
        } else {
            return new StringBuffer(strSign).append(
                    CURRENCY_DECIMAL_FORMAT.format(money)).append(strCNY).toString();
        }

    }

    public static String formatMoneyDecimalCurrency(boolean sign, double money) {
        String strSign = sign ? "¥" : "";
        if (Double.isNaN(money) || money < 0) {
            return new StringBuffer(strSign).append("0.000").toString();
        } else {
            return new StringBuffer(strSign)
                    .append(CURRENCY_LONG_DECIMAL_FORMAT.format(money))
                    .toString();
        }
    }

    public static String formatMoneyDecimalCurrency(double money) {
        // Unlike the other one-argument overloads, this one adds the ¥ sign.
        return formatMoneyDecimalCurrency(true, money);
    }

    public static String formatQbaobaoDecimalCurrency(double money) {
        if (Double.isNaN(money) || money < 0) {
            return "0.00000";
        } else {
            return CURRENCY_LARGE_DECIMAL_FORMAT.format(money);
        }
    }

    /**
     * Below 10000 the double is printed as it is, so 9999 gives 9999.0, and negatives also take
     * this branch. Otherwise the value is divided by 10000 and suffixed with 万, so 25000 gives
     * 2.50万 with digit 2 or 2.5万 with digit null.
     */
    public static String conversion(double num, Integer digit) {
        String s;
        if (num < 10000) {
            s = num + "";
        } else {
            String unit = "万";
            num = num / 10000;
            if (digit != null) {
                // The digit count is built into the pattern, so 3 gives %.3f; String.format rounds
                // the value and uses the default locale.
                String format = String.format("%." + digit + "f", num);
                s = format + unit;
            } else {
                s = num + unit;
            }

        }
        return s;
    }


}

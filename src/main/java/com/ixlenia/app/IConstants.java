package com.ixlenia.app;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 名 称： IConstants
 * 说 明： 公共常量
 */
public interface IConstants {

    /**
     * Shared formatters. SimpleDateFormat is not thread-safe; callers use them on the UI thread only.
     */
    class Formatter {
        // 日期 + 时间，如 2016-01-02 13:45
        public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 仅日期，如 2016-01-02
        public static final SimpleDateFormat yyMMddDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Always two decimals (8.5 gives "8.50"): callers shrink the last two characters.
         */
        public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    }
}

package com.dynamic.foundations.common.utils;

import java.util.Date;

/**
 * Stands in for DateUtils of the private "dynamic foundations" library (only the method the app
 * calls).
 */
public class DateUtils {

    /**
     * Milliseconds from d2 to d1, i.e. {@code d1 - d2}; 0 when either date is null.
     */
    public static long getTimerDiffer(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return 0;
        }
        return d1.getTime() - d2.getTime();
    }
}

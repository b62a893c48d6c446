/*
 * Millisecond multipliers for time units, for example DAY = 24 × 3600000 = 86400000, plus a
 * source-only IntDef so lint flags annotated ints outside these five values.
 */
package com.tortevex.corelib.exp.utils.constant;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc  : 时间单位
 * </pre>
 */
public class TimeConstants {

    public static final int MSEC = 1;
    public static final int SEC  = 1000;
    public static final int MIN  = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY  = 86400000;

    @IntDef({MSEC, SEC, MIN, HOUR, DAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}

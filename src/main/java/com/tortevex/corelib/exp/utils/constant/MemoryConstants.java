/*
 * Byte multipliers for the binary units, each step 1024 times the last (GB = 1024 × 1024 × 1024),
 * plus a source-only IntDef so lint limits annotated int parameters to these four values.
 */
package com.tortevex.corelib.exp.utils.constant;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc  : Byte与单位字节的换算表
 * </pre>
 */
public class MemoryConstants {

    public static final int BYTE = 1;
    public static final int KB   = 1024;
    public static final int MB   = 1048576;
    public static final int GB   = 1073741824;

    @IntDef({BYTE, KB, MB, GB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}

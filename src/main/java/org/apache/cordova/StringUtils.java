package org.apache.cordova;

import android.text.TextUtils;
import android.util.Base64;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 判断是否为base64字符串：解码后再编码与原串相同
     */
    public static boolean isBase64(String str) {
        // Null or empty is never base64.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            byte[] decoded = Base64.decode(str, Base64.NO_WRAP);
            // Text that decodes but is not exactly in NO_WRAP form, such as with a line break,
            // encodes back differently and gives false.
            return Base64.encodeToString(decoded, Base64.NO_WRAP).equals(str);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

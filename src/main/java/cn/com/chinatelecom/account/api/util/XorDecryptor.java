/*
 * Decodes a byte array by copying it and XORing each byte with the fixed key bytes, then building
 * a String from the result.
 */
package cn.com.chinatelecom.account.api.util;

import java.nio.charset.Charset;

public class XorDecryptor {

    private static final String tag = XorDecryptor.class.getSimpleName();
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * XOR is associative, so applying every key byte in turn equals one XOR with their combined
     * value, and key order does not matter.
     */
    private static byte key[] = "D@^12S".getBytes(utf8Charset);

    public static String decrypt(byte data[]) {
        String str = "";
        try {
            int length = data.length;
            byte decoded[] = new byte[length];
            for (int i = 0; i < data.length; i++) {
                decoded[i] = data[i];
                // each byte is XORed with every key byte in turn
                byte keyBytes[] = key;
                int j = keyBytes.length;
                for (int k = 0; k < j; k++) {
                    decoded[i] = (byte) (keyBytes[k] ^ decoded[i]);
                }
            }

            // Decodes with the platform default charset, not utf8Charset.
            str = new String(decoded);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return str;
    }

}

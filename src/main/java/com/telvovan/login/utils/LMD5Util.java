/*
 * Computes MD5 digests as upper-case hex strings: for text with an optional salt, for text hashed
 * repeatedly, and for file contents. Empty text, a path that is not a file, or a failed digest
 * yields an empty string instead of an exception.
 */
package com.telvovan.login.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * desc：MD5 加密工具类，包括字节加密 和 文件加密
 */

public class LMD5Util {

    /**
     * 入参为字符串，返回MD5值
     */
    public static String md5(@NonNull String text) {
        // Delegates with an empty salt, so md5(t) equals md5(t, "").
        return TextUtils.isEmpty(text) ? "" : md5(text, "");
    }

    /**
     * 入参为字符串 加盐 返回MD5值
     */
    public static String md5(@NonNull String text, String salt) {
        if(TextUtils.isEmpty(text)) {
            return "";
        } else {
            String md5 = "";

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // Text and salt are joined before hashing and encoded with the platform default
                // charset.
                byte[] b = digest.digest((text + salt).getBytes());
                byte[] bytes = b;
                int length = b.length;

                String stmp;
                for(int i = 0; i < length; ++i) {
                    byte b1 = bytes[i];
                    // Masking with 255 maps the signed byte to 0-255, e.g. byte -1 becomes ff
                    // rather than ffffffff; one-digit values get a leading 0, so the 16 digest
                    // bytes always give 32 characters.
                    stmp = Integer.toHexString(255 & b1);
                    if(stmp.length() == 1) {
                        stmp = "0" + stmp;
                    }

                    md5 = md5 + stmp;
                }

                md5 = md5.toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            return md5;
        }
    }

    /**
     * 入参为字符串 多次计算 返回MD5值
     * @param count 加密次数
     */
    public static String md5(@NonNull String text, int count) {
        if(TextUtils.isEmpty(text)) {
            return "";
        } else {
            // Each round hashes the previous round's hex output, e.g. count 2 gives
            // md5(md5(text)); a count of 0 or less returns the text unchanged.
            if (count >= 1) {
                for(int i=0;i<count;i++) {
                    text = md5(text);
                }

                text = text.toUpperCase();
            }

            return text;
        }
    }

    public static String md5(@NonNull File file) {
        if(file.isFile()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                // Reads in 1024-byte chunks and feeds only the bytes actually read into the
                // digest.
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                // The stream is closed whether reading succeeded or not.
                try {
                    if (null != in) {
                        in.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bytesToHexString(digest.digest());
        }

        return "";
    }


    public static String bytesToHexString(byte[] bytes){
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null, not an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }
}

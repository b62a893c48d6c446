/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 data, using PKCS#1 v1.5
 * padding, and returns the ciphertext as Base64.
 */
package com.telvovan.login.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * desc：RSA公钥加密工具类
 */
public class LRSAUtil {

    public static String encrypt(String key, String input) throws Exception {
        byte[] keyBytes = Base64.decode(key.getBytes("UTF-8"),Base64.DEFAULT);
        byte[] inputByte = input.getBytes("UTF-8");//待加密内容

        //取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);

        // PKCS1 padding limits input to the key size in bytes minus 11, e.g. 245 bytes for a
        // 2048-bit key; longer input makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] result = cipher.doFinal(inputByte);
        // Base64.DEFAULT inserts line breaks and a trailing newline into the output.
        return Base64.encodeToString(result,Base64.DEFAULT);
    }

}

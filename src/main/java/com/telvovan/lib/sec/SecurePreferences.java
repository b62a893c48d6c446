package com.telvovan.lib.sec;

import android.content.Context;

/**
 * 加密的SharedPreferences，键和值都经过AES加密后保存
 */
public class SecurePreferences extends com.securepreferences.SecurePreferences {

    /**
     * @param password           生成密钥用的密码
     * @param sharedPrefFilename 保存用的SharedPreferences文件名
     */
    public SecurePreferences(Context context, String password, String sharedPrefFilename) {
        // Stored values can only be read back with the same password and file name they were
        // written with.
        super(context, password, sharedPrefFilename);
    }
}

/*
 * Loads the "NetSecurity" native library when the class is first used and exposes a lazily created
 * singleton whose native methods supply the app id, the secret, the certificate password and the
 * access-token parts. The constructor runs native initialisation with logging turned off.
 * AppClient calls encodeAccessTokenBefore and then reads the tag and the sign.
 */
package com.tortevex.corelib.net;

import android.content.Context;

/**
 * 获取网络通讯所必要的密钥信息
 */

public class NetSecurity {

    static {
        // If the library cannot be loaded, class initialisation fails with UnsatisfiedLinkError
        // and no method here can be used.
        System.loadLibrary("NetSecurity");
    }

    private static NetSecurity instance;

    private NetSecurity(Context context) {
        initNetSecurityNdk(context, false);
    }


    /**
     * The context is checked and used only on the first call; later calls return the existing
     * instance and ignore their argument.
     */
    public static NetSecurity getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new NullPointerException("context不能为空");
            }
            instance = new NetSecurity(context);
        }
        return instance;
    }

    /**
     * 网络通讯密钥初始化
     */
    private native void initNetSecurityNdk(Context context, boolean logable);

    /*********************************************金融安全网络通讯接口****************************************************/

    /**
     * 获取appId
     */
    public native String getAppId();

    /**
     * 获取加密密钥
     */
    public native String getSecret();

    /**
     * 获取ssl证书密码
     */
    public native String getSslCertificatePsd();

    /**
     * 加密access token字段前(加密手机信息)
     */
    public native void encodeAccessTokenBefore();

    /**
     * 获取access token字段tag
     */
    public native String getAccessTokenTag();

    /**
     * 获取access token字段sign
     */
    public native String getAccessTokenSign();


}

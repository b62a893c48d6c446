package com.telvovan.login.data.model;

/**
 * 获取公钥; isTemp is true for register and reset
 */
public class PublicKeyBean {

    /**
     * Sent bare. The key comes back as a string in data.
     */
    public static class Req {
        public boolean isTemp;
        public String account, productCode;
    }
}

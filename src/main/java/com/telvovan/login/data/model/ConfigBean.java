package com.telvovan.login.data.model;

/**
 * 批量获取配置信息; codes are comma-joined keys
 */
public class ConfigBean {

    /**
     * Sent bare, not wrapped under "data" like the other requests.
     */
    public static class Req {
        public String codes;
    }
}

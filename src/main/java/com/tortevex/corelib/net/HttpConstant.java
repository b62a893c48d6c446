/*
 * Collects the constants the network layer shares. Header holds the request header names and
 * values that AppClient's interceptors send. ResponseCode holds the server's result codes: string
 * forms to compare with the response's r field, int forms for numeric checks, and two client-side
 * codes for failures that never reached the server. DevicesType holds the value sent in the Device
 * header.
 */
package com.tortevex.corelib.net;

/**
 * Http请求参数
 *
 */

public class HttpConstant {

    /**
     * Header names, plus the JSON media-type value that is paired with ACCEPT.
     */
    public static class Header{
        /**
         * 接受类型 json
         */
        public static final  String ACCEPT = "accept";
        /**
         * A header value rather than a name; AppClient sends it as the accept header.
         */
        public static final  String APPLICATION_JSON = "application/json";
        /**
         * 设备类型(0、Android，1、IOS）
         */
        public static final  String DEVICE = "Device";
        /**
         * 手机系统版本
         */
        public static final  String DEVICE_VERSION = "Device-Version";
        /**
         * 加密设备信息
         */
        public static final  String DEVICE_MAC = "Device-Mac";
        /**
         * 渠道编号(默认指定为8)
         */
        public static final  String CHANNEL = "Channel";
        /**
         * 用户授权标志
         */
        public static final  String AUTHORIZATION = "Authorization";
        /**
         * 设备型号
         */
        public static final String DEVICE_ID = "Device-ID";
        /**
         * 标记密钥
         */
        public static final String KEYS_IDENTITY = "Keys-Identity";
    }

    /**
     * 1、操作成功
     * -100001 参数错误
     * -100002 签名错误
     * -100003 请求格式有误
     * -200001 授权码缺失
     * -200002 授权码错误或已过期
     * -200003 没有权限或账号已被禁用
     * -200004 授权信息失效
     * -300001 服务不存在
     * -300002 服务器繁忙，请稍后再试
     * -999997 系统错误
     * -999998 服务器开小差了
     * -10002 请求重试次数过多，数据异常
     */
    public static class ResponseCode{

        /**
         * The server's r field is a string, so success is compared as "1"; NetSubscriber checks
         * the same literal.
         */
        public static final String SUCCESS = "1";
        /**
         * Not a server code: NetSubscriber.onError passes it to onFail for every exception.
         */
        public static final String NETWORK_ERROR = "-999";//网络错误
        public static final String UNKNOWN_ERROR = "-8932839";//未知错误

        /**
         * Int forms of the server codes listed in the table above.
         */
        public static final int CODE_OK = 0;                    //操作成功
        public static final int CODE_FAIL = -1;                 //操作失败
        public static final int ERR_PARAM = -100001;              //参数错误
        public static final int ERR_SIGN = -100002;               //签名错误

        public static final int ERR_FORMAT = -100003;          //请求格式有误
        public static final int ERR_TOKEN_MISSING = -200001;   //授权信息缺失
        public static final int ERR_TOKEN_INVALID = -200002;   //授权信息错误或已过期
        public static final int ERR_ACCOUNT = -200003;         //没有权限或已被禁用
        public static final int ERR_LOGIN_EXPIRED = -200004;   //授权信息失效
        public static final int ERR_SERVICE = -300001;         //服务不存在
        public static final int ERR_SERVICE_BUSY = -300002;    //服务器繁忙
        public static final int ERR_SYSTEM = -999997;   //系统错误
        public static final int ERR_SERVER_ALT = -999998;   //服务器错误
        /**
         * Holds the same value as ERR_SERVER_ALT, so the two cannot both be case labels in one
         * switch.
         */
        public static final int ERR_SERVER = -999998;       //服务器开小差了
        public static final int ERR_DATA = -10001;             //数据异常
        public static final int ERR_DATA_ALT = -10002;             //数据异常

    }

    /**
     * 0、Android ，1、IOS
     */
    public static class DevicesType{

        /**
         * Sent by AppClient as the Device header value.
         */
        public static final String ANDROID = "0";

    }

}

/*
 * Converts any Throwable raised around a network call into one unchecked exception that carries an
 * integer code and a message. handleException tests the throwable's type branch by branch. HTTP
 * and server errors pass their own status code through; every other branch picks a code from
 * ERROR. The message field is then set either to the source's message or to a fixed text.
 * getMessage is overridden to return that field, and setDisplayMessage appends the code to a
 * caller-supplied text for display.
 */
package com.telvovan.base.architecture.base.subscriber;

import android.support.annotation.Keep;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.telvovan.networklib.exception.ServerException;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

@Keep
public class ApiException extends RuntimeException {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * Client-side codes in the 7000 range, kept apart from the HTTP status codes that
     * handleException passes through for HttpException.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 7000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 7001;
        /**
         * 连接失败
         */
        public static final int CONNECT_ERROR = 7002;
        public static final int OTHER_ERROR_7003 = 7003;
        /**
         * 证书验证失败
         */
        public static final int SSL_HANDSHAKE_ERROR = 7004;
        /**
         * 连接超时
         */
        public static final int CONNECT_TIMEOUT = 7005;
        public static final int OTHER_ERROR_7006 = 7006;
        /**
         * 类型转换错误
         */
        public static final int CLASS_CAST_ERROR = 7007;
        public static final int OTHER_ERROR_7008 = 7008;
        /**
         * 无法解析该域名
         */
        public static final int UNKNOWN_HOST = 7009;


        /**
         * NullPointerException
         */
        public static final int NULL_POINTER_ERROR = 7010;
    }

    private static final int BADREQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int METHOD_NOT_ALLOWED = 405;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * Held separately from RuntimeException's own detail message; getMessage returns only this
     * field, and handleException overwrites it after construction.
     */
    private String message;
    /**
     * Stays null until setDisplayMessage is called.
     */
    private String displayMessage;
    private final int code;

    /**
     * throwable becomes the cause and must be non-null, because its getMessage is read here.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    /**
     * No cause is recorded, so getCause returns null for instances built this way.
     */
    public ApiException(String message, int code) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * Example: msg "Network error" with code 7005 stores "Network error(code:7005)"; a null msg
     * gives "null(code:7005)" through string concatenation.
     */
    public void setDisplayMessage(String msg) {
        this.displayMessage = msg + "(code:" + code + ")";
    }

    /**
     * The first matching branch wins and anything unmatched falls to UNKNOWN_ERROR (7000); a new
     * instance is returned each time. Both SocketTimeoutException and ConnectTimeoutException map
     * to CONNECT_TIMEOUT (7005). e must be non-null, because a null e reaches the constructor in
     * the last branch.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // The HTTP status, such as 404, becomes the code directly, so these codes fall outside
            // the 7000 range.
            ex = new ApiException(httpException, httpException.code());
            ex.message = httpException.getMessage();
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Uses ServerException's code field; for errors thrown by HttpCodeInterceptor this is
            // the response status code.
            ex = new ApiException(resultException,resultException.code);
            ex.message = resultException.getMessage();
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            // All of these parse and serialization failures share 7001 and a fixed message, so the
            // original detail is reachable only through getCause.
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
        } else if(e instanceof ClassCastException){
            ex = new ApiException(e, ERROR.CLASS_CAST_ERROR);
            ex.message = "类型转换错误";
        }else if(e instanceof ConnectException){
            ex = new ApiException(e, ERROR.CONNECT_ERROR);
            ex.message = "连接失败";
        }else if(e instanceof SSLHandshakeException){
            ex = new ApiException(e, ERROR.SSL_HANDSHAKE_ERROR);
            ex.message = "证书验证失败";
        }else if(e instanceof ConnectTimeoutException){
            ex = new ApiException(e, ERROR.CONNECT_TIMEOUT);
            ex.message = "连接超时";
        }else if(e instanceof SocketTimeoutException){
            ex = new ApiException(e, ERROR.CONNECT_TIMEOUT);
            ex.message = "连接超时";
        }else if(e instanceof UnknownHostException){
            ex = new ApiException(e, ERROR.UNKNOWN_HOST);
            ex.message = "无法解析该域名";
        }else if(e instanceof NullPointerException){
            // NullPointerException gets its own code, 7010, instead of falling into the unknown
            // branch.
            ex = new ApiException(e, ERROR.NULL_POINTER_ERROR);
            ex.message = "NullPointerException";
        }
        else {
            ex = new ApiException(e, ERROR.UNKNOWN_ERROR);
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * Returns the text set by the constructor or handleException; this can be null when a wrapped
     * throwable had no message.
     */
    @Override
    public String getMessage() {
        return message;
    }
}

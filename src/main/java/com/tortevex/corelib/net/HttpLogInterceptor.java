/*
 * An OkHttp interceptor that writes request and response bodies to a pluggable Logger. Level NONE
 * passes the request straight through. Any other level logs the request body, then proceeds, then
 * logs the response body, but only bodies that are not content-encoded and whose first bytes look
 * like text. The response body is fully buffered and read from a copy, so the caller still gets
 * the whole stream. Exceptions from the chain are reported through logError and then rethrown.
 */
package com.tortevex.corelib.net;

import android.support.annotation.NonNull;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

@SuppressWarnings("unused")
public class HttpLogInterceptor implements Interceptor {
    /**
     * Used when a body's media type has no charset parameter.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * In intercept only NONE versus the other levels changes what is emitted; BODY and HEADERS are
     * read into flags but produce no separate output.
     */
    public enum Level {
        /**
         * 无日志
         */
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * Two sinks: text messages, and exceptions thrown by the downstream chain.
     */
    public interface Logger {
        /**
         * 默认，不输出
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
            }

            @Override
            public void logError(Exception e) {
            }
        };

        void log(String message);

        void logError(Exception error);
    }

    private final Logger logger;

    /**
     * 初始化Logger
     */
    public HttpLogInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Volatile so a setLevel call from another thread becomes visible to intercept; intercept
     * copies it into a local so each request uses one level throughout.
     */
    private volatile Level level = Level.NONE;

    /**
     * 描述:设置日志等级
     * 返回值:当前拦截器
     */
    public HttpLogInterceptor setLevel(Level level) {
        // Null is rejected so intercept never has to handle a missing level.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    /**
     * 描述:返回日志等级
     */
    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        //拿到level，方便后面决策这日志显示的是不是详细内容
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        // BODY implies headers.
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // For an application interceptor, OkHttp passes no connection, so the protocol shown is
        // HTTP/1.1 unless this is installed as a network interceptor.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--url--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        if (!logBody && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                }
                if (requestBody.contentLength() != -1) {
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                }
            }
        }

        // Encoded bodies such as gzip are skipped because their bytes are not readable text;
        // writeTo copies the body into a local buffer for logging.
        if (!isEncoded(request.headers()) && hasRequestBody) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Returns the charset named in the media type, or UTF-8 when there is none.
                charset = contentType.charset(UTF8);
            }

            if (charset != null && isPlaintext(buffer)) {
                String logString = "{" +
                        "\"desc\":\"-------------------- 请求参数 --------------------\"," +
                        "\"url\":\"" + request.url() + "\"," +
                        "\"method\":\"" + request.method() + "\t/\t" + protocol + "\"," +
                        "\"params\":\"" + buffer.readString(charset) + "\"" +
                        "}";
                logger.log(logString);
            }

        }

        // Timing starts after request logging, so the elapsed time covers only the downstream
        // chain.
        long startNs = System.nanoTime();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // Logged, then rethrown, so the caller still sees the original failure.
            logger.logError(e);
            throw e;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

            if (!isEncoded(response.headers())) {
                BufferedSource source = responseBody.source();
                //缓冲整个响应体
                source.request(Long.MAX_VALUE);
                // buffer() exposes the loaded bytes without consuming them.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;

                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        // An unknown charset name leaves the response unlogged but still returns
                        // it.
                        return response;
                    }
                }
                // A known length of 0 is skipped; an unknown length (-1) is still logged.
                if (isPlaintext(buffer) && contentLength != 0 && charset != null) {
                    String logString = "{" +
                            "\"desc\":\"-------------------- 返回参数 --------------------\"," +
                            "\"url\":\"" + request.url() + "\"," +
                            "\"response\":" + buffer.clone().readString(charset) +
                            "}";
                    logger.log(logString);
                }
            }
        }

        return response;
    }

    /**
     * 描述:根据buffer 返回是不是文本内容
     * 参数:buffer 请求内容
     * 返回值:是否是文本信息
     */
    private static boolean isPlaintext(Buffer buffer) throws EOFException {
        // Copies at most 64 bytes and decodes at most 16 code points from them; any control
        // character that is not whitespace means binary. For example, "{\n" passes, a 0x00 byte
        // fails, and an empty buffer counts as text.
        boolean isPlain = false;
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);

            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multi-byte character cut off at the 64-byte boundary ends in EOFException, and
            // that case counts as not plaintext.
            isPlain = false;
        }
        return isPlain;
    }

    /**
     * 描述:判断头部是不是编码
     * 参数:头部信息
     * 返回值:是不是编码
     */
    private boolean isEncoded(Headers headers) {
        // "gzip" counts as encoded; a missing header or "identity" (in any case) does not.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding);
    }
}

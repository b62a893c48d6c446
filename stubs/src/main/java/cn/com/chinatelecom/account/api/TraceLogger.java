package cn.com.chinatelecom.account.api;

/**
 * Stand-in for China Telecom's one-key login SDK (vendor AAR, not served): its debug logger.
 */
public interface TraceLogger {
    void info(String cls, String method);

    void debug(String cls, String method);

    void warn(String cls, String method, Throwable throwable);
}

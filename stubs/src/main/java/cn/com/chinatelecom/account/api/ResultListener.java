package cn.com.chinatelecom.account.api;

/**
 * Stand-in for China Telecom's one-key login SDK (vendor AAR, not served): result callback, JSON
 * text.
 */
public interface ResultListener {
    void onResult(String result);
}

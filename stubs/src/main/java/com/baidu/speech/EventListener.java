/*
 * Stand-in for the Baidu speech SDK's EventListener, which is not served: receives the engine's
 * events ("asr.partial" carries the result JSON in params).
 */
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}

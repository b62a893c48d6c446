/*
 * Callbacks for when recording starts and ends, and for delivering the final result string.
 */
package com.telvovan.modulebaiduai.model;

public interface RecorderListener {
    void startRecorder();
    void endRecorder();
    void complete(String result);
}

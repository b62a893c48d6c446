/*
 * Callbacks for a click on a whole message, a click on a text string, and a retry action.
 */
package com.telvovan.modulebaiduai.model;

public interface MsgClickListener {
    void onMessageClick(MessageBean bean);
    void onTextClick(String text);
    void onRetry();
}

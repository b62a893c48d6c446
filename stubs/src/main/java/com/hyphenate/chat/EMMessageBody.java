/*
 * Stand-in for the Hyphenate (Easemob) SDK's EMMessageBody, which is not served: the body of a
 * text or image message.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}

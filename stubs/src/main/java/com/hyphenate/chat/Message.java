/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's Message, which is not served: a text or
 * image message with its id, peer, body and the extra contents (visitor details, queue) added to
 * it.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Message {

    public enum Type {
        TXT, IMAGE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final EMMessageBody body;
    private final String to;
    private final List<Object> contents = new ArrayList<>();

    private Message(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String toUser) {
        return new Message(Type.TXT, new EMTextMessageBody(content), toUser);
    }

    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String toUser) {
        // sendOriginalImage is ignored. The real SDK sends a compressed copy when it is false.
        return new Message(Type.IMAGE, new EMImageMessageBody(filePath), toUser);
    }

    /**
     * A message from the agent to the visitor, as the chat server would hand it over.
     */
    public static Message createReceiveMessage(Type type, EMMessageBody body) {
        return new Message(type, body, null);
    }

    public void addContent(Object content) {
        contents.add(content);
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody body() {
        return body;
    }

    public EMMessageBody getBody() {
        return body;
    }
}

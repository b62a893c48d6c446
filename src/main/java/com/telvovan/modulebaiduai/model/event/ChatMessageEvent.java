/*
 * Event that wraps a list of chat messages.
 */
package com.telvovan.modulebaiduai.model.event;

import com.telvovan.modulebaiduai.model.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageEvent {
    private List<MessageBean> messages;

    public ChatMessageEvent(List<MessageBean> messages) {
        this.messages = messages;
    }

    public List<MessageBean> getMessages() {
        // A null list, whether from the constructor or the setter, is replaced by a new empty
        // list. That list is kept, so later calls return the same instance.
        if(messages==null){
            messages = new ArrayList<>();
        }
        return messages;
    }

    public void setMessages(List<MessageBean> messages) {
        this.messages = messages;
    }
}

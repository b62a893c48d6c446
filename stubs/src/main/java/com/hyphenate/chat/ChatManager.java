/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's ChatManager, which is not served. It keeps
 * the conversation in memory: a message sent while logged in is delivered (added to the
 * conversation, onSuccess, then onMessageSent to the listeners); receive() is how the agent side
 * (a test or the start) sends, and hands the listeners the messages that arrive.
 */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {

    /**
     * Error code a send gets when nobody is logged in.
     */
    public static final int ERROR_NOT_LOGGED_IN = 201;

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final ChatClient client;
    private final List<Message> conversation = new CopyOnWriteArrayList<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    ChatManager(ChatClient client) {
        this.client = client;
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(Message message, Callback callback) {
        if (!client.isLoggedInBefore()) {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        conversation.add(message);
        // Succeeds at once with no upload or progress, even for an image, unlike the real send.
        callback.onSuccess();
        for (MessageListener listener : listeners) {
            listener.onMessageSent();
        }
    }

    /**
     * Messages from the agent arrive: they join the conversation and every listener gets them.
     */
    public void receive(Message... messages) {
        List<Message> arrived = new ArrayList<>(Arrays.asList(messages));
        conversation.addAll(arrived);
        for (MessageListener listener : listeners) {
            listener.onMessage(arrived);
        }
    }

    /**
     * The whole conversation, sent and received, in order.
     */
    public List<Message> getConversation() {
        return new ArrayList<>(conversation);
    }
}

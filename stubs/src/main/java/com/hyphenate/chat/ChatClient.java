/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's ChatClient, which is not served. A plain
 * sign-in: init with the options, then login with any non-empty user name and password succeeds
 * and tells the connection listeners; logout ends it. The chat itself is in ChatManager.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {

    /**
     * Error code a login gets before init or with an empty user name or password.
     */
    public static final int ERROR_INVALID_USER = 101;

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    /**
     * The app key, tenant and push settings a real client would connect with; the stand-in only
     * needs init to have been called with them.
     */
    public static class Options {

        public void setAppkey(String appkey) {
        }

        public void setTenantId(String tenantId) {
        }

        public void setMipushConfig(String appId, String appKey) {
        }

        public void setConsoleLog(boolean consoleLog) {
        }
    }

    private static final ChatClient instance = new ChatClient();

    private final ChatManager chatManager = new ChatManager(this);
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Options options;
    private String currentUser;

    public static ChatClient getInstance() {
        return instance;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void login(String userName, String password, Callback callback) {
        if (options == null || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callback.onError(ERROR_INVALID_USER, "invalid user name or password");
            return;
        }
        currentUser = userName;
        // Callbacks run before login returns. The real SDK reports after the server answers.
        callback.onSuccess();
        for (ConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        callback.onSuccess();
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}

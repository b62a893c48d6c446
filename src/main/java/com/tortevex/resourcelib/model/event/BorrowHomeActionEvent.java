package com.tortevex.resourcelib.model.event;

/**
 * Asks the borrow home screen to run an action: open the messages, the login or the service
 * chat.
 */
public class BorrowHomeActionEvent {
    public static final int GOTO_NEWS = 1;
    public static final int GOTO_LOGIN = 2;
    public static final int GOTO_CHAT = 3;

    /**
     * Expected to be one of the GOTO constants; other values are not rejected.
     */
    private int action;

    public BorrowHomeActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}

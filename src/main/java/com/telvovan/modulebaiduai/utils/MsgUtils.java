package com.telvovan.modulebaiduai.utils;

import com.tortevex.resourcelib.model.RegisterChatBean;

/**
 * Chat state shared by the app, the IM service and both chat screens.
 */
public class MsgUtils {

    /**
     * True once the IM login has succeeded; the online chat shows the busy dialog while false.
     */
    public static boolean chatLoggedIn = false;

    /**
     * The IM account the server registered for this user; its name and password log in to the IM
     * service and ask for the agent's welcome text.
     */
    public static RegisterChatBean registerChatBean;

    /**
     * True while the online chat is on screen, so incoming agent messages raise no notification.
     */
    public static boolean isChatForeground = false;

    /**
     * The agent queue (business tag) the user picked; empty until a tag is tapped, and messages are
     * sent only once it is set.
     */
    public static String queueName;
}

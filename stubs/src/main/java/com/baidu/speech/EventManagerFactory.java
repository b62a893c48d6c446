/*
 * Stand-in for the Baidu speech SDK's EventManagerFactory, which is not served: makes the
 * stand-in EventManager. What the user "says" is set here by a test or the start.
 */
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    private static volatile String recognisedText;

    public static EventManager create(Context context, String name) {
        // Context and name are ignored here.
        return new EventManager();
    }

    /**
     * The text the next recognitions end with; null ends them with no result.
     */
    public static void setRecognisedText(String text) {
        recognisedText = text;
    }

    static String getRecognisedText() {
        return recognisedText;
    }
}

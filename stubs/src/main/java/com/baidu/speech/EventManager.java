/*
 * Stand-in for the Baidu speech SDK's EventManager, which is not served. There is no microphone
 * or recogniser: "asr.start" opens a recognition, "asr.stop" ends it with the text that a test or
 * the start set through EventManagerFactory.setRecognisedText (as a final
 * "asr.partial" result), "asr.cancel" ends it with no result.
 */
package com.baidu.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean listening;

    EventManager() {
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            listening = true;
            fire("asr.ready", null);
        } else if ("asr.stop".equals(name) && listening) {
            listening = false;
            fire("asr.end", null);
            String text = EventManagerFactory.getRecognisedText();
            if (text != null) {
                fire("asr.partial", finalResult(text));
            }
        } else if ("asr.cancel".equals(name)) {
            listening = false;
        }
    }

    private void fire(String name, String params) {
        for (EventListener listener : listeners) {
            listener.onEvent(name, params, null, 0, 0);
        }
    }

    private static String finalResult(String text) {
        try {
            return new JSONObject()
                    .put("results_recognition", new JSONArray().put(text))
                    .put("result_type", "final_result")
                    .put("best_result", text)
                    .put("error", 0)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

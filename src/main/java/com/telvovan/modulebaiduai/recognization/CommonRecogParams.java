package com.telvovan.modulebaiduai.recognization;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 识别参数管理类：按类型列出参数名，从设置里读出已设的值，组成识别引擎的启动参数
 */
public class CommonRecogParams {

    /**
     * Names read as text, as whole numbers and as switches. A list preference stores numbers as
     * text, so both forms are read for the number names.
     */
    protected List<String> stringParams = new ArrayList<>();
    protected List<String> intParams = new ArrayList<>();
    protected List<String> boolParams = new ArrayList<>();

    public CommonRecogParams(Activity activity) {
        // Names are preference keys and go into the map unchanged as parameter names.
        stringParams.addAll(Arrays.asList("vad"));
        intParams.addAll(Arrays.asList("pid", "vad.endpoint-timeout"));
        boolParams.addAll(Arrays.asList("accept-audio-volume"));
    }

    /**
     * Only the names that are set (and, for text and numbers, not empty) go into the map; text
     * values keep what stands before the first comma, the part a list entry's label follows.
     */
    public Map<String, Object> fetchParams(SharedPreferences sp) {
        Map<String, Object> params = new HashMap<>();
        for (String name : stringParams) {
            String value = readText(sp, name);
            if (value != null) {
                params.put(name, value);
            }
        }
        for (String name : intParams) {
            String value = readText(sp, name);
            if (value != null) {
                // The value "3000,label" gives 3000; text that isn't a whole number throws
                // NumberFormatException.
                params.put(name, Integer.parseInt(value));
            }
        }
        for (String name : boolParams) {
            if (sp.contains(name)) {
                // Only present keys are read; a value stored as something other than a boolean
                // throws ClassCastException.
                params.put(name, sp.getBoolean(name, false));
            }
        }
        return params;
    }

    private String readText(SharedPreferences sp, String name) {
        // getAll reads the value whatever its stored type, so an int and a text both come out as
        // text.
        Object stored = sp.getAll().get(name);
        if (stored == null) {
            return null;
        }
        // "800, short" gives "800"; ", x" gives "", then null, so the name is skipped.
        String value = String.valueOf(stored).split(",", 2)[0].trim();
        return value.isEmpty() ? null : value;
    }
}

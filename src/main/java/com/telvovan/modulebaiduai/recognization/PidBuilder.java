package com.telvovan.modulebaiduai.recognization;

import java.util.HashMap;
import java.util.Map;

/**
 * 由语言和模型选出识别引擎的pid：把设置里的"_language"、"_model"换成引擎认识的"pid"
 */
public class PidBuilder {
    private static final String LANGUAGE = "_language";
    private static final String MODEL = "_model";
    private static final String PID = "pid";
    private static final String DEFAULT_LANGUAGE = "cmn-Hans-CN";
    private static final String DEFAULT_MODEL = "search";

    private static final Map<String, Integer> PIDS = new HashMap<>();

    static {
        // Keys are "language:model" and must match exactly, case included; any other pair gives no
        // pid.
        PIDS.put("cmn-Hans-CN:search", 1536);
        PIDS.put("cmn-Hans-CN:input", 1537);
        PIDS.put("cmn-Hans-CN:far", 1936);
        PIDS.put("yue-Hans-CN:search", 1637);
        PIDS.put("en-GB:search", 1737);
        PIDS.put("sichuan-Hans-CN:search", 1837);
    }

    /**
     * Returns a copy of params without the helper keys. A pid already set is kept; otherwise the
     * language and model (Mandarin search by default) pick it, and an unknown pair sets none.
     */
    public Map<String, Object> addPidInfo(Map<String, Object> params) {
        // Works on a copy, so the caller's map keeps its "_language" and "_model" keys.
        Map<String, Object> result = new HashMap<>(params);
        Object language = result.remove(LANGUAGE);
        Object model = result.remove(MODEL);
        // With neither helper key given, no pid is added, not even the default pair's 1536.
        if (!result.containsKey(PID) && (language != null || model != null)) {
            // A missing half takes the default: only "en-GB" gives "en-GB:search", pid 1737; only
            // model "input" gives "cmn-Hans-CN:input", pid 1537.
            String key = (language == null ? DEFAULT_LANGUAGE : language) + ":"
                    + (model == null ? DEFAULT_MODEL : model);
            Integer pid = PIDS.get(key);
            if (pid != null) {
                result.put(PID, pid);
            }
        }
        return result;
    }
}

package com.telvovan.modulebaiduai.recognization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别结果：解析"asr.partial"事件带回的json
 * e.g. {"results_recognition":["你好"],"result_type":"final_result","best_result":"你好","error":0}
 */
public class RecogResult {
    private static final String FINAL_RESULT = "final_result";

    /**
     * Starts empty, so a result with no candidates array gives an empty array, not null.
     */
    private String[] resultsRecognition = new String[0];
    private String resultType;

    /**
     * Text that is not JSON, or lacks the fields, gives a result with no candidates that is not
     * final.
     */
    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing "result_type" leaves the type null, and isFinalResult is then false.
            result.resultType = json.optString("result_type", null);
            JSONArray candidates = json.optJSONArray("results_recognition");
            if (candidates != null) {
                result.resultsRecognition = new String[candidates.length()];
                for (int i = 0; i < candidates.length(); i++) {
                    result.resultsRecognition[i] = candidates.getString(i);
                }
            }
        } catch (JSONException e) {
            // A failure part way keeps the fields set before it, and the result is still returned.
            e.printStackTrace();
        }
        return result;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public boolean isFinalResult() {
        return FINAL_RESULT.equals(resultType);
    }
}

// Stand-in for the Moxie data-import screen (not served). The import runs on the third party's
// site, which can't be had: the stand-in imports at once for the user and task of the "param"
// extra and returns RESULT_OK with the SDK's result JSON under "result" (code 1 imported, 0 failed,
// -1 nothing done: no param).
package com.moxie.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MxParam param = getIntent().getParcelableExtra("param");
        JSONObject result = new JSONObject();
        try {
            if (param == null) {
                result.put("code", -1);
            } else if (param.getUserId() == null || param.getUserId().isEmpty()) {
                result.put("code", 0);
                result.put("taskType", param.getTaskType());
                result.put("message", "userId missing");
            } else {
                String taskId = UUID.randomUUID().toString();
                MoxieSDK.getInstance().addTask(taskId);
                result.put("code", 1);
                result.put("taskType", param.getTaskType());
                result.put("taskId", taskId);
                result.put("account", param.getUserId());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent data = new Intent();
        data.putExtra("result", result.toString());
        setResult(RESULT_OK, data);
        finish();
    }
}

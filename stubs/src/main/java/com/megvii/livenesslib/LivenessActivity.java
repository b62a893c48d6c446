// Stand-in for the Megvii liveness detection screen (not served). The camera is a device: the
// frames it would see come from the test or the start through handCamera(..). With frames the
// detection passes and the best, environment and action images come back; without any it fails
// with NOTVIDEO (no continuous video frames). The result goes back as the "faceResultBean" extra.
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.megvii.livenessdetection.Detector;
import com.megvii.livenesslib.bean.FaceResultBean;

import java.util.UUID;

public class LivenessActivity extends Activity {

    private static byte[][] cameraFrames;

    /** The frames the camera sees next: best face, environment, then up to three action frames. */
    public static void handCamera(byte[]... frames) {
        cameraFrames = frames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[][] frames = cameraFrames;
        cameraFrames = null;
        FaceResultBean result = new FaceResultBean();
        if (frames == null || frames.length == 0) {
            result.setType(Detector.DetectionFailedType.NOTVIDEO);
        } else {
            result.setDelta(UUID.randomUUID().toString());
            result.setImageBestData(frame(frames, 0));
            result.setImageEnvData(frame(frames, 1));
            result.setImageAction1(frame(frames, 2));
            result.setImageAction2(frame(frames, 3));
            result.setImageAction3(frame(frames, 4));
        }
        Intent data = new Intent();
        data.putExtra("faceResultBean", result);
        setResult(RESULT_OK, data);
        finish();
    }

    private static byte[] frame(byte[][] frames, int index) {
        return index < frames.length ? frames[index] : null;
    }
}

// Stand-in for the Megvii liveness library's result (not served): what LivenessActivity hands back as "faceResultBean".
package com.megvii.livenesslib.bean;

import com.megvii.livenessdetection.Detector;

import java.io.Serializable;

public class FaceResultBean implements Serializable {

    /** Null when the detection passed, otherwise why it failed. */
    private Detector.DetectionFailedType type;
    private String delta;
    private byte[] imageBestData;
    private byte[] imageEnvData;
    private byte[] imageAction1;
    private byte[] imageAction2;
    private byte[] imageAction3;

    public Detector.DetectionFailedType getType() {
        return type;
    }

    public void setType(Detector.DetectionFailedType type) {
        this.type = type;
    }

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public byte[] getImageBestData() {
        return imageBestData;
    }

    public void setImageBestData(byte[] imageBestData) {
        this.imageBestData = imageBestData;
    }

    public byte[] getImageEnvData() {
        return imageEnvData;
    }

    public void setImageEnvData(byte[] imageEnvData) {
        this.imageEnvData = imageEnvData;
    }

    public byte[] getImageAction1() {
        return imageAction1;
    }

    public void setImageAction1(byte[] imageAction1) {
        this.imageAction1 = imageAction1;
    }

    public byte[] getImageAction2() {
        return imageAction2;
    }

    public void setImageAction2(byte[] imageAction2) {
        this.imageAction2 = imageAction2;
    }

    public byte[] getImageAction3() {
        return imageAction3;
    }

    public void setImageAction3(byte[] imageAction3) {
        this.imageAction3 = imageAction3;
    }
}

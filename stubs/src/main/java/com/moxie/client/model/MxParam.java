// Stand-in for the Moxie data-import SDK (not served): the launch parameter handed to MainActivity.
package com.moxie.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class MxParam implements Parcelable {

    public static final String PARAM_FUNCTION_ALIPAY = "alipay";
    public static final String PARAM_FUNCTION_TAOBAO = "taobao";

    private String userId;
    private String taskType;
    private String agreementUrl;
    private HashMap<String, String> extendParams = new HashMap<>();

    public MxParam() {
    }

    @SuppressWarnings("unchecked")
    protected MxParam(Parcel in) {
        userId = in.readString();
        taskType = in.readString();
        agreementUrl = in.readString();
        extendParams = (HashMap<String, String>) in.readSerializable();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public HashMap<String, String> getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(HashMap<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(taskType);
        dest.writeString(agreementUrl);
        dest.writeSerializable(extendParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MxParam> CREATOR = new Creator<MxParam>() {
        @Override
        public MxParam createFromParcel(Parcel in) {
            return new MxParam(in);
        }

        @Override
        public MxParam[] newArray(int size) {
            return new MxParam[size];
        }
    };
}

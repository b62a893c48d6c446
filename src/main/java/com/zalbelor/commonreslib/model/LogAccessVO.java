/*
 * Mutable bean of five string fields describing the device and its Wi-Fi. Each field has a getter
 * and a setter, and there is a no-argument constructor, so it can be filled one field at a time.
 * Nothing is validated, so any field stays null until it is set.
 */
package com.zalbelor.commonreslib.model;

public class LogAccessVO {
    private String mobileSystem;
    private String mobileType;
    private String imeiCode;
    private String wifiMac;
    private String wifiAroundMac;

    public LogAccessVO() {
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getWifiAroundMac() {
        return wifiAroundMac;
    }

    public void setWifiAroundMac(String wifiAroundMac) {
        this.wifiAroundMac = wifiAroundMac;
    }
}

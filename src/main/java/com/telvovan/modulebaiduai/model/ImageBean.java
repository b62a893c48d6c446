/*
 * Serializable holder pairing an image URL with a chosen flag; the fields default to null and
 * false.
 */
package com.telvovan.modulebaiduai.model;

import java.io.Serializable;

public class ImageBean implements Serializable{

    String url;
    boolean choose;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

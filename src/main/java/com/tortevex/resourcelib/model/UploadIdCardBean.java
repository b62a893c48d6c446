package com.tortevex.resourcelib.model;

/**
 * ID card OCR result: the recognised name and ID card number.
 */
public class UploadIdCardBean {
    private String name;
    private String idcardNum;

    public String getName() {
        return name;
    }

    public String getIdcardNum() {
        return idcardNum;
    }
}

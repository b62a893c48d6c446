/*
 * A serializable loan request record: a vehicle VIN, an amount, a term and its unit, a payment
 * method, and a nested set of photo URL strings, one for each vehicle document. Every value is a
 * String with no default or check, so each getter may return null.
 */
package com.tortevex.resourcelib.model;

import java.io.Serializable;

public class BorrowInfoBean implements Serializable {

    /**
     * The VIN is stored as given, with no format check.
     */
    private String vin;
    /**
     * The amount is kept as text, so callers must parse it before doing arithmetic.
     */
    private String amount;
    /**
     * Read loanTerm together with termUnit, since the count means nothing without its unit.
     */
    private String loanTerm;
    private String termUnit;
    private String paymentMethod;
    /**
     * This is null until set, so check it before reading the image fields.
     */
    private ImageUrlsBean imageUrls;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getTermUnit() {
        return termUnit;
    }

    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public ImageUrlsBean getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ImageUrlsBean imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Holds one URL string for each document photo, with the meaning of each field in its trailing
     * comment. Every field may be null.
     */
    public static class ImageUrlsBean implements Serializable {

        private String COMPULSORY_INSURANCE;// 交强险
        private String COMMERCIAL_INSURANCE;// 商业险
        /**
         * By their comments, DRIVER_LICENSE holds the vehicle licence and DRIVING_LICENSE the
         * driver's licence, so keep the two apart when filling them.
         */
        private String DRIVER_LICENSE; // 行驶证
        private String DRIVING_LICENSE; // 驾驶证
        /**
         * The two pages of the registration certificate are kept in separate fields.
         */
        private String REGISTRATION_FIRST; // 登记证第一页
        private String REGISTRATION_SEC;// 登记证第二页
        private String NAMEPLATE;// 车辆铭牌
        private String ODOMETER;// 仪表盘
        private String FRONT_BODY;// 车身正面
        private String ACCESSORIES;// 车身配件
        private String CENTRAL_CONTROL;// 中控屏

        /**
         * The accessors follow a different order from the field list, but each pair reads or
         * writes only its own field.
         */
        public String getCENTRAL_CONTROL() {
            return CENTRAL_CONTROL;
        }

        public void setCENTRAL_CONTROL(String CENTRAL_CONTROL) {
            this.CENTRAL_CONTROL = CENTRAL_CONTROL;
        }

        public String getACCESSORIES() {
            return ACCESSORIES;
        }

        public void setACCESSORIES(String ACCESSORIES) {
            this.ACCESSORIES = ACCESSORIES;
        }

        public String getFRONT_BODY() {
            return FRONT_BODY;
        }

        public void setFRONT_BODY(String FRONT_BODY) {
            this.FRONT_BODY = FRONT_BODY;
        }

        public String getODOMETER() {
            return ODOMETER;
        }

        public void setODOMETER(String ODOMETER) {
            this.ODOMETER = ODOMETER;
        }

        public String getNAMEPLATE() {
            return NAMEPLATE;
        }

        public void setNAMEPLATE(String NAMEPLATE) {
            this.NAMEPLATE = NAMEPLATE;
        }

        public String getREGISTRATION_FIRST() {
            return REGISTRATION_FIRST;
        }

        public void setREGISTRATION_FIRST(String REGISTRATION_FIRST) {
            this.REGISTRATION_FIRST = REGISTRATION_FIRST;
        }

        public String getREGISTRATION_SEC() {
            return REGISTRATION_SEC;
        }

        public void setREGISTRATION_SEC(String REGISTRATION_SEC) {
            this.REGISTRATION_SEC = REGISTRATION_SEC;
        }

        public String getDRIVER_LICENSE() {
            return DRIVER_LICENSE;
        }

        public void setDRIVER_LICENSE(String DRIVER_LICENSE) {
            this.DRIVER_LICENSE = DRIVER_LICENSE;
        }

        public String getDRIVING_LICENSE() {
            return DRIVING_LICENSE;
        }

        public void setDRIVING_LICENSE(String DRIVING_LICENSE) {
            this.DRIVING_LICENSE = DRIVING_LICENSE;
        }

        public String getCOMPULSORY_INSURANCE() {
            return COMPULSORY_INSURANCE;
        }

        public void setCOMPULSORY_INSURANCE(String COMPULSORY_INSURANCE) {
            this.COMPULSORY_INSURANCE = COMPULSORY_INSURANCE;
        }

        public String getCOMMERCIAL_INSURANCE() {
            return COMMERCIAL_INSURANCE;
        }

        public void setCOMMERCIAL_INSURANCE(String COMMERCIAL_INSURANCE) {
            this.COMMERCIAL_INSURANCE = COMMERCIAL_INSURANCE;
        }
    }
}

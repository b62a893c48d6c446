package com.tortevex.resourcelib.model;

/**
 * Withhold agreement signing data for a loan: the signing page url and the fields to post to it.
 */
public class SignUrlBeanForLoan {
    /**
     * Same shape as SignUrlBean, but the nested types are distinct, so the two classes are not
     * assignable.
     */
    private String signUrl;
    private DeductProtocalRequestParamBean deductProtocalRequestParam;

    public String getSignUrl() {
        return signUrl;
    }

    public DeductProtocalRequestParamBean getDeductProtocalRequestParam() {
        return deductProtocalRequestParam;
    }

    public static class DeductProtocalRequestParamBean {
        /**
         * No setters, so the values stay exactly as received.
         */
        private String merchantNo;
        private String reqData;
        private String serviceName;
        private String sign;

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getReqData() {
            return reqData;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSign() {
            return sign;
        }
    }
}

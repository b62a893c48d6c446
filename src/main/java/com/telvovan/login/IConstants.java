package com.telvovan.login;

public interface IConstants {

    /**
     * Carrier of the SIM card, which decides the one-key login implementation.
     */
    enum OPERATOR {
        CMCC,
        CUCC,
        CTCC,
        /**
         * Any carrier other than the three. CommonInfo holds no credentials for it.
         */
        UNKNOWN
    }
}

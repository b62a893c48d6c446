package com.tortevex.resourcelib.model;

/**
 * Result of the social security authorization page, parsed from its "userdata" JSON.
 */
public class ShebaoBean {
    /**
     * Null if the userdata JSON has no data object, so check it before getSerialId.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serialId;

        public String getSerialId() {
            return serialId;
        }
    }
}

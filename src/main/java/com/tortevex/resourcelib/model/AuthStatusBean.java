package com.tortevex.resourcelib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Authentication status of the user for one product: the credit status and one entry per
 * authentication type. Passed between screens as a Serializable extra ("auth_status_bean").
 */
public class AuthStatusBean implements Serializable {
    /**
     * Serializable so the bean can be passed as an extra. Every object in its fields must be
     * Serializable too, which is why ListBean implements it.
     */
    private String creditStatus;
    private List<ListBean> list;

    /**
     * Status of the entry whose type equals the given key, e.g. "13". Returns null when the bean
     * or its list is null or no entry has that type.
     */
    public static String getStatus(AuthStatusBean bean, String type) {
        if (bean == null || bean.getList() == null) {
            return null;
        }
        for (ListBean item : bean.getList()) {
            // Null entries are skipped and a null type matches nothing. Types compare as strings,
            // so "13" matches only "13". With duplicate types the first entry wins.
            if (item != null && type != null && type.equals(item.getType())) {
                return item.getStatus();
            }
        }
        return null;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One authentication type with its status ("1" = passed) and update time in epoch
     * milliseconds, all as strings.
     */
    public static class ListBean implements Serializable {
        private String type;
        private String status;
        private String updateTime;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}

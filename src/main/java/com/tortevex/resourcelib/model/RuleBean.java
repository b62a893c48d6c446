package com.tortevex.resourcelib.model;

import java.util.List;

/**
 * Rule invocations of the user; updateTime is epoch milliseconds as a string.
 */
public class RuleBean {
    private List<RuleInvokeListBean> ruleInvokeList;

    public List<RuleInvokeListBean> getRuleInvokeList() {
        return ruleInvokeList;
    }

    public static class RuleInvokeListBean {
        private int invokeType;
        /**
         * Epoch milliseconds as text. Long.parseLong throws on null or non-numeric values.
         */
        private String updateTime;

        public int getInvokeType() {
            return invokeType;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}

package com.tortevex.resourcelib.model;

import java.util.List;

/**
 * Depository account opening page: the url to post to and the form fields to post.
 */
public class DepositBean {
    private String postUrl;
    /**
     * Kept as a list so the fields keep their order and a key may appear more than once.
     */
    private List<PostParamsBean> postParams;

    public String getPostUrl() {
        return postUrl;
    }

    public List<PostParamsBean> getPostParams() {
        return postParams;
    }

    public static class PostParamsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

package com.tortevex.resourcelib.model;

import java.util.List;

/**
 * One page of messages of one message type.
 */
public class NewsDetailBean {
    /**
     * Null when the reply has no list, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message; time is epoch milliseconds. extra is the message's action string ("0" or empty
     * = no action).
     */
    public static class ListBean {
        private long id;
        private String title;
        private String content;
        private String thumbUrl;
        private String extra;
        /**
         * A primitive long, so it reads 0 when the reply omits the time.
         */
        private long time;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getExtra() {
            return extra;
        }

        public long getTime() {
            return time;
        }
    }
}

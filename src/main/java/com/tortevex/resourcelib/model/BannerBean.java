package com.tortevex.resourcelib.model;

import java.util.List;

/**
 * Banners of one place: each entry has an image url and the page url opened on a tap.
 */
public class BannerBean {
    /**
     * Null when the reply has no list, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Other beans have nested classes with the same ListBean name, so qualify the name where more
     * than one is imported.
     */
    public static class ListBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

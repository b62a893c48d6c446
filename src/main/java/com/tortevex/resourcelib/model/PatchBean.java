/*
 * Lists patch entries, each with a version, name, order number, checksum text and download URL.
 * getPatchList creates and stores an empty ArrayList when the list is unset, so callers can
 * iterate without a null check. Every String getter of PatchListBean returns "" in place of null.
 */
package com.tortevex.resourcelib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 补丁地址
 */

public class PatchBean {

    private List<PatchListBean> patchList;

    public List<PatchListBean> getPatchList() {//防止崩溃
        // The new list is stored in the field, so items added to the returned list stay in this
        // bean; setPatchList(null) leaves it empty again until the next read.
        if (patchList == null) {
            patchList = new ArrayList<>();
        }
        return patchList;
    }

    public void setPatchList(List<PatchListBean> patchList) {
        this.patchList = patchList;
    }

    public static class PatchListBean implements Serializable {
        /**
         * version : 0.x.x
         * patchName : WEIMI_0X
         * orderNum : 1
         * md5Text : a78794de1121be4bfa2d6067da1ec666
         * url : XXXXXXXX
         */
        private String version;
        private String patchName;
        /**
         * orderNum is a primitive and reads 0 when absent; nothing in this class sorts entries by
         * it.
         */
        private int orderNum;
        private String md5Text;
        private String url;

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getPatchName() {
            return patchName == null ? "" : patchName;
        }

        public void setPatchName(String patchName) {
            this.patchName = patchName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getMd5Text() {
            return md5Text == null ? "" : md5Text;
        }

        public void setMd5Text(String md5Text) {
            this.md5Text = md5Text;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}

package com.tortevex.resourcelib.model;

import java.util.List;

public class LoanProgressBean {
    /**
     * One page of loan progress entries.
     */
    public static class Res {
        /**
         * Unlike LoanHistoryBean.Res, this list starts as null and stays null when the reply has
         * none, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One loan progress entry; status is the loan status code as a string.
         */
        public static class ListBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}

package com.tortevex.resourcelib.model;

import java.util.ArrayList;
import java.util.List;

public class LoanHistoryBean {
    /**
     * Loan record query: status filter ("-1" = all) and paging, all as strings because they are
     * sent as form fields.
     */
    public static class Req {
        /**
         * "-1" asks for loans of every status.
         */
        private String status;
        private String pagenumber;
        private String pagesize;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPagenumber() {
            return pagenumber;
        }

        public void setPagenumber(String pagenumber) {
            this.pagenumber = pagenumber;
        }

        /**
         * Moves to the next page. The page number must hold an integer.
         */
        public void addPagenumber() {
            // "1" becomes "2". A null or non-numeric page number throws NumberFormatException, so
            // set pagenumber before the first call.
            pagenumber = String.valueOf(Integer.parseInt(pagenumber) + 1);
        }

        public String getPagesize() {
            return pagesize;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }
    }

    /**
     * One page of loan records. The list starts empty rather than null, because the screen keeps
     * one instance and appends every page to its list.
     */
    public static class Res {
        private List<ListBean> list = new ArrayList<>();

        /**
         * Returns the list itself, not a copy, so appending to it changes this instance.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * One loan: its status code, product id and loan number.
         */
        public static class ListBean {
            private String status;
            private String pid;
            private String loanNo;

            public String getStatus() {
                return status;
            }

            public String getPid() {
                return pid;
            }

            public String getLoanNo() {
                return loanNo;
            }
        }
    }
}

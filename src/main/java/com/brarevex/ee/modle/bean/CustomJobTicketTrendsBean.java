/*
 * A two-level count summary. ObjectBean holds overall ticket counts as ints, plus a secondInfo
 * list in which each SecondInfoBean holds the same counts as Strings, keyed by ztype. Because the
 * types differ, comparing or summing the two levels means parsing the strings first. Nothing here
 * checks that the per-ztype entries add up to the top-level totals.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class CustomJobTicketTrendsBean {

    public int code;
    public String message;
    public CustomJobTicketTrendsBean.ObjectBean object;

    public static class ObjectBean {

        private int allWorkTicketCount;
        private int runningWorkTicketCount;
        private List<CustomJobTicketTrendsBean.ObjectBean.SecondInfoBean> secondInfo;

        /**
         * May be null, and the returned list is the stored one, not a copy.
         */
        public List<CustomJobTicketTrendsBean.ObjectBean.SecondInfoBean> getSecondInfo() {
            return secondInfo;
        }

        public int getAllWorkTicketCount() {
            return allWorkTicketCount;
        }

        public int getRunningWorkTicketCount() {
            return runningWorkTicketCount;
        }

        public static class SecondInfoBean {

            /**
             * Unlike the int totals above, these counts are Strings such as "3"; Integer.parseInt
             * on a null or non-numeric value throws NumberFormatException.
             */
            private String allWorkTicketCount;
            private String runningWorkTicketCount;
            private String ztype;

            public String getZtype() {
                return ztype;
            }

            public String getAllWorkTicketCount() {
                return allWorkTicketCount;
            }

            public String getRunningWorkTicketCount() {
                return runningWorkTicketCount;
            }
        }
    }
}

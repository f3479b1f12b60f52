/*
 * Carries a reply whose object holds five counts as Strings and dealPre as an int.
 */
package com.brarevex.ee.modle.bean;

public class WarnDealCountBean {

    public int code;
    public String message;
    public WarnDealCountBean.ObjectBean object;

    public static class ObjectBean {

        private String alreadyDealRiskCount;
        private String alreadyUpRiskCount;
        /**
         * dealPre is read as received; nothing in this class computes it from the counts.
         */
        private int dealPre;
        private String notHandleRiskCount;
        private String supvRiskCount;
        /**
         * totalRiskCount is also taken as sent, not summed from the other counts.
         */
        private String totalRiskCount;

        public String getNotHandleRiskCount() {
            return notHandleRiskCount;
        }

        public String getAlreadyUpRiskCount() {
            return alreadyUpRiskCount;
        }

        public String getSupvRiskCount() {
            return supvRiskCount;
        }

        public String getAlreadyDealRiskCount() {
            return alreadyDealRiskCount;
        }

        public int getDealPre() {
            return dealPre;
        }

        public String getTotalRiskCount() {
            return totalRiskCount;
        }
    }
}

/*
 * Response whose ObjectBean holds an id, a score, a result and three values as strings, plus a
 * list of DetailsBean descriptions. The fields are private with getters only, so nothing in this
 * file assigns them, and they stay null unless set through reflection.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RunningResultBean {

    public int code;
    public String message;
    public RunningResultBean.ObjectBean object;

    public static class ObjectBean {

        private String alphaValue;
        private String avalue;
        private String bvalue;
        private List<RunningResultBean.ObjectBean.DetailsBean> details;
        private String finalScore;
        private String id;
        private String result;

        public String getId() {
            return id;
        }

        public String getFinalScore() {
            return finalScore;
        }

        public String getResult() {
            return result;
        }

        public String getAvalue() {
            return avalue;
        }

        public String getBvalue() {
            return bvalue;
        }

        public String getAlphaValue() {
            return alphaValue;
        }

        /**
         * Returns the held list itself, or null if it was never set, so callers iterating it must
         * check first.
         */
        public List<RunningResultBean.ObjectBean.DetailsBean> getDetails() {
            return details;
        }

        /**
         * Each detail carries one description string, read through getDescription.
         */
        public static class DetailsBean {

            private String description;

            public String getDescription() {
                return description;
            }
        }
    }
}

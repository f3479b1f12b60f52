/*
 * Models a reply with code, message and a list of entries. Each entry has six text fields: kname,
 * mainPersion, director with directorDuty, and officer with officerDuty. Every field is private
 * with a getter only.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ManagePersonBean {

    private int code;
    private String message;
    private ManagePersonBean.ObjectBean object;

    public int getCode() {
        return code;
    }

    public ManagePersonBean.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        /**
         * Null when the reply leaves it out, so callers must check before iterating.
         */
        private List<ManagePersonBean.ObjectBean.ListBean> list;

        public List<ManagePersonBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Each person field pairs with its duty field. A missing value reads null, not an
             * empty string.
             */
            private String director;
            private String directorDuty;
            private String kname;
            private String mainPersion;
            private String officer;
            private String officerDuty;

            public String getOfficerDuty() {
                return officerDuty;
            }

            public String getDirectorDuty() {
                return directorDuty;
            }

            public String getKname() {
                return kname;
            }

            public String getMainPersion() {
                return mainPersion;
            }

            public String getDirector() {
                return director;
            }

            public String getOfficer() {
                return officer;
            }
        }
    }
}

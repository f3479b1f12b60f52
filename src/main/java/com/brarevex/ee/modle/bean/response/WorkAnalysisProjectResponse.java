/*
 * Holds a parsed reply with a status code, a message and a list of entries. Each entry carries a
 * name, a display name, a show value and a unit; only the display name can be changed after
 * parsing, through its setter.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class WorkAnalysisProjectResponse {

    public int code;
    public String message;
    public List<WorkAnalysisProjectResponse.ObjectBean> object;

    public static class ObjectBean {

        private String name;
        private String nameShow;
        private String show;
        private String unit;

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getShow() {
            return show;
        }

        public String getNameShow() {
            return nameShow;
        }

        public void setNameShow(String nameShow) {
            this.nameShow = nameShow;
        }
    }
}

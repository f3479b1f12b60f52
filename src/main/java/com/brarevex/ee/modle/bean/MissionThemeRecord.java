/*
 * Holds a code and an object whose list pairs a theme id with its theme text; there is no message
 * field, and nothing in this class writes the fields.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MissionThemeRecord {

    private int code;
    private MissionThemeRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public MissionThemeRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<MissionThemeRecord.ObjectBean.ListBean> list;

        public List<MissionThemeRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id is text, not a number, so compare it with equals rather than numerically.
             */
            private String id;
            private String missionTheme;

            public String getMissionTheme() {
                return missionTheme;
            }

            public String getId() {
                return id;
            }
        }
    }
}

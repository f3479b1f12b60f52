/*
 * Carries a reply of a result code, a message and an object whose list holds one ListBean per
 * entry, each with eduUserId, name, organName, practicePostName and createTime.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeLevelEducationBean {

    /**
     * Every field here and below is private with only a getter, so outside code can read but not
     * set them; a field nobody fills reads 0 for int and null for String.
     */
    private int code;
    private String message;
    private ThreeLevelEducationBean.ObjectBean object;

    public int getCode() {
        return code;
    }

    public ThreeLevelEducationBean.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        private List<ThreeLevelEducationBean.ObjectBean.ListBean> list;

        public List<ThreeLevelEducationBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String createTime;
            private int eduUserId;
            private String name;
            private String organName;
            private String practicePostName;

            public int getEduUserId() {
                return eduUserId;
            }

            public String getName() {
                return name;
            }

            public String getOrganName() {
                return organName;
            }

            public String getPracticePostName() {
                return practicePostName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

/*
 * Response whose object is a list of entries, each with an id, a classifyName and an enterpriseId,
 * all strings exposed through getters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SafeChooseTrainRecord {

    public int code;
    public List<SafeChooseTrainRecord.ObjectBean> object;

    public static class ObjectBean {

        private String classifyName;
        private String enterpriseId;
        private String id;

        public String getClassifyName() {
            return classifyName;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getId() {
            return id;
        }
    }
}

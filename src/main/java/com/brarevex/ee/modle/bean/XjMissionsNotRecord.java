/*
 * Response envelope whose object is a list of XjMissionsRecord.XjListBean entries. The nested
 * ObjectBean and ListBean are separate shapes that this object field does not use.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class XjMissionsNotRecord {
    public int code;
    public String message;

    public List<XjMissionsRecord.XjListBean> object;

    public static class ObjectBean {

        public int size;
        public int pages;


        public List<ListBean> list;
    }

    /**
     * The class is declared without static, so creating a ListBean needs an enclosing
     * XjMissionsNotRecord instance.
     */
    public class ListBean {

        public String taskTemplateId;

        public String endTime;
        public int id;
        public int riskPointId;
        public String riskPointName;
        public String startTime;
        public int state;
        public String taskCycle;

        public String getTaskTemplateId() {
            return taskTemplateId;
        }

        public void setTaskTemplateId(String taskTemplateId) {
            this.taskTemplateId = taskTemplateId;
        }
    }
}

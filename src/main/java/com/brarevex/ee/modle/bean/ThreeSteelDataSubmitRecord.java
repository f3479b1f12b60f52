/*
 * The app fills this object rather than reading it: the outer class has setters and no getters.
 * The caller sets cmonth, times, id, checkUserId, deptId and a list of DjcDataList entries, and
 * the values leave the object only through reflection over the private fields.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelDataSubmitRecord {

    private int checkUserId;
    private String cmonth;
    private String deptId;
    private List<ThreeSteelDataSubmitRecord.DjcDataList> djcDataList;
    /**
     * Ints that are never set keep 0 and Strings keep null, so an unset id reads 0, not an absent
     * value.
     */
    private int id;
    private String times;

    public void setCmonth(String cmonth) {
        this.cmonth = cmonth;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDjcDataList(List<ThreeSteelDataSubmitRecord.DjcDataList> djcDataList) {
        this.djcDataList = djcDataList;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Shares rows, cols, itemId, subItemId and v with ThreeSteelMonitorDataRecord.DjcDataListBean,
     * so a loaded value can be copied across one setter at a time. taskId and enterId have setters
     * but no getters and must be set separately.
     */
    public static class DjcDataList {

        private int cols;
        private int enterId;
        private int itemId;
        private int rows;
        private int subItemId;
        private int taskId;
        private String v;

        public int getRows() {
            return rows;
        }

        public int getCols() {
            return cols;
        }

        public int getItemId() {
            return itemId;
        }

        public int getSubItemId() {
            return subItemId;
        }

        public String getV() {
            return v;
        }

        public void setCols(int cols) {
            this.cols = cols;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setV(String v) {
            this.v = v;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setSubItemId(int subItemId) {
            this.subItemId = subItemId;
        }
    }
}

/*
 * Holds one entry with its ids, names and a state, plus a List of RecordItemListBean children,
 * each with its own title, content, order number and state. Both classes are plain private fields
 * with one getter and one setter each, so nothing is computed, validated or sorted. Fields start
 * at 0 or null until set, and the list keeps whatever reference setRecordItemList received.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WorkResumptionContentBean {

    private int enterId;
    private int id;
    /**
     * isUpdate and state are ints, not booleans, and accept any value without a check.
     */
    private int isUpdate;
    private String majorHazardName;
    private int mid;
    private String pname;
    private int porder;
    private String ptime;
    private int pyear;
    private int state;
    private int uid;
    private String userName;
    private String utype;
    /**
     * Null until setRecordItemList runs. getRecordItemList returns this same list, so changing it
     * changes this bean, and items keep the order they were given in.
     */
    private List<RecordItemListBean> recordItemList;

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getMajorHazardName() {
        return majorHazardName;
    }

    public int getMid() {
        return mid;
    }

    public String getPname() {
        return pname;
    }

    public int getPorder() {
        return porder;
    }

    public String getPtime() {
        return ptime;
    }

    public int getPyear() {
        return pyear;
    }

    public int getState() {
        return state;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUtype() {
        return utype;
    }

    public List<RecordItemListBean> getRecordItemList() {
        return recordItemList;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMajorHazardName(String majorHazardName) {
        this.majorHazardName = majorHazardName;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPorder(int porder) {
        this.porder = porder;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public void setPyear(int pyear) {
        this.pyear = pyear;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public void setRecordItemList(List<RecordItemListBean> recordItemList) {
        this.recordItemList = recordItemList;
    }

    /**
     * Each item has its own enterId and ptime, separate from the parent's fields of the same
     * names; nothing copies or checks one against the other.
     */
    public static class RecordItemListBean {

        private String content;
        private int enterId;
        private int id;
        /**
         * A plain int, so two items may share a value, and nothing here sorts the list by it.
         */
        private int orders;
        private String ptime;
        private int rid;
        private int state;
        private String title;

        public String getContent() {
            return content;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public int getOrders() {
            return orders;
        }

        public String getPtime() {
            return ptime;
        }

        public int getRid() {
            return rid;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

/*
 * Models the detail response for a single inspection: a code and message envelope around one
 * ObjectBean with the record's id, names and times plus a list of HiddenListBean entries and a
 * list of UserListBean entries. Accessors store and return values unchanged, with no validation or
 * copying, and the lists stay null until set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class HiddenDangerCheckDetailBean {

    /**
     * Public fields and accessors both reach the same storage; an unset code reads as 0 and an
     * unset object as null.
     */
    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Same shape as a ListBean in HiddenDangerCheckBean, but a separate type; a record from the
     * paged list cannot be passed where this ObjectBean is expected without copying each field.
     */
    public static class ObjectBean {

        private String createTime;
        private int enterId;
        private int id;
        private String inspName;
        private String inspTime;
        /**
         * Both list getters return the stored reference, so callers must check for null, and any
         * change through the returned list alters this record.
         */
        private List<HiddenListBean> hiddenList;
        private List<UserListBean> userList;

        public String getCreateTime() {
            return createTime;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public String getInspName() {
            return inspName;
        }

        public String getInspTime() {
            return inspTime;
        }

        public List<HiddenListBean> getHiddenList() {
            return hiddenList;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInspName(String inspName) {
            this.inspName = inspName;
        }

        public void setInspTime(String inspTime) {
            this.inspTime = inspTime;
        }

        public void setHiddenList(List<HiddenListBean> hiddenList) {
            this.hiddenList = hiddenList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Unlike the paged bean's HiddenListBean, createTime, hname, measures, remark and term are
         * Strings here, so they are null rather than 0 when unset; enterId, id and inspId stay
         * int.
         */
        public static class HiddenListBean {

            private String createTime;
            private int enterId;
            private String hname;
            private int id;
            /**
             * inspId is stored separately from the parent's id; nothing here checks that the two
             * match.
             */
            private int inspId;
            private String measures;
            private String remark;
            private String term;

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getHname() {
                return hname;
            }

            public int getId() {
                return id;
            }

            public int getInspId() {
                return inspId;
            }

            public String getMeasures() {
                return measures;
            }

            public String getRemark() {
                return remark;
            }

            public String getTerm() {
                return term;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHname(String hname) {
                this.hname = hname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInspId(int inspId) {
                this.inspId = inspId;
            }

            public void setMeasures(String measures) {
                this.measures = measures;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTerm(String term) {
                this.term = term;
            }
        }

        /**
         * Field types match the paged bean's UserListBean, with createTime an int and signTime a
         * String, yet the two classes remain distinct types.
         */
        public static class UserListBean {

            private int createTime;
            private int enterId;
            private int id;
            /**
             * signPic and signTime are null until set, and state and userId default to 0, so a
             * value of 0 does not show whether the field was ever set.
             */
            private String signPic;
            private String signTime;
            private int state;
            private int userId;
            private String userName;

            public int getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getSignPic() {
                return signPic;
            }

            public String getSignTime() {
                return signTime;
            }

            public int getState() {
                return state;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSignPic(String signPic) {
                this.signPic = signPic;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}

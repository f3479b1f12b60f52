package com.brarevex.ee.modle.bean;

import java.util.List;

public class GetZgUsersRecord {

    private int code;
    private List<GetZgUsersRecord.ObjectBean> object;

    public int getCode() {
        return code;
    }

    public List<GetZgUsersRecord.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        public char firstLetter;
        public String organName;
        public int userId;
        public String userName;

        public String getUserName() {
            return userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}

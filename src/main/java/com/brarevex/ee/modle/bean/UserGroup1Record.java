package com.brarevex.ee.modle.bean;

public class UserGroup1Record {

    public int code;
    public String object;

    public String getObject() {
        return object;
    }

    public static class ObjectBean {

        private String gname;
        private String id;
        private String users;

        public String getGname() {
            return gname;
        }

        public String getId() {
            return id;
        }

        public String getUsers() {
            return users;
        }
    }

    public static class UserBean {

        private String id;
        private String userName;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }
}

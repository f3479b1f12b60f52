/*
 * Carries a reply whose object is a list of groups, each with id, gname and users; it has code but
 * no message.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class UserGroup1Record {

    public int code;
    public List<UserGroup1Record.ObjectBean> object;

    public List<UserGroup1Record.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {

        private String gname;
        private int id;
        /**
         * users is one String, not a list; UserBean is not the type of any field in this class.
         */
        private String users;

        public String getGname() {
            return gname;
        }

        public int getId() {
            return id;
        }

        public String getUsers() {
            return users;
        }
    }

    public static class UserBean {

        private int id;
        private String userName;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }
}

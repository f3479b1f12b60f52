/*
 * Holds a code, a message and a list of ObjectBean rows that have only public fields and no
 * methods, so callers read and write them directly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MeetingPeopleRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public int id;
        public int enterpriseId;
        public int peopleId;
        public String peopleName;
        public String title;
        public String qrCode;
        public String qrCodeOut;
        public int mid;
        /**
         * signIn and signOut are Strings stored as given, with no parsing.
         */
        public String signIn;
        public String signOut;
        public int valid;
        public String remark;
    }
}

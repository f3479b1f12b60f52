/*
 * Holds a response whose payload is an ArrayList of dispatch entries, all exposed as public
 * fields.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HdDispatchRecord {

    public int code;
    public String message;
    public ArrayList<ObjectBean> object;

    /**
     * Entries are Serializable with a fixed stream identifier of -1; every field is a primitive or
     * String.
     */
    public static class ObjectBean implements Serializable {

        public static final long serializableId = -1L;
        private static final long serialVersionUID = -1L;
        public int hdId;
        public int id;
        public String updateTime;
        public String userName;
        public int userId;
        public int rectUserId;
        public String disposer;
        public String rectName;
        public String rectTerm;
        public int method;
    }
}

/*
 * Holds a dropdown-list response: a status code, a message and a list of entries. Each entry has a
 * name, an integer id and a text service type. Every field is private, and its getter and setter
 * return or assign it unchanged.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class OutDropdownRecord {

    private int code;
    private String message;
    private List<ObjectBean> object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setObject assigns one.
     */
    public List<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    /**
     * When nothing is assigned, out_ent_id reads as 0 and the two Strings read as null.
     */
    public static class ObjectBean {

        private String outEntname;
        private int out_ent_id;
        private String service_type;

        public String getOutEntname() {
            return outEntname;
        }

        public int getOut_ent_id() {
            return out_ent_id;
        }

        public String getService_type() {
            return service_type;
        }

        public void setOutEntname(String outEntname) {
            this.outEntname = outEntname;
        }

        public void setOut_ent_id(int out_ent_id) {
            this.out_ent_id = out_ent_id;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }
    }

}

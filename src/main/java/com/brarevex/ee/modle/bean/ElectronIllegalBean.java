/*
 * A reply with a code, a message and a list of ObjectBean entries, each holding a name, an item
 * and a basis string. Every field is private with a getter and no setter, so the objects are
 * read-only once built.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ElectronIllegalBean {

    private int code;
    private String message;
    private List<ElectronIllegalBean.ObjectBean> object;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list, which may be null.
     */
    public List<ElectronIllegalBean.ObjectBean> getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        private String basis;
        private String item;
        private String name;

        public String getName() {
            return name;
        }

        public String getItem() {
            return item;
        }

        public String getBasis() {
            return basis;
        }
    }
}

/*
 * Holds an integer code, a message and a list of material rows, each giving a name, model, type
 * and count as text; nothing in this class writes the fields.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MaterialDetailGrid {

    private int code;
    private String message;
    /**
     * Stays null until populated, and getObject hands back this same list rather than a copy.
     */
    private List<MaterialDetailGrid.ObjectBean> object;

    public int getCode() {
        return code;
    }

    public List<MaterialDetailGrid.ObjectBean> getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        /**
         * counts is held as a String, so any sum must parse it and handle null first.
         */
        private String counts;
        private String gname;
        private String model;
        private String types;

        public String getGname() {
            return gname;
        }

        public String getCounts() {
            return counts;
        }

        public String getTypes() {
            return types;
        }

        public String getModel() {
            return model;
        }
    }
}

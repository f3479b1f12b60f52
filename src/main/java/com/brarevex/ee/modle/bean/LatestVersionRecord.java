/*
 * Holds an int code, a String message and one ObjectBean payload as public fields without
 * accessors.
 */
package com.brarevex.ee.modle.bean;

public class LatestVersionRecord {


    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {

        public int appType;
        public int forceUpdate;
        public int id;
        public String path;
        public String releaseDate;
        public String updateContent;
        public String updateDate;
        /**
         * version is an int, so two versions compare as numbers. forceUpdate is also an int rather
         * than a boolean.
         */
        public int version;

    }
}

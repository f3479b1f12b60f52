/*
 * Reply shape whose code and object are private with getters; object holds one int, setFlag, read
 * through getSetFlag.
 */
package com.brarevex.ee.modle.bean;

public class ClassInfoRecord {

    private int code;
    private ClassInfoRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public ClassInfoRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private int setFlag;

        public int getSetFlag() {
            return setFlag;
        }
    }
}

/*
 * Holds a response code, a message and a list of entries, each with three public int counters.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class TzApplyStaticsticsRecord {


    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {

        public int countNum;
        public int types;
        public int underwayNum;
    }


}

/*
 * Holds a list of per-risk-point entries, each carrying twelve monthly float values plus an id,
 * name and int type.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class HiddenComparedRecord {

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        /**
         * Month fields are declared alphabetically, not in calendar order, so ordered loops must
         * map names explicitly.
         */
        public float april;
        public float august;
        public float december;
        public float february;
        public float january;
        public float july;
        public float june;
        public float march;
        public float may;
        public float november;
        public float october;
        public String riskPointId;
        public String riskPointName;
        public float september;
        public int type;
    }
}

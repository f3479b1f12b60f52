/*
 * Response envelope of code, message and an ObjectBean of nine public int counters. Unset counters
 * read as 0.
 */
package com.brarevex.ee.modle.bean;

public class RiskAllCountRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean{
        public int dangersFound;
        public int dangersRectified;
        public int finishTask;
        public int monthTask;
        public int press;
        public int reward;
        public int monDangerFound;
        public int monthHiddenDanger;
        public int uncorrectedHiddenDangers;
    }
}

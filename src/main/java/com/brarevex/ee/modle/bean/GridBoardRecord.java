/*
 * Holds a status code and three int counts read through getters. Any count missing from the data
 * stays 0.
 */
package com.brarevex.ee.modle.bean;

public class GridBoardRecord {

    public int code;
    public GridBoardRecord.ObjectBean object;

    public static class ObjectBean {

        private int unAcceptance;
        private int unInspect;
        private int unRectification;

        public int getUnInspect() {
            return unInspect;
        }

        public int getUnRectification() {
            return unRectification;
        }

        public int getUnAcceptance() {
            return unAcceptance;
        }
    }
}

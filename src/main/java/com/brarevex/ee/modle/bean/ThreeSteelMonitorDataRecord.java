/*
 * Carries a reply whose object wraps a flat djcDataList, each entry holding itemId, subItemId,
 * rows, cols and v as a String.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelMonitorDataRecord {

    public int code;
    public String message;
    public ThreeSteelMonitorDataRecord.ObjectBean object;

    public ThreeSteelMonitorDataRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<DjcDataListBean> djcDataList;

        public List<DjcDataListBean> getDjcDataList() {
            return djcDataList;
        }

        /**
         * The fields match the getters and setters of ThreeSteelDataSubmitRecord.DjcDataList,
         * which adds taskId and enterId; only getters exist here, so entries are read-only to
         * outside code.
         */
        public static class DjcDataListBean {

            private int cols;
            private int itemId;
            private int rows;
            private int subItemId;
            private String v;

            public int getRows() {
                return rows;
            }

            public int getCols() {
                return cols;
            }

            public int getItemId() {
                return itemId;
            }

            public int getSubItemId() {
                return subItemId;
            }

            public String getV() {
                return v;
            }
        }
    }
}

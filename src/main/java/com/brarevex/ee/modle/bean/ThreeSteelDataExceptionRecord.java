/*
 * Carries a reply whose object is a list of entries, each holding ename, state and a json String,
 * with code and message as public fields. ObjectDetailBean sits inside ObjectBean, but no field
 * here has its type, so it is filled and used apart from this reply's own tree.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ThreeSteelDataExceptionRecord {

    public int code;
    public String message;
    public List<ThreeSteelDataExceptionRecord.ObjectBean> object;

    public static class ObjectBean {

        private String ename;
        /**
         * json stays an unparsed String; nothing in this class turns it into objects.
         */
        private String json;
        private String state;

        public String getEname() {
            return ename;
        }

        public String getState() {
            return state;
        }

        public String getJson() {
            return json;
        }

        public static class ObjectDetailBean {

            /**
             * rows and cols are Strings here, unlike the int rows and cols of the other steel data
             * beans, so compare or combine them only after parsing.
             */
            private String cols;
            private String createTime;
            private String itemName;
            private String measurement;
            private String rows;
            private String subItemName;
            private String type;
            private String warnName;
            private String warnValue;

            public String getItemName() {
                return itemName;
            }

            public String getSubItemName() {
                return subItemName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getWarnName() {
                return warnName;
            }

            public String getRows() {
                return rows;
            }

            public String getCols() {
                return cols;
            }

            public String getWarnValue() {
                return warnValue;
            }

            public String getMeasurement() {
                return measurement;
            }

            public String getType() {
                return type;
            }
        }
    }
}

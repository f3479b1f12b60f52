/*
 * Carries one detail reply as three nested levels. ObjectBean holds cmonth, times, status, id and
 * iname plus a list of DjcChkItemListBeanX groups. Each group holds its own id, iname and a list
 * of DjcChkItemListBean items with rows, cols and isApp. Code and message are public fields;
 * everything below is read through getters only.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

public class ThreeSteelDataDetailRecord {

    public int code;
    public String message;
    public ThreeSteelDataDetailRecord.ObjectBean object;

    public ThreeSteelDataDetailRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String cmonth;
        /**
         * This field has the same name as the field inside DjcChkItemListBeanX but a different
         * element type, so check which level a getDjcChkItemList call is on.
         */
        private List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX> djcChkItemList;
        private int id;
        private String iname;
        private int status;
        private String times;

        public List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX> getDjcChkItemList() {
            return djcChkItemList;
        }

        public String getCmonth() {
            return cmonth;
        }

        public String getTimes() {
            return times;
        }

        public int getStatus() {
            return status;
        }

        public String getIname() {
            return iname;
        }

        public int getId() {
            return id;
        }

        /**
         * Serializable and static, so a group can be serialized on its own without pulling in the
         * enclosing ObjectBean, which is not Serializable; its item class is Serializable too.
         */
        public static class DjcChkItemListBeanX implements Serializable {

            private List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean> djcChkItemList;
            private int id;
            private String iname;

            public List<ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean> getDjcChkItemList() {
                return djcChkItemList;
            }

            public int getId() {
                return id;
            }

            public String getIname() {
                return iname;
            }

            public static class DjcChkItemListBean implements Serializable {

                private int cols;
                private int id;
                private String iname;
                private int isApp;
                private int rows;

                public int getIsApp() {
                    return isApp;
                }

                public String getIname() {
                    return iname;
                }

                public int getRows() {
                    return rows;
                }

                public int getCols() {
                    return cols;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}

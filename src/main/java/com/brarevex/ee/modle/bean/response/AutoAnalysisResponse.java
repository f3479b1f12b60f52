/*
 * Envelope whose object groups four lists of rows: content, hyl, krqt and ydjz. Each row is
 * read-only and gives an item name, data and unit as Strings; content rows also carry stander and
 * type. Every list and field stays null until filled, and the getters return stored references.
 * Callers therefore null-check each list separately.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class AutoAnalysisResponse {

    public int code;
    public String message;
    public AutoAnalysisResponse.ObjectBean object;

    public static class ObjectBean {

        /**
         * The four lists are separate fields, so one being null or empty says nothing about the
         * others.
         */
        private List<AutoAnalysisResponse.ObjectBean.ContentBean> content;
        private List<AutoAnalysisResponse.ObjectBean.HylBean> hyl;
        private List<AutoAnalysisResponse.ObjectBean.KrqtBean> krqt;
        private List<AutoAnalysisResponse.ObjectBean.YdjzBean> ydjz;

        public List<AutoAnalysisResponse.ObjectBean.YdjzBean> getYdjz() {
            return ydjz;
        }

        public List<AutoAnalysisResponse.ObjectBean.KrqtBean> getKrqt() {
            return krqt;
        }

        public List<AutoAnalysisResponse.ObjectBean.HylBean> getHyl() {
            return hyl;
        }

        public List<AutoAnalysisResponse.ObjectBean.ContentBean> getContent() {
            return content;
        }

        /**
         * The only row type that carries stander and type in addition to item name, data and unit.
         */
        public static class ContentBean {

            /**
             * data is held as a String, so any numeric use needs parsing and must handle null or
             * non-numeric text.
             */
            private String data;
            private String itemName;
            private String stander;
            private String type;
            private String unit;

            public String getUnit() {
                return unit;
            }

            public String getData() {
                return data;
            }

            public String getItemName() {
                return itemName;
            }

            public String getStander() {
                return stander;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * HylBean, KrqtBean and YdjzBean have identical fields and getters but are distinct types,
         * so rows from one list cannot be used where another list type is expected without
         * converting them.
         */
        public static class HylBean {

            private String data;
            private String itemName;
            private String unit;

            public String getUnit() {
                return unit;
            }

            public String getData() {
                return data;
            }

            public String getItemName() {
                return itemName;
            }
        }

        public static class KrqtBean {

            private String data;
            private String itemName;
            private String unit;

            public String getUnit() {
                return unit;
            }

            public String getData() {
                return data;
            }

            public String getItemName() {
                return itemName;
            }
        }

        public static class YdjzBean {

            private String data;
            private String itemName;
            private String unit;

            public String getUnit() {
                return unit;
            }

            public String getData() {
                return data;
            }

            public String getItemName() {
                return itemName;
            }
        }
    }
}

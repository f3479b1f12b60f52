/*
 * Models a reply whose object is one inspection record with three levels. Task and hazard values
 * sit at the top, a list of check items sits below, and each item holds a list of score entries.
 * Every level exposes getters only, so code here reads the values but never changes them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GovernmentInspectRecordDetailBean {

    public int code;
    public String message;
    public GovernmentInspectRecordDetailBean.ObjectBean object;

    /**
     * Holds every field of GovernmentInspectSubmitBean plus taskContent, taskStartTime and
     * taskEndTime. Its items use the nested ItemsBean type instead of GovernmentInspectItemBean,
     * so copying a record into a submit bean needs each item converted.
     */
    public static class ObjectBean {

        private String checkDate;
        private String checkType;
        private String companyCode;
        private int enterId;
        private String hazardCode;
        private String hazardName;
        private int id;
        /**
         * Has no initializer, so it is null when the reply leaves it out. Callers must null-check
         * it before iterating.
         */
        private List<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean> items;
        private String taskContent;
        private String taskEndTime;
        private int taskId;
        private String taskName;
        private String taskNo;
        private String taskStartTime;
        /**
         * An int defaults to 0 when absent, while taskUserName stays null.
         */
        private int taskUserId;
        private String taskUserName;

        public int getTaskUserId() {
            return taskUserId;
        }

        public List<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean> getItems() {
            return items;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public String getCheckType() {
            return checkType;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public int getEnterId() {
            return enterId;
        }

        public String getHazardCode() {
            return hazardCode;
        }

        public int getId() {
            return id;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public String getHazardName() {
            return hazardName;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public String getTaskUserName() {
            return taskUserName;
        }

        public String getTaskStartTime() {
            return taskStartTime;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public static class ItemsBean {

            private String checkBasis;
            private String checkContent;
            private String checkWay;
            /**
             * Boxed Integer, unlike the int ids at the other levels. It can therefore be null, and
             * unboxing it without a check throws.
             */
            private Integer id;
            private String itemId;
            private List<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean.ItemScoresBean> itemScores;

            public String getCheckContent() {
                return checkContent;
            }

            public List<GovernmentInspectRecordDetailBean.ObjectBean.ItemsBean.ItemScoresBean> getItemScores() {
                return itemScores;
            }

            public Integer getId() {
                return id;
            }

            public String getCheckBasis() {
                return checkBasis;
            }

            public String getCheckWay() {
                return checkWay;
            }

            public String getItemId() {
                return itemId;
            }

            /**
             * Deduction, reject flag and other values are all kept as text and nothing here parses
             * them. A caller that sums deductPoint must handle null or non-numeric strings.
             */
            public static class ItemScoresBean {

                private String checkPay;
                private String deductIllustrate;
                private String deductPoint;
                private String harmType;
                private int id;
                private String isReject;

                public int getId() {
                    return id;
                }

                public String getIsReject() {
                    return isReject;
                }

                public String getDeductPoint() {
                    return deductPoint;
                }

                public String getDeductIllustrate() {
                    return deductIllustrate;
                }

                public String getCheckPay() {
                    return checkPay;
                }

                public String getHarmType() {
                    return harmType;
                }
            }
        }
    }
}

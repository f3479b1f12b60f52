/*
 * Holds a code and a message around one ObjectBean that gathers several views of counted data.
 * These views are top-level count strings and period labels, a HiddenCompareDataBean with two
 * per-organization lists, a HiddenStatisticsDataBean with a title list and per-organization rows,
 * and lists of name, count and percent rows. The outer code, message and object are public, while
 * every nested class keeps private fields behind direct getters and setters. Counts and percents
 * are strings in some places and numbers in others, so string forms must be parsed before
 * arithmetic. Nothing here computes, checks or cross-links any totals.
 */
package com.brarevex.ee.modle.response;

import java.util.List;

public class DangerAnalysisResponse {

    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * These three totals are strings, not ints, so they must be parsed before numeric use;
         * nothing checks that they are numeric or that they add up.
         */
        private String alreadTotalCount;
        /**
         * beforeTime and currentTime are unparsed strings, and nothing ties them to the
         * beforeTimeData and currentTimeData lists inside hiddenCompareData.
         */
        private String beforeTime;
        private String currentTime;
        private String enterName;
        private HiddenCompareDataBean hiddenCompareData;
        /**
         * hiddenCompareData and hiddenStatisticsData are single objects, not lists, and are null
         * until set.
         */
        private HiddenStatisticsDataBean hiddenStatisticsData;
        private String notTotalCount;
        private String totalCount;
        /**
         * year is a string, so it is not range-checked and cannot be used as a number without
         * parsing.
         */
        private String year;
        /**
         * The lists start null, and the getters return the stored reference, so a caller's edits
         * change this object.
         */
        private List<HiddenResultDataBean> hiddenResultData;
        /**
         * hiddenTypeData and hiddenTypeDataNew share one element type but are separate lists;
         * setting one leaves the other untouched.
         */
        private List<HiddenTypeDataBean> hiddenTypeData;
        private List<HiddenTypeDataBean> hiddenTypeDataNew;

        public String getAlreadTotalCount() {
            return alreadTotalCount;
        }

        public String getBeforeTime() {
            return beforeTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getEnterName() {
            return enterName;
        }

        public HiddenCompareDataBean getHiddenCompareData() {
            return hiddenCompareData;
        }

        public HiddenStatisticsDataBean getHiddenStatisticsData() {
            return hiddenStatisticsData;
        }

        public String getNotTotalCount() {
            return notTotalCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getYear() {
            return year;
        }

        public List<HiddenResultDataBean> getHiddenResultData() {
            return hiddenResultData;
        }

        public List<HiddenTypeDataBean> getHiddenTypeData() {
            return hiddenTypeData;
        }

        public List<HiddenTypeDataBean> getHiddenTypeDataNew() {
            return hiddenTypeDataNew;
        }

        public void setAlreadTotalCount(String alreadTotalCount) {
            this.alreadTotalCount = alreadTotalCount;
        }

        public void setBeforeTime(String beforeTime) {
            this.beforeTime = beforeTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public void setHiddenCompareData(HiddenCompareDataBean hiddenCompareData) {
            this.hiddenCompareData = hiddenCompareData;
        }

        public void setHiddenStatisticsData(HiddenStatisticsDataBean hiddenStatisticsData) {
            this.hiddenStatisticsData = hiddenStatisticsData;
        }

        public void setNotTotalCount(String notTotalCount) {
            this.notTotalCount = notTotalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setHiddenResultData(List<HiddenResultDataBean> hiddenResultData) {
            this.hiddenResultData = hiddenResultData;
        }

        public void setHiddenTypeData(List<HiddenTypeDataBean> hiddenTypeData) {
            this.hiddenTypeData = hiddenTypeData;
        }

        public void setHiddenTypeDataNew(List<HiddenTypeDataBean> hiddenTypeDataNew) {
            this.hiddenTypeDataNew = hiddenTypeDataNew;
        }

        public static class HiddenCompareDataBean {
            private List<BeforeTimeDataBean> beforeTimeData;
            /**
             * The two lists are kept separately with no pairing: entries at the same index need
             * not share an orgName, and the lists may differ in length.
             */
            private List<CurrentTimeDataBean> currentTimeData;

            public List<BeforeTimeDataBean> getBeforeTimeData() {
                return beforeTimeData;
            }

            public List<CurrentTimeDataBean> getCurrentTimeData() {
                return currentTimeData;
            }

            public void setBeforeTimeData(List<BeforeTimeDataBean> beforeTimeData) {
                this.beforeTimeData = beforeTimeData;
            }

            public void setCurrentTimeData(List<CurrentTimeDataBean> currentTimeData) {
                this.currentTimeData = currentTimeData;
            }

            /**
             * BeforeTimeDataBean and CurrentTimeDataBean have identical fields but are distinct
             * types, so a list of one cannot be passed where the other is expected.
             */
            public static class BeforeTimeDataBean {

                private String orgName;
                /**
                 * total is an int here, unlike the string counts at the top level.
                 */
                private int total;

                public String getOrgName() {
                    return orgName;
                }

                public int getTotal() {
                    return total;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }

            public static class CurrentTimeDataBean {

                private String orgName;
                private int total;

                public String getOrgName() {
                    return orgName;
                }

                public int getTotal() {
                    return total;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }

        /**
         * Pairs a list of title strings with a list of DataBean rows; nothing keeps their lengths
         * or order matched.
         */
        public static class HiddenStatisticsDataBean {
            private List<DataBean> data;
            private List<String> title;

            public List<DataBean> getData() {
                return data;
            }

            public List<String> getTitle() {
                return title;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setTitle(List<String> title) {
                this.title = title;
            }

            public static class DataBean {

                /**
                 * alreadCount, notCount and total are independent ints; total is not computed from
                 * the other two, and nothing checks that they add up.
                 */
                private int alreadCount;
                private int notCount;
                private String orgName;
                /**
                 * percent is a double with no fixed scale here, so this class does not settle
                 * whether half is stored as 50 or as 0.5.
                 */
                private double percent;
                private int total;

                public int getAlreadCount() {
                    return alreadCount;
                }

                public int getNotCount() {
                    return notCount;
                }

                public String getOrgName() {
                    return orgName;
                }

                public double getPercent() {
                    return percent;
                }

                public int getTotal() {
                    return total;
                }

                public void setAlreadCount(int alreadCount) {
                    this.alreadCount = alreadCount;
                }

                public void setNotCount(int notCount) {
                    this.notCount = notCount;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public void setPercent(double percent) {
                    this.percent = percent;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }

        /**
         * A row whose name, count and percent are all strings, unlike DataBean's numeric fields.
         */
        public static class HiddenResultDataBean {

            private String count;
            private String name;
            /**
             * A string percent can hold any text, so it must be parsed before rows are compared
             * numerically.
             */
            private String percent;

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }

            public String getPercent() {
                return percent;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }

        /**
         * Has the fields of HiddenResultDataBean plus an amount string, but the two types are
         * unrelated, so rows do not convert between them.
         */
        public static class HiddenTypeDataBean {

            /**
             * amount and count are separate strings with no rule linking them.
             */
            private String amount;
            private String count;
            private String name;
            private String percent;

            public String getAmount() {
                return amount;
            }

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }

            public String getPercent() {
                return percent;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}

/*
 * Holds a page of weekly inspection reports inside a response envelope. The outer class carries
 * code, message and an ObjectBean. ObjectBean holds paging counters and navigation data plus the
 * ListBean rows of the current page. Each ListBean is one report, with its period, situation texts
 * and two parallel sign-off groups. All three classes only store and return values, and no field
 * is derived from another, so the paging numbers are only as consistent as whatever sets them.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WeekInspectReportBean {

    /**
     * These fields are public and also have accessors, so either path reads and writes the same
     * value. An unset object stays null.
     */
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

    /**
     * The paging fields are independent ints and booleans. For example, setting pageNum to 2 does
     * not update prePage, nextPage, hasPreviousPage or isFirstPage, so code that changes one must
     * set the related ones too. Unset ints read 0 and unset booleans read false, which cannot be
     * told apart from a real zero or false.
     */
    public static class ObjectBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The getter is isIsFirstPage, not isFirstPage. Under the bean rule of "is" plus the
         * capitalized property name, that name exposes a property called isFirstPage, which
         * matches the field; isLastPage follows the same pattern.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * The list is stored and returned by reference, not copied, so changes made through
         * getList() alter this bean's rows. It is null until setList is called.
         */
        private List<ListBean> list;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * The page numbers for a navigation strip. Like list, it is returned as the same List
         * object and may be null.
         */
        private List<Integer> navigatepageNums;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size, total and pages are separate values with no code relating them. For example, total
         * 25 with pageSize 10 is not turned into pages 3 by this class.
         */
        private int size;
        /**
         * startRow and endRow are stored as given; nothing checks that startRow is not after
         * endRow.
         */
        private int startRow;
        private int total;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        /**
         * The accessor spells "page" in lowercase, so its bean property is navigatepageNums,
         * matching the field rather than a camel-cased form.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Boolean getters use the "is" prefix and setters use "set" with the same suffix, giving
         * pairs such as isHasNextPage/setHasNextPage. Renaming either side breaks the pairing that
         * bean naming relies on.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One weekly report row. Identifiers and the period (years, months, weeks) are ints, while
         * all times, names, signatures and free-text sections are Strings kept exactly as
         * supplied.
         */
        public static class ListBean {

            /**
             * appraise is a bare int with no range check; when unset it reads 0.
             */
            private int appraise;
            /**
             * The director fields and the officer fields form two parallel groups: name, opinion,
             * sign, sign time and user name. Each group is set field by field, and nothing keeps a
             * group complete or in step with the other group.
             */
            private String director;
            private String directorOpinion;
            private String directorSign;
            private String directorSignTime;
            private String directorUserName;
            private int enterId;
            private int id;
            /**
             * kname and knameStr are separate fields; setting one never changes the other.
             */
            private String kname;
            private String knameStr;
            private String lastWeekSituation;
            private int months;
            private String nextWeekWork;
            private String officer;
            private String officerOpinion;
            private String officerSign;
            private String officerSignTime;
            private String officerUserName;
            /**
             * reportTime is a String with no parsing or format check here.
             */
            private String reportTime;
            /**
             * state holds an int and stateStr a text form beside it. They are not linked, so
             * updating state alone leaves stateStr showing the old value.
             */
            private int state;
            private String stateStr;
            private String thisWeekSituation;
            /**
             * timeInfo is stored apart from years, months and weeks, so it is not rebuilt when
             * those change.
             */
            private String timeInfo;
            private String title;
            /**
             * weeks, months and years are ints with no range checks; any that is unset reads 0.
             */
            private int weeks;
            private int years;

            public int getAppraise() {
                return appraise;
            }

            public String getDirector() {
                return director;
            }

            public String getDirectorOpinion() {
                return directorOpinion;
            }

            public String getDirectorSign() {
                return directorSign;
            }

            public String getDirectorSignTime() {
                return directorSignTime;
            }

            public String getDirectorUserName() {
                return directorUserName;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public String getKname() {
                return kname;
            }

            public String getKnameStr() {
                return knameStr;
            }

            public String getLastWeekSituation() {
                return lastWeekSituation;
            }

            public int getMonths() {
                return months;
            }

            public String getNextWeekWork() {
                return nextWeekWork;
            }

            public String getOfficer() {
                return officer;
            }

            public String getOfficerOpinion() {
                return officerOpinion;
            }

            public String getOfficerSign() {
                return officerSign;
            }

            public String getOfficerSignTime() {
                return officerSignTime;
            }

            public String getOfficerUserName() {
                return officerUserName;
            }

            public String getReportTime() {
                return reportTime;
            }

            public int getState() {
                return state;
            }

            public String getStateStr() {
                return stateStr;
            }

            public String getThisWeekSituation() {
                return thisWeekSituation;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public String getTitle() {
                return title;
            }

            public int getWeeks() {
                return weeks;
            }

            public int getYears() {
                return years;
            }

            public void setAppraise(int appraise) {
                this.appraise = appraise;
            }

            public void setDirector(String director) {
                this.director = director;
            }

            public void setDirectorOpinion(String directorOpinion) {
                this.directorOpinion = directorOpinion;
            }

            public void setDirectorSign(String directorSign) {
                this.directorSign = directorSign;
            }

            public void setDirectorSignTime(String directorSignTime) {
                this.directorSignTime = directorSignTime;
            }

            public void setDirectorUserName(String directorUserName) {
                this.directorUserName = directorUserName;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKname(String kname) {
                this.kname = kname;
            }

            public void setKnameStr(String knameStr) {
                this.knameStr = knameStr;
            }

            public void setLastWeekSituation(String lastWeekSituation) {
                this.lastWeekSituation = lastWeekSituation;
            }

            public void setMonths(int months) {
                this.months = months;
            }

            public void setNextWeekWork(String nextWeekWork) {
                this.nextWeekWork = nextWeekWork;
            }

            public void setOfficer(String officer) {
                this.officer = officer;
            }

            public void setOfficerOpinion(String officerOpinion) {
                this.officerOpinion = officerOpinion;
            }

            public void setOfficerSign(String officerSign) {
                this.officerSign = officerSign;
            }

            public void setOfficerSignTime(String officerSignTime) {
                this.officerSignTime = officerSignTime;
            }

            public void setOfficerUserName(String officerUserName) {
                this.officerUserName = officerUserName;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStateStr(String stateStr) {
                this.stateStr = stateStr;
            }

            public void setThisWeekSituation(String thisWeekSituation) {
                this.thisWeekSituation = thisWeekSituation;
            }

            public void setTimeInfo(String timeInfo) {
                this.timeInfo = timeInfo;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWeeks(int weeks) {
                this.weeks = weeks;
            }

            public void setYears(int years) {
                this.years = years;
            }
        }
    }
}

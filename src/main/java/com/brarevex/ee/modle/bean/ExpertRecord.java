package com.brarevex.ee.modle.bean;

import java.util.List;

public class ExpertRecord {

    public int code;
    public ObjectBean object;
    public String message;

    public static class ObjectBean {

        public int pages;
        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public int prePage;
        public int navigateFirstPage;
        public int nextPage;
        public int navigatePages;
        public int total;
        public int pageNum;
        public int startRow;
        public int pageSize;
        public boolean isFirstPage;
        public boolean isLastPage;
        public int navigateLastPage;
        public int size;
        /**
         * navigatepageNums and list are null until assigned.
         */
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {

            public int workingYears;
            public String education;
            public int id;
            public String phone;
            public String serviceCityName;
            public String serviceProvince;
            public String goodScope;
            public String serviceProvinceName;
            /**
             * dealType is typed Object, so its runtime type depends entirely on what is stored.
             */
            public Object dealType;
            public String createTime;
            public String businessScope;
            public String serviceCity;
            public String name;
            public String position;
        }
    }
}

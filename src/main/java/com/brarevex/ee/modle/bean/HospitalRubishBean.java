/*
 * Holds one waste handover and inspection record together with its list of waste items. Users
 * appear as an int id plus separate name and signature strings, none derived from another here.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 台账添加废物-废物列表
 */
public class HospitalRubishBean {

    /**
     * acceptUserId : 1001715
     * createTime : 2020-03-05
     * deptId : 60060
     * enterpriseId : 60060
     * id : 5
     * inspectContent : 秒怀孕
     * inspectContentPhoto : Image/aqscjcgl/1583394576985431417.jpg
     * inspectContentResult : 1
     * inspectResultDesc : 秒怀孕而
     * inspectResultPhoto : Image/aqscjcgl/15833943452312039440.jpg
     * inspectTitle : 化学类
     * reason : 秒怀孕14
     * status : 2
     * takeUserId : 1001715
     * thslRubbishItems : [{"cateId":60060,"cateName":"化学类","deliverTime":"2020-03-05 14:21:09.000","enterpriseId":60060,"guid":"cfa643572ae245be83b6b5fc1af593a9","id":10,"status":0,"storId":60060,"storTime":"2020-03-05","weight":"5"}]
     */

    public String acceptSign;
    public int acceptUserId;
    public String acceptUserName;
    public String createTime;
    /**
     * A String even though the sample value, 60060, is numeric and equals the int enterpriseId, so
     * the two must be converted to one type before comparing.
     */
    public String deptId;
    public int enterpriseId;
    public int id;
    public String inspectContent;
    public String inspectContentPhoto;
    public String inspectContentResult;
    public String inspectResultDesc;
    public String inspectResultPhoto;
    public String inspectSign;
    public String inspectTitle;
    public String reason;
    public int status;
    public String takeSign;
    public int takeUserId;
    public String takeUserName;
    /**
     * Null when the payload has no items; the sample has one.
     */
    public List<ThslRubbishItemsBean> thslRubbishItems;

    /**
     * One waste item. deliverTime carries a full timestamp with milliseconds, while storTime holds
     * only a date, as in the sample.
     */
    public static class ThslRubbishItemsBean {
        /**
         * cateId : 60060
         * cateName : 化学类
         * deliverTime : 2020-03-05 14:21:09.000
         * enterpriseId : 60060
         * guid : cfa643572ae245be83b6b5fc1af593a9
         * id : 10
         * status : 0
         * storId : 60060
         * storTime : 2020-03-05
         * weight : 5
         */

        public int cateId;
        public String cateName;
        public String deliverTime;
        public int enterpriseId;
        public String guid;
        public int id;
        public int status;
        public int storId;
        public String storTime;
        /**
         * Kept as a String ("5" in the sample), unlike the int weight in
         * HospitalRubishStorageRecord, so it must be parsed before any arithmetic.
         */
        public String weight;
    }
}

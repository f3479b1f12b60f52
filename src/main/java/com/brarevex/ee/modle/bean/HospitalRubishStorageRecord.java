/*
 * Holds a response listing waste categories, each with its own list of stored item terms giving
 * department, storage date and weight.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class HospitalRubishStorageRecord {

    /**
     * code : 1
     * message : 成功
     * object : [{"cateId":30030,"cateName":"二厂","checked":false,"enterpriseId":30030,"index":0,"itemCateTermVOList":[]},{"cateId":30030,"cateName":"二厂","checked":false,"enterpriseId":30030,"index":0,"itemCateTermVOList":[]},{"cateId":30030,"cateName":"二厂","checked":false,"enterpriseId":30030,"index":0,"itemCateTermVOList":[]},{"cateId":60060,"cateName":"化学类","checked":false,"enterpriseId":60060,"index":0,"itemCateTermVOList":[]},{"cateId":370370,"cateName":"rgdfgd","checked":false,"enterpriseId":60060,"index":0,"itemCateTermVOList":[]}]
     */

    public int code;
    public String message;
    public List<ObjectBean> object;

    /**
     * One category entry. cateId repeats across entries in the sample (30030 three times), so it
     * cannot serve as a unique key. checked and index are plain fields that default to false and
     * 0.
     */
    public static class ObjectBean {
        /**
         * cateId : 30030
         * cateName : 二厂
         * checked : false
         * enterpriseId : 30030
         * index : 0
         * itemCateTermVOList : []
         */

        public int cateId;
        public String cateName;
        public boolean checked;
        public int enterpriseId;
        public int index;
        public List<ItemCateTermVOListBean> itemCateTermVOList;

        public static class ItemCateTermVOListBean {
            /**
             * cateId : 60060
             * checked : false
             * deptId : 30030
             * deptName : 二厂
             * id : 10
             * storTime : 2020-03-05
             * weight : 5
             */

            public int cateId;
            public boolean checked;
            public int deptId;
            public String deptName;
            public int id;
            public String storTime;
            /**
             * An int, so only whole numbers fit, unlike the String weight of HospitalRubishBean's
             * items.
             */
            public int weight;
        }
    }
}

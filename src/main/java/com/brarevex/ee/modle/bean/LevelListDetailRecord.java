package com.brarevex.ee.modle.bean;

import java.util.List;

public class LevelListDetailRecord {

    /**
     * code : 1
     * message : 接口返回成功
     * object : [{"classify":"3","consequence":"后果","harmFactor":"危害因素","id":1,"influenceScope":"影响范围","isPhoto":2,"possibleAccident":"可能发生的事故类型","riskContent":"风险内容;风险内容;风险内容","riskLevel":"风险等级","riskPointId":10,"riskPointName":"风险点名称"}]
     */

    public int code;
    public String message;
    public List<ObjectBean> object;

    /**
     * classify is a String although the sample value "3" looks numeric, so compare it as text,
     * e.g. with MagicString.THREE. In the sample, riskContent holds several entries separated by
     * ';'.
     */
    public static class ObjectBean {
        /**
         * classify : 3
         * consequence : 后果
         * harmFactor : 危害因素
         * id : 1
         * influenceScope : 影响范围
         * isPhoto : 2
         * possibleAccident : 可能发生的事故类型
         * riskContent : 风险内容;风险内容;风险内容
         * riskLevel : 风险等级
         * riskPointId : 10
         * riskPointName : 风险点名称
         */

        public String classify;
        public String consequence;
        public String harmFactor;
        public int id;
        public String influenceScope;
        public int isPhoto;
        public String possibleAccident;
        public String riskContent;
        public String riskLevel;
        public int riskPointId;
        public String riskPointName;
    }
}

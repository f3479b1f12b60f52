/*
 * Response envelope whose object list holds per-entry counts at five levels plus a lastTime
 * string; every field is public and there are no accessors.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class LevelCountRecord {

    /**
     * code : 1
     * message : 接口返回成功
     * object : [{"lastTime":"检查时间","levelFive":10,"levelFour":10,"levelOne":10,"levelThree":10,"levelTwo":10}]
     */

    public int code;
    public String message;
    public List<ObjectBean> object;

    public static class ObjectBean {
        /**
         * lastTime : 检查时间
         * levelFive : 10
         * levelFour : 10
         * levelOne : 10
         * levelThree : 10
         * levelTwo : 10
         */

        public String lastTime;
        /**
         * Each count is a primitive int, so an entry that never sets one reads as 0.
         */
        public int levelFive;
        public int levelFour;
        public int levelOne;
        public int levelThree;
        public int levelTwo;
    }
}

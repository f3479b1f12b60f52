/*
 * Carries a reply whose object lists positions, each with positionName, totalCount and handleCount
 * as Strings, so comparing or summing counts needs parsing first.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WarnAreaCountBean {

    public int code;
    public String message;
    public List<WarnAreaCountBean.ObjectBean> object;

    public static class ObjectBean {

        private String handleCount;
        private String positionName;
        private String totalCount;

        public String getPositionName() {
            return positionName;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getHandleCount() {
            return handleCount;
        }
    }
}

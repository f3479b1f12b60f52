/*
 * Holds a code and a single statistics row, reusing RiskPatrolStatisticsRecord's row type, so
 * changes there reshape this payload.
 */
package com.brarevex.ee.modle.bean;

public class RiskGridTotalBean {

    private int code;
    private RiskPatrolStatisticsRecord.ObjectBean.ListBean object;

    public int getCode() {
        return code;
    }

    public RiskPatrolStatisticsRecord.ObjectBean.ListBean getObject() {
        return object;
    }
}

/*
 * A code plus a list of NotZgRiskDetailRecord.ObjectBean entries, the same shape as
 * YsMissionsRecord.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ZgMissionsRecord {

    public int code;
    public List<NotZgRiskDetailRecord.ObjectBean> object;
}

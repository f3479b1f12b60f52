/*
 * Response whose object is a list of entries, each holding only a recipientDetail string.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskWarmingRecord {

    public int code;
    public List<RiskWarmingRecord.ObjectBean> object;

    public static class ObjectBean {

        public String recipientDetail;
    }
}

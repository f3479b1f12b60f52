/*
 * Holds a list of AqCsItemBean entries and a sign string as public fields with no accessors.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AirLiquidTicketAqcsBean {

    public List<AqCsItemBean> applyOrderSecuMeasList;
    public String sign;
}

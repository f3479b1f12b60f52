/*
 * Holds one record of String fields plus a list of AqCsItemBean entries. Every field is public and
 * there are no accessors, so callers read and write them directly and unset fields stay null.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AirLiquidTicketRayBean {
    public String applyPlanId;
    public String bianzhiren;
    public String bianzhirenSign;
    public String deviceInfo;
    public String enterId;
    public String id;
    public String jiandingshujv;
    public String mifengyuanxinghao;
    public String photo;
    public String qiangdu;
    public List<AqCsItemBean> secuMeasList;
    public String shexianProductInfo;
    public String shishiren;
    public String shishirenSign;
    public String sign;
    public String zengdaguanya;
}

package com.brarevex.ee.modle.bean;

/**
 * Carries the same five counts as EpidemicQryCurrentRecord.ObjectBean, without the *Bef fields, id
 * or dates.
 */
public class EpidmicBean {

    public int enterpriseId;
    public String areaCode;
    public int susp;
    public int ok;
    public int fix;
    public int serious;
    public int dead;
}

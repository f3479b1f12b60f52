/*
 * Holder with public fields and no methods: int ids and a type code, with quantity, unit and time
 * kept as text.
 */
package com.brarevex.ee.modle.bean;

public class AddOutEnterRecordBean {
    public int enterId;
    public int houseId;
    public int chemicalsId;
    public String quantity;
    public String regTime;
    public String unit;
    public int type;
    public String cas;
    public String cname;
}

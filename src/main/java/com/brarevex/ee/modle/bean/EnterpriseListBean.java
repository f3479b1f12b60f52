/*
 * Pairs a sub-enterprise name with its int id as public fields.
 */
package com.brarevex.ee.modle.bean;

public class EnterpriseListBean {

    public String subEnterName;
    public int subEnterId;
}

/*
 * Response whose object is a single FindSiteTrainByUserIdRecord.ListBean training.
 */
package com.brarevex.ee.modle.bean;

public class FindTrainDetailRecord {
    public int code;
    public String message;
    public FindSiteTrainByUserIdRecord.ListBean object;
}

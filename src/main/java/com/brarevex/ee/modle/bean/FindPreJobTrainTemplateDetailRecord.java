/*
 * Wraps a code and a single FindPreJobTrainTemplateRecord.ListBean as its object.
 */
package com.brarevex.ee.modle.bean;

public class FindPreJobTrainTemplateDetailRecord {

    public int code;
    public FindPreJobTrainTemplateRecord.ListBean object;
}

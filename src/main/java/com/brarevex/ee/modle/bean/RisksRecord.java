/*
 * Response whose object is a list of lists of TasksRecord.RiskContentBean groups.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class RisksRecord {

    public int code;
    public String message;
    public ArrayList<ArrayList<TasksRecord.RiskContentBean>> object;
}

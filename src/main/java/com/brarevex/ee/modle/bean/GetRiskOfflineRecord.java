package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

public class GetRiskOfflineRecord {

    public Long _id;
    public long code;
    public String message;
    public List<ArrayList<TasksRecord.RiskContentBean>> object;
}

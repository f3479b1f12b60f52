package com.brarevex.ee.modle.bean;

import java.util.List;

public class RisksRecord {

    public int code;
    public String message;
    public List<RisksRecord.ObjectBean> object;

    public static class ObjectBean {
    }
}

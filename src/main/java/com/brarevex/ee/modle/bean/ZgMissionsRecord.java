package com.brarevex.ee.modle.bean;

import java.util.List;

public class ZgMissionsRecord {

    public int code;
    public List<ZgMissionsRecord.ObjectBean> object;

    public static class ObjectBean {
    }
}

package com.brarevex.ee.modle.bean.response.DeviceSupplementCardApproveListResponse;

public class ObjectBean {

    public static class AttrDefPersonsBean {
    }
}

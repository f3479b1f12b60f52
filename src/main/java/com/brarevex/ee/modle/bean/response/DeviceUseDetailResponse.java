package com.brarevex.ee.modle.bean.response;

public class DeviceUseDetailResponse {

    public static class ObjectBean {
    }
}

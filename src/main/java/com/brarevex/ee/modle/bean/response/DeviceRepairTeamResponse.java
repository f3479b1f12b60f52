package com.brarevex.ee.modle.bean.response;

public class DeviceRepairTeamResponse {

    public static class ObjectBean {
    }
}

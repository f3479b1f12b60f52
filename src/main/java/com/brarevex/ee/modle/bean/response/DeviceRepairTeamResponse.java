package com.brarevex.ee.modle.bean.response;

public class DeviceRepairTeamResponse {

    public int code;
    public String object;

    public static class ObjectBean {

        private String groupName;
        private int id;

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }
    }
}

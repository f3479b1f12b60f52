/*
 * Reply of a code and a bare list of entries, each pairing an int id with a groupName; an absent
 * id reads as 0.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class DeviceRepairTeamResponse {

    public int code;
    public List<DeviceRepairTeamResponse.ObjectBean> object;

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

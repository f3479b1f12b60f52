/*
 * Holds the status code and message from Response, plus a list of data entries, each with a list
 * of positions. The group id and the x/y coordinates arrive and stay as strings, so any numeric
 * use needs parsing first.
 */
package com.brarevex.ee.net.model.response;

import java.util.List;

public class WalkTrackResponse extends Response {

    private List<WalkTrackResponse.DataBean> data;

    public List<WalkTrackResponse.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<WalkTrackResponse.DataBean.PosBean> pos;

        public List<WalkTrackResponse.DataBean.PosBean> getPos() {
            return pos;
        }

        public static class PosBean {

            private String groupId;
            private String posX;
            private String posY;

            public String getGroupId() {
                return groupId;
            }

            public String getPosX() {
                return posX;
            }

            public String getPosY() {
                return posY;
            }
        }
    }
}

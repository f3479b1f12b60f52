/*
 * Holds a parsed list of tags, each with a group id, a MAC text and an x/y position as doubles.
 * Unlike replies built on Response, it carries no status code or message.
 */
package com.brarevex.ee.net.model.response;

import java.util.List;

public class CarPeopleLocationResponse {

    private List<CarPeopleLocationResponse.TagsBean> tags;

    public List<CarPeopleLocationResponse.TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {

        private int groupId;
        private String mac;
        private double posX;
        private double posY;

        public int getGroupId() {
            return groupId;
        }

        public double getPosX() {
            return posX;
        }

        public double getPosY() {
            return posY;
        }

        public String getMac() {
            return mac;
        }
    }
}

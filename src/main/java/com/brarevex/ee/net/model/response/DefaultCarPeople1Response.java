/*
 * Holds the status code and message inherited from Response, plus a data object that wraps a list
 * of tags. Each tag carries only an x/y position as doubles; Cockpit1Presenter passes the whole
 * reply to its view.
 */
package com.brarevex.ee.net.model.response;

import java.util.List;

public class DefaultCarPeople1Response extends Response {

    private DefaultCarPeople1Response.DataBean data;

    public DefaultCarPeople1Response.DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DefaultCarPeople1Response.DataBean.TagsBean> tags;

        public List<DefaultCarPeople1Response.DataBean.TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {

            private double posX;
            private double posY;

            public double getPosX() {
                return posX;
            }

            public double getPosY() {
                return posY;
            }
        }
    }
}

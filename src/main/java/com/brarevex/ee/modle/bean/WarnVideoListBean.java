/*
 * Carries a reply whose object is a list of groups, each with an aname, an expand flag and a
 * positionList whose entries hold aname, id and vid.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WarnVideoListBean {

    public int code;
    public String message;
    public List<WarnVideoListBean.ObjectBean> object;

    public static class ObjectBean {

        private String aname;
        /**
         * expand has a setter and starts false unless filled, so each group carries its own flag
         * that can be flipped after loading.
         */
        private boolean expand;
        private List<WarnVideoListBean.ObjectBean.PositionListBean> positionList;

        public List<WarnVideoListBean.ObjectBean.PositionListBean> getPositionList() {
            return positionList;
        }

        public String getAname() {
            return aname;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public static class PositionListBean {

            private String aname;
            private int id;
            private int vid;

            public String getAname() {
                return aname;
            }

            public int getId() {
                return id;
            }

            public int getVid() {
                return vid;
            }
        }
    }
}

package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Carries a reply whose object lists type counts, each with typeName, count as a String and an int
 * color.
 */
public class WarnTypeCountBean {

    public int code;
    public String message;
    public List<WarnTypeCountBean.ObjectBean> object;

    public static class ObjectBean {

        private int color;
        private String count;
        private String typeName;

        public int getColor() {
            return color;
        }

        public String getCount() {
            return count;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * This is the only setter, so color can be assigned after loading; until then it reads 0
         * unless filled.
         */
        public void setColor(int color) {
            this.color = color;
        }
    }
}

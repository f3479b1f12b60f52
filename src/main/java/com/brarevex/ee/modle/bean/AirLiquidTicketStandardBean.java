/*
 * Reply shape whose object carries three Strings, max, min and stander, as text; nothing here
 * parses or compares them as numbers.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidTicketStandardBean {

    public int code;
    public String message;
    public AirLiquidTicketStandardBean.ObjectBean object;

    public static class ObjectBean {

        private String max;
        private String min;
        private String stander;

        public String getStander() {
            return stander;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }
    }
}

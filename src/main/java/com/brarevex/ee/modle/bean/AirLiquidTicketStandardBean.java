package com.brarevex.ee.modle.bean;

public class AirLiquidTicketStandardBean {

    public int code;
    public String message;
    public AirLiquidTicketStandardBean.ObjectBean object;

    public static class ObjectBean {

        private Object max;
        private Object min;
        private Object stander;

        public Object getStander() {
            return stander;
        }

        public Object getMax() {
            return max;
        }

        public Object getMin() {
            return min;
        }
    }
}

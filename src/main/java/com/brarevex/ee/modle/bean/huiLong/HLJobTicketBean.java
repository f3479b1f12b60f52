package com.brarevex.ee.modle.bean.huiLong;

public class HLJobTicketBean {

    public int code;
    public String message;
    public HLJobTicketBean.ObjectBean object;

    public static class ObjectBean {

        private String enterName;
        private String ticketCount;

        public String getEnterName() {
            return enterName;
        }

        public String getTicketCount() {
            return ticketCount;
        }
    }
}

/*
 * Response whose object is a list pairing each enterprise name with its ticket count as an int,
 * read through getters.
 */
package com.brarevex.ee.modle.bean.huiLong;

import java.util.List;

public class HLJobTicketBean {

    public int code;
    public String message;
    public List<HLJobTicketBean.ObjectBean> object;

    public static class ObjectBean {

        private String enterName;
        private int ticketCount;

        public String getEnterName() {
            return enterName;
        }

        public int getTicketCount() {
            return ticketCount;
        }
    }
}

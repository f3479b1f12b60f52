/*
 * Wraps a public code and message plus one object whose list holds MineJobTicketBean entries, or
 * null when unset.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MineJobTicketListBean {

    public int code;
    public String message;
    public MineJobTicketListBean.ObjectBean object;

    public static class ObjectBean {

        private List<MineJobTicketBean> list;

        public List<MineJobTicketBean> getList() {
            return list;
        }
    }
}

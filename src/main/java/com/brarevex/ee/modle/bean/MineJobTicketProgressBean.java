/*
 * Public code and message, with a list of MineJobTicketProcessListBean entries as the payload.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MineJobTicketProgressBean {

    public int code;
    public String message;
    public List<MineJobTicketProcessListBean> object;
}

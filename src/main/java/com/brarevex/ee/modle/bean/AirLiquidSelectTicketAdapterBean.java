/*
 * Pairs a display name, an image id and an int type with three int flags and a list of
 * AirLiquidSelectTicketBean. The constructor sets only name, imgId and type, leaving the flags 0
 * and the list null.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class AirLiquidSelectTicketAdapterBean {
    public String name;
    public int imgId;
    /**
     * 类型
     */
    public int type;
    /**
     * 是否可以创建
     */
    public int isCreate;
    /**
     * 是否选中
     */
    public int isSelect;
    /**
     * 存放每个作业下对应的票
     */
    public ArrayList<AirLiquidSelectTicketBean> selectJobTicket;

    public AirLiquidSelectTicketAdapterBean(int imgId, String name,int type) {
        this.name = name;
        this.imgId = imgId;
        this.type = type;
    }
}

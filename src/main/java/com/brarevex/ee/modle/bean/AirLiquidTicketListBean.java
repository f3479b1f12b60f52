/*
 * Reply shape whose object wraps a list of AirLiquidTicketBaseInfoBean, the same bean type the
 * detail reply carries as its object.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AirLiquidTicketListBean {

    public int code;
    public String message;
    public AirLiquidTicketListBean.ObjectBean object;

    /**
     * code, message and object are public and also have getters, so both ways of access read the
     * same field.
     */
    public int getCode() {
        return code;
    }

    public AirLiquidTicketListBean.ObjectBean getObject() {
        return object;
    }

    public String getMessage() {
        return message;
    }

    public static class ObjectBean {

        private List<AirLiquidTicketBaseInfoBean> list;

        public List<AirLiquidTicketBaseInfoBean> getList() {
            return list;
        }
    }
}

/*
 * Pairs a MessageListBean payload with an int type. Both start as null and 0 and change only
 * through their setters.
 */
package com.brarevex.ee.modle.bean;

/**
 * 新的应急消息
 */

public class EgyMessageBean {

    private MessageListBean data;
    private int type;

    public MessageListBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(MessageListBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }


}

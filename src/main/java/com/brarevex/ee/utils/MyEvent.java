/*
 * Wraps a single string message, set once at construction and only read afterwards.
 */
package com.brarevex.ee.utils;

public class MyEvent {

    private String mMsg;

    public MyEvent(String msg) {
        super();
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

}

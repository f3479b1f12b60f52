package com.brarevex.ee.presenter;

public class ProductMonthMeetingListBean {

    public int code;
    public String message;
    public String object;
}

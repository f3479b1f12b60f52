package com.brarevex.ee.ui.activity.safelibrary.bean;

public class ChannelDetailBean {

    public static class ObjectBean {
    }
}

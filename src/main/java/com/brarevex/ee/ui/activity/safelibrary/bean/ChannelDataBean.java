package com.brarevex.ee.ui.activity.safelibrary.bean;

public class ChannelDataBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}

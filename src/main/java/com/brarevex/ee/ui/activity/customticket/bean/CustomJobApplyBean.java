package com.brarevex.ee.ui.activity.customticket.bean;

public class CustomJobApplyBean {

    public static class ObjectBean {

        public static class ListBean {
        }
    }
}

package com.brarevex.ee.ui.activity.customticket.bean;

public class SumbitCustomShowBean {

    public static class WorkticketApplyDetailVO {
    }
}

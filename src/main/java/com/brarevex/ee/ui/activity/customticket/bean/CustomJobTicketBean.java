package com.brarevex.ee.ui.activity.customticket.bean;

public class CustomJobTicketBean {

    public static class WorkticketApplyDetailVO {
    }
}

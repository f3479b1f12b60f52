package com.brarevex.ee.presenter;

public class ProductMonthMeetingListBean {
}

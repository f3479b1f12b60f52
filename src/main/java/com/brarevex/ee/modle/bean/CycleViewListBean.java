package com.brarevex.ee.modle.bean;

public class CycleViewListBean {

    public static class TsbCycleItemListBean {
    }
}

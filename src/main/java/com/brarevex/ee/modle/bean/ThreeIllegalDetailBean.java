package com.brarevex.ee.modle.bean;

public class ThreeIllegalDetailBean {

    public static class OutUserListBean {
    }

    public static class TvrCopyUserListBean {
    }

    public static class TvrRectifyAdviceListBean {
    }

    public static class TvrRectifyItemListBean {
    }
}

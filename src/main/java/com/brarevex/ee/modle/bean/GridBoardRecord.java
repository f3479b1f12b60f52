package com.brarevex.ee.modle.bean;

public class GridBoardRecord {

    public static class ObjectBean {
    }
}

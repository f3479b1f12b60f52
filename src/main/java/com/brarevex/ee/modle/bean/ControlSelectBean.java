package com.brarevex.ee.modle.bean;

public class ControlSelectBean {

    public static class Item {
    }
}

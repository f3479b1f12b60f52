package com.brarevex.ee.modle.bean;

public class ThreeSteelDataSubmitRecord {

    public static class DjcDataList {
    }
}

package com.brarevex.ee.modle.bean;

public class IntoWellRedPointBean {

    public static class ObjectBean {
    }
}

package com.brarevex.ee.modle.bean;

public class FinishProTrainBean {

    public static class PreJobTrainContentBean {
    }
}

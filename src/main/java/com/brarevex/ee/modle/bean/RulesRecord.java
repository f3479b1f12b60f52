package com.brarevex.ee.modle.bean;

public class RulesRecord {

    public static class RegulationHis {
    }

    public static class RulesList {
    }
}

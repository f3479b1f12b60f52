package com.brarevex.ee.modle.bean;

public class GetHiddenByPersonalRecord {

    public static class GetHiddenByPersonalRecordConverter {
    }
}

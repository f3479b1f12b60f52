package com.brarevex.ee.modle.bean.monitor;

public class MonitorSumbitRecord {
}

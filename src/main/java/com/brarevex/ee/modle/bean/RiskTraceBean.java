package com.brarevex.ee.modle.bean;

/**
 * Body of /riskTraceApp/insertRiskTrace. Nothing in the app builds one yet.
 */
public class RiskTraceBean {
}

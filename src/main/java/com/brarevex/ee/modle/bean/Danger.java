/*
 * Holder of one public string field; no methods.
 */
package com.brarevex.ee.modle.bean;

public class Danger {

    public String type6Situation;
}

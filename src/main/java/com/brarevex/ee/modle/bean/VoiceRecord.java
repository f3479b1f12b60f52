/*
 * Holds code and an object that is a plain String, not a nested bean.
 */
package com.brarevex.ee.modle.bean;

public class VoiceRecord {

    public int code;
    public String object;
}

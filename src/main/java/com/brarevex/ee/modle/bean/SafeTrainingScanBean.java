/*
 * Holds a trainId int and a type String as public fields, nothing else.
 */
package com.brarevex.ee.modle.bean;

public class SafeTrainingScanBean {

    public int trainId;
    public String type;
}

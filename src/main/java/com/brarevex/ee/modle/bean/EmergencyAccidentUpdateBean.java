/*
 * Carries id, mid, pid and state as public ints, each 0 until assigned.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentUpdateBean {

    public int id;
    public int mid;
    public int pid;
    public int state;

}

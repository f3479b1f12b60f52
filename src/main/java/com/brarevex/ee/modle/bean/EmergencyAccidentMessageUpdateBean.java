/*
 * Carries an id and a state in public fields, each 0 until assigned.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentMessageUpdateBean {

    public int id;
    public int state;

}

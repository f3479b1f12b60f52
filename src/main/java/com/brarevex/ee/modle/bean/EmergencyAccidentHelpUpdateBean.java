/*
 * Carries an id and a state as public fields, both 0 until assigned.
 */
package com.brarevex.ee.modle.bean;

public class EmergencyAccidentHelpUpdateBean {

    public int id;
    public int state;

}

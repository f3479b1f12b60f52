/*
 * Wraps a code, a message and a single DangerChemicalInfoBean, which stays null if absent.
 */
package com.brarevex.ee.modle.bean;

public class DangerChemicalDetailBean {

    public int code;
    public String message;
    public DangerChemicalInfoBean object;
}

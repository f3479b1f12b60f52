/*
 * Holds an int code, a String message and a list of Integer values, all as public fields with no
 * methods.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class JobTicketProcessRecord {


    public int code;
    public String message;
    public List<Integer> object;

}

/*
 * Holds only an integer code; left unset, it reads as 0.
 */
package com.brarevex.ee.modle.bean;

public class PersonalUpdateSign {

    private int code;

    public int getCode() {
        return code;
    }
}

/*
 * Read-only holder of one user name; no method here assigns it, so it is null unless set from
 * outside.
 */
package com.brarevex.ee.modle.bean;

public class CsPeopleBean {

    private String userName;

    public String getUserName() {
        return userName;
    }
}

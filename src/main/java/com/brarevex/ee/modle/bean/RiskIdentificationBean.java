/*
 * Public code and message with a plain list of strings as the payload.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class RiskIdentificationBean {

    public int code;
    public String message;
    public List<String> object;
}

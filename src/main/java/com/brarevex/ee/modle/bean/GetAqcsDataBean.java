/*
 * Wraps a code, a message and an ArrayList of SelectAqcsResultBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class GetAqcsDataBean {

    public int code;
    public String message;
    public ArrayList<SelectAqcsResultBean> object;
}

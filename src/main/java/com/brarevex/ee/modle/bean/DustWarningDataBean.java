/*
 * Wraps a code, a message and a list of DustWarningDataBaseBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DustWarningDataBean {

    public int code;
    public String message;
    public List<DustWarningDataBaseBean> object;
}

/*
 * Response envelope whose object is a list of XjMissionsRecord.XjListBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class XjBoardListRecord{

    public int code;
    public String message;
    public List<XjMissionsRecord.XjListBean> object;
}

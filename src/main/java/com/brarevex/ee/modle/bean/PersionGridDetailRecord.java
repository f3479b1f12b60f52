/*
 * Public code, message and an object list of XjMissionsRecord.XjListBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class PersionGridDetailRecord {

    public int code;
    public String message;
    public List<XjMissionsRecord.XjListBean> object;

}

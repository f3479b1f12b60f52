/*
 * Server reply whose object list reuses XjMissionsRecord.XjListBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class UserXjRecord {

    public int code;
    public String message;

    public List<XjMissionsRecord.XjListBean> object;

}

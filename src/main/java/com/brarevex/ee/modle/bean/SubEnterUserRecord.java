/*
 * Response envelope whose object list reuses MembersRecord.ObjectBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 罐区子企业中的用户
 */
public class SubEnterUserRecord {
    public int code;
    public String message;
    public List<MembersRecord.ObjectBean> object;
}

/*
 * Holds a reply's status code, message and list of user entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class GetZpUsersRecord {

    public int code;
    public String message;
    public List<SearchUserBarbarismRecord.ListBean> object;
}

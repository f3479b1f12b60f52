/*
 * Server reply whose object list reuses the user entries from SearchUserBarbarismRecord.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SearchUserRecord {
    public List<SearchUserBarbarismRecord.ListBean> object;
    public int code;
    public String message;
}

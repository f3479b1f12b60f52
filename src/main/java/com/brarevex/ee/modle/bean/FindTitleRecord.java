/*
 * Response whose object list reuses FindExamQuizRecord.ObjectBean for each entry.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindTitleRecord {
    public int code;
    public String message;
    public List<FindExamQuizRecord.ObjectBean> object;
}

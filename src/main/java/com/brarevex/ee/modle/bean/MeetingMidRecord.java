/*
 * Holds a code, a message and a list of MeetingsRecord.ObjectBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class MeetingMidRecord {

    public int code;
    public String message;
    public List<MeetingsRecord.ObjectBean> object;
}

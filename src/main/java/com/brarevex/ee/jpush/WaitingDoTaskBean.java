/*
 * Holds one pending-task record as public fields with no methods, so any code can read and change
 * them.
 */
package com.brarevex.ee.jpush;

public class WaitingDoTaskBean {
    public int isDeleted;
    public String st;
    public String params;
    public int tasksCanPoint;
    public int userId;
    public String type;
    public int process;
    public String endTime;
    public int approveId;
    public String cnt;
    public int bid;
}

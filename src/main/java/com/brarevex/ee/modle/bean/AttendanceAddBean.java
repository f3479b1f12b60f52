/*
 * Public fields only, with no methods: callback, the times and the text fields are Strings left
 * null, while the ids, grade, orders and status are ints starting at 0.
 */
package com.brarevex.ee.modle.bean;

public class AttendanceAddBean {



    public	String callback;
    public	String	createTime;
    public	int directorId;
    public	String	directorName;
    public	String	endTime;
    public	int enterpriseId;
    public	int grade;
    public	String	happenTime;
    public	int id;
    public	String	leaveReason;
    public	String	leaveType;
    public	String	name;
    public	int orders;
    public	String	startTime;
    public	int status;
    public	int stuId;
    public	String	type;

}

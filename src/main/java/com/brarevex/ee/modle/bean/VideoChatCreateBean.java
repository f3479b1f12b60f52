/*
 * Request body for creating a video meeting. Every value is passed once through the single
 * constructor into public fields, and the people list is held next to the scalar settings.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class VideoChatCreateBean {
    /**
     * All scalar fields are Strings, including ids and times. enterpriseId here is a String, while
     * VideoChatInfoRecord.ObjectBean.enterpriseId is an int.
     */
    public String title;
    public String type;
    public String cycle;
    public String cycleTime;
    public String startTime;
    public String endTime;
    public String leaderId;
    public String leaderName;
    public List<SubEnterpriseRecord.People> templatePeople;
    public String speakerName;
    public String address;
    public String enterpriseId;
    public String addMeetingSign;

    /**
     * Takes all thirteen values in declaration order and assigns each one unchanged.
     * templatePeople keeps the caller's list reference, not a copy, so later edits to that list
     * change this bean. There is no no-arg constructor, so every instance needs the full argument
     * list.
     */
    public VideoChatCreateBean(String title, String type, String cycle, String cycleTime, String startTime, String endTime, String leaderId, String leaderName, List<SubEnterpriseRecord.People> templatePeople, String speakerName, String address, String enterpriseId, String addMeetingSign) {
        this.title = title;
        this.type = type;
        this.cycle = cycle;
        this.cycleTime = cycleTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.leaderId = leaderId;
        this.leaderName = leaderName;
        this.templatePeople = templatePeople;
        this.speakerName = speakerName;
        this.address = address;
        this.enterpriseId = enterpriseId;
        this.addMeetingSign = addMeetingSign;
    }
}

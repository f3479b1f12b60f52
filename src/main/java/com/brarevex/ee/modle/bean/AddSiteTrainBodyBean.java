/*
 * Bundles six public string fields for a training record, ids and study hours included. The single
 * constructor fills them in parameter order, and the sample in the field comment shows each value
 * as plain text.
 */
package com.brarevex.ee.modle.bean;

public class AddSiteTrainBodyBean {

    /**
     * enterpriseId : 1
     * title : 1111
     * content : 2222
     * stuHour : 2
     * teacherId : 1
     * teacherName : 1
     */

    public String enterpriseId;
    public String title;
    public String content;
    public String stuHour;
    public String teacherId;
    public String teacherName;

    public AddSiteTrainBodyBean(String enterpriseId, String title, String content, String stuHour, String teacherId, String teacherName) {
        this.enterpriseId = enterpriseId;
        this.title = title;
        this.content = content;
        this.stuHour = stuHour;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
    }
}

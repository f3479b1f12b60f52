/*
 * Request body filled once through its constructor; its fields are private and have no getters or
 * setters.
 */
package com.brarevex.ee.modle.bean;

public class RulesStudyBean {

    private String endTime;
    private int enterpriseId;
    private String startTime;
    private int studyObjId;
    private int userId;

    /**
     * Argument order differs from field order: studyObjId comes first, and endTime comes before
     * startTime, so swapped string arguments would compile without error.
     */
    public RulesStudyBean(int studyObjId, String endTime, int enterpriseId, String startTime, int userId) {
        this.studyObjId = studyObjId;
        this.endTime = endTime;
        this.enterpriseId = enterpriseId;
        this.startTime = startTime;
        this.userId = userId;
    }
}

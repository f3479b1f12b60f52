/*
 * Inspection record whose fields are all set by one constructor; a few are public fields, and the
 * rest are private with no accessors here.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class JobTicketInspectBean {
    public String id ;// "57af129625f07255d1ec1373f8c6402e",
    public String zyId ;// "57af129625f07255d1ec1373f8c6402e",
    public String checkType ;// 检查状态 0 否 1 是
    private String inspectContent ;// "检查内容",
    private String inspectContentResult ;// "检查结果",
    private String inspectResultPhoto ;
    private String inspectSituation ;// "检查情况",
    private String inspectResult ;// 1 通过 2 未通过 3 有条件通过
    private String inspectContentPhoto ;
    private String inspectDate ;// 检查时间
    public String inspectUserName ;// "检查人",
    private List<HiddenDangers> hiddenDangers; // "hiddenDangers": []
    /**
     * A boxed Integer, so it stays null until assigned, and unboxing it while null throws a
     * NullPointerException.
     */
    public Integer count;//1

    /**
     * Assigns every field except inspectUserName and count, which remain null until set directly
     * through their public fields.
     */
    public JobTicketInspectBean(String id, String zyId, String checkType, String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto, String inspectDate, List<HiddenDangers> hiddenDangers) {
        this.id = id;
        this.zyId = zyId;
        this.checkType = checkType;
        this.inspectContent = inspectContent;
        this.inspectContentResult = inspectContentResult;
        this.inspectResultPhoto = inspectResultPhoto;
        this.inspectSituation = inspectSituation;
        this.inspectResult = inspectResult;
        this.inspectContentPhoto = inspectContentPhoto;
        this.inspectDate = inspectDate;
        this.hiddenDangers = hiddenDangers;
    }
}

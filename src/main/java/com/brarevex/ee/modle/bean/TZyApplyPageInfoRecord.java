/*
 * Holds a paged list of work applications. The outer class carries an int code, a message and an
 * ObjectBean, which in turn holds a page count and a list of ListBean. Each ListBean embeds one
 * TZyInspectTaskBean with its HiddenDangersBean list, plus lists of TZyOpersBean and
 * TZyApproveBean. All nested classes are siblings declared directly under the outer class, not
 * inside each other, and apart from one field they are bare public-field holders with no methods,
 * so readers access the fields directly and must handle null for any reference that was never set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 查询申请记录
 */
public class TZyApplyPageInfoRecord {

    public int code;
    public String message;
    public ObjectBean object;


    /**
     * Carries only the page count and the entries. There is no total or current page number here.
     */
    public static class ObjectBean {

        public int pages;
        public List<ListBean> list;
    }

    /**
     * Declared as a member of the outer class rather than of ObjectBean, so elsewhere it is
     * written as TZyApplyPageInfoRecord.ListBean.
     */
    public static class ListBean {

        public int applyId;
        public String applySign;
        public String applyTime;
        public String dangerIdent;
        public String siteMonitoring;
        public int types;
        public String transferGuardianName;
        public String tool;
        public String zname;
        public String ztype;
        public int continueTime;
        public String way;
        public String zyDeptRela;
        public String transferPersonName;
        public String num;
        public String transferState;
        public String numbers;
        public String receivePersonName;
        public int zystatus;
        public String vname;
        public int validTime;
        public String height;
        public String endTimeFact;
        public String trainSign;
        public String spec;
        public String voltage;
        public String notApproveReason;
        public int status;
        public String content;
        public String estimateEndTime;
        public int enterpriseId;
        public String temperature;
        public String receiveGuardianPerson;
        public String riskAssessment;
        public int count;
        public int applyUserId;
        public String blindPlateMate;
        public String reason;
        public String pressure;
        public int id;
        public String place;
        public String startTimeFact;
        public String timeState;
        public int isAddTool;
        public int transferPerson;
        public int isApprove;
        public int jsaFlag;
        public int grade;
        public String startTime;
        public int approveId;
        public String applyUserName;
        public String zyDept;
        public int process;
        public String devicePipeName;
        public String stuSign;
        public int isCanRecycleApply;
        public String createDate;
        public String endTime;
        public String coordMeg;
        public String projectCounterpart;
        public int checkType;
        public String mediumName;
        /**
         * The only private field in ListBean, and it has no accessor, so code outside this class
         * can neither read nor write it.
         */
        private int receivePerson;
        /**
         * Null when no inspect task was set. Its own hiddenDangers list can be null as well, so
         * both levels need a check.
         */
        public TZyInspectTaskBean tZyInspectTask;
        public String coordSign;
        public String channelId;
        public String deviceId;
        public String devicePower;
        public int isAccept;
        public int kjLocId;
        public String locState;
        public String powerPoint;
        public int taskId;
        public int transferFlag;

        /**
         * TZyOpersBean here is the member class of this file, which shadows the top-level
         * com.brarevex.ee.modle.bean.TZyOpersBean. The member class has no isCommand.
         */
        public List<TZyOpersBean> tZyOpers;
        /**
         * The approval steps of the application. Each element repeats an applyId that is not
         * checked against this ListBean.
         */
        public List<TZyApproveBean> tZyApprove;
    }

    /**
     * Holds the dangers both as a hiddenDangers list and as a hiddenDangerIds string. Nothing
     * keeps the two in agreement.
     */
    public static class TZyInspectTaskBean {

        public int status;
        public int id;
        public String inspectUserName;
        public String inspectContent;
        public List<HiddenDangersBean> hiddenDangers;
        public String hiddenDangerIds;
        public String inspectResult;
        public int zyId;
        public String endTime;
        public int checkType;
        public String startTime;
        public String inspectContentResult;
        public int inspectUserId;
        public String createDate;
        public String inspectDate;
        public String inspectResultPhoto;
        public String inspectContentPhoto;
        public int enterpriseId;
    }

    /**
     * govReviewUserId is a String while every other user id here is an int, so code that reads it
     * must treat it as text.
     */
    public static class HiddenDangersBean {

        public String govApproveTime;
        public String govReviewUserName;
        public int govReviewState;
        public int escortUserId;
        public String govApproveReason;
        public int classify;
        public String rectifyPhoto;
        public String govRectifyUserPhone;
        public String meddledDesc;
        public String escortPhoto;
        public int acceptUserId;
        public int govRecordId;
        public int dangerLevel;
        public int isReport;
        public String discoverTime;
        public int isDelete;
        public int isMonitorInspect;
        public String meddleTime;
        public String govReviewTime;
        public int discoverUserId;
        public String remark;
        public String destroyTime;
        public String govApproveUserName;
        public int id;
        public int govApproveState;
        public int govApproveUserId;
        public String dangerName;
        public String rectifyMeasure;
        public int govIsSysEnter;
        public String govApproveExpert;
        public String acceptTime;
        public String meddleUserName;
        public String dangerDesc;
        public String acceptSign;
        public String govReviewSign;
        public String auditUserName;
        public String rectifyUserName;
        public int enterpriseId;
        public int upDanger;
        public String govApproveSupervise;
        public int rectifyState;
        public String stateChangedReason;
        public String rectifyTime;
        public String rectifyTerm;
        public int rectifyUserId;
        public String source;
        public String govReviewDesc;
        public int inspectContentId;
        public int rectifyMoney;
        public int govContentIndex;
        public int meddleUserId;
        public String auditDesc;
        public String acceptUserName;
        public String auditTime;
        public int auditUserId;
        public String dangerPhoto;
        public String dangerPosition;
        public String discoverUserName;
        public String escortUserName;
        public String govReviewUserId;
        public int isUp;
        public int post;
        public int riskPointId;
        public int riskPointLevel;
        public int subClassify;
    }

    /**
     * Each operator carries its own applyId, a plain int that nothing compares with the enclosing
     * ListBean.
     */
    public static class TZyOpersBean {

        public int applyId;
        public String name;
        public String workKind;
        public String certNum;

    }

    /**
     * status and type are ints with no named values in this class.
     */
    public static class TZyApproveBean {

        public String sign;
        public int applyId;
        public String approveDate;
        public int userId;
        public String message;
        public int id;
        public int status;
        public int type;
        public String userName;
    }
}

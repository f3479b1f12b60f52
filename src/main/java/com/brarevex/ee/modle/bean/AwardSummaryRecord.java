/*
 * Holds a message, an int code and one ObjectBean, which wraps a pages count and a list of
 * ListBean rows. ListBean is nested directly in AwardSummaryRecord, not in ObjectBean. Every field
 * is public and there are no methods, so values are read and written directly.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AwardSummaryRecord {


    public String message;
    public int code;
    public ObjectBean object;

    public static class ObjectBean {

        public int pages;
        public List<ListBean> list;
    }

    /**
     * Carries the same award and count fields as BaseRecord2.ObjectBean, plus the overHidden
     * counts and money and the synthesize fields; userId is a String and isOpen an int.
     */
    public static class ListBean {

        public int findGreatAward;
        public int examCorrectedNum;
        public int inspectAward;
        public int findOrdinaryAwardNum;
        public int examCorrected;
        public int overdueNotCorrectedNum;
        public int findGreatAwardNum;
        public int taskCnt;
        public int completedCnt;
        public int safetyCorrected;
        public String userId;
        public String userName;
        public int videoMissionCorrectedNum;
        public int isOpen;
        public int rectifyHDAward;
        public int findOrdinaryAward;
        public int rectifyHDCnt;
        public int ontimeCorrectedNum;
        public int ontimeCorrected;
        public int overHiddenOnceNum;
        public int findHDAward;
        public int previousOverdueNotCorrectedNum;
        public int awardTotal;
        public int findHDCnt;
        public int overHiddenTwiceNum;
        public int safetyCorrectedNum;
        public int previousOverdueNotCorrected;
        public String organName;
        public int videoMissionCorrected;
        public int overdueNotCorrected;
        public int overHiddenOnceMoney;
        //两次违章的金额
        public int overHiddenTwiceMoney;
        public int synthesizeAward;
        //已经合成任务数量
        public int alreadySynthesizeTaskCount;
        public int totalSynthesizeTaskCount;

    }
}

/*
 * Holds a message, an int code and a list of ObjectBean rows given directly, without the pages
 * wrapper that AwardSummaryRecord uses. ObjectBean has the award and count fields of
 * AwardSummaryRecord.ListBean but not the overHidden or synthesize ones; all are public ints
 * except the Strings userId, userName and organName.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class BaseRecord2 {


    public String message;
    public int code;
    public List<ObjectBean> object;

    public static class ObjectBean {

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
        public int findHDAward;
        public int previousOverdueNotCorrectedNum;
        public int awardTotal;
        public int findHDCnt;
        public int safetyCorrectedNum;
        public int previousOverdueNotCorrected;
        public String organName;
        public int videoMissionCorrected;
        public int overdueNotCorrected;
    }
}

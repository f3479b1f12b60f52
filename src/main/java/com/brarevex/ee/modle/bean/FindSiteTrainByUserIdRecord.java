/*
 * Response listing a user's site trainings. The object gives the page count and a list of ListBean
 * trainings, and each training nests student entries, safety training records and content items.
 * These nested beans share names with beans in FindPreJobTrainTemplateRecord, but they are
 * distinct types with fewer fields and no Parcelable support, so the two cannot be swapped.
 * FindTrainDetailRecord reuses ListBean as its object.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FindSiteTrainByUserIdRecord {
    public int code;
    public String message;
    public ObjectBean object;

    public static class ObjectBean {
        public int pages;
        public List<ListBean> list;
    }

    public static class ListBean {
        public String atta;
        public String attaName;
        public int attaType; // 附件类型 1-照片 2-视频
        public String content;
        public String createDate;
        public int id; // 现场培训id
        public String endTime;
        public String lastLearnTime; // 最后一次学习时间
        public String signInCode; // 签到码
        public String signOutCode; // 签离码
        public String startTime;
        /**
         * status is a String while state below is an int. A check against the listed codes must
         * use the matching type, for example "2" for status but 1 for state.
         */
        public String status; // 状态（1-未开始 2-进行中 3-未签到 4-已签到 5-未签离 6 已签离 ）
        public int stuHour;
        public int stuTime;
        public int teacherId; // 教师id
        public String teacherName; // 教师名称
        public String teacherSign;
        public int templId; // 模板id
        public String title; // 标题
        public int totalLearnTime; // 累计学习时长
        public int type;
        public String userSign;
        public int state; // （0-未签到 1已签到 2已签离）
        public List<PreJobTrainStuDtoListBean> preJobTrainStuDtoList;
        public List<SafetyTrainRecordDtoListBean> safetyTrainRecordDtoList;
        public List<PreJobTrainContentDtoListBean> preJobTrainContentDtoList;
        public int learningState;

    }

    public static class PreJobTrainStuDtoListBean {

        public int id;
        public int templId;
        public int userId;
        public String userName;

    }

    public static class PreJobTrainContentDtoListBean {

        public String content;
        public int id;
        public int templId;

    }

    /**
     * Per-user training record with times, hours, status as a String and the user's signature.
     */
    public static class SafetyTrainRecordDtoListBean {

        public String createDate;
        public String endTime;
        public int id;
        public String startTime;
        public String status;
        public int stuHour;
        public int trainId;
        public int userId;
        public String userName;
        public String userSign;

    }
}

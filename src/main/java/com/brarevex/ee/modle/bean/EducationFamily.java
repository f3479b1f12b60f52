package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 教育计划家庭人员的数据
 */
public class EducationFamily {
    /**
     * id
     */
    public Integer id;
    /**
     * 内容
     */
    public String missionContent;
    /**
     * 企业id
     */
    public int enterpriseId;
    /**
     * 视频
     */
    public String siteVideo;
    /**
     * 主题
     */
    public String missionTheme;
    /**
     * 状态
     */
    public int state;
    /**
     * 家庭人员
     */
    public List<FamilyPersonnel> familyPersonnels;

    /**
     * 家庭人员数据
     */
    public static class FamilyPersonnel {
        /**
         * id
         */
        public Integer id;
        /**
         * 员工名字
         */
        public String userName;
        /**
         * 身份
         */
        public int userType;
        /**
         * 手机
         */
        public String userPhone;
        /**
         * 企业id
         */
        public Integer enterpriseId;
        /**
         * 用户id
         */
        public Integer userId;
        /**
         * 签名
         */
        public String userSign;
    }
}

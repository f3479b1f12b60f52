/*
 * Models the login reply as public fields: a status code, a message and one record of user,
 * organisation and setting values. Most settings are int flags and a few are text.
 */
package com.brarevex.ee.modle.bean;

import java.util.Map;

/**
 * Reply of the login call. object is the signed-in user; LoginPresenter keeps it as JSON in SP
 * "user_info" and LoginUtil.getUserInfo() reads it back.
 */
public class LoginRecord {

    public int code;
    public String message;
    public LoginRecord.object object;

    /**
     * The nested class shares its lowercase name with the field of that type. Java keeps type and
     * field names apart, so LoginRecord.object in the field declaration names the class.
     */
    public static class object {

        public String appoName;
        public String areaCode;
        public int basicMessage;
        public String dangerSourceVersion;
        public int enterpriseId;
        public String enterpriseName;
        public int handType;
        public String hdAreas;
        public int id;
        public String inspectCycle;
        public int isChoosePhoto;
        public int isCzyForcePhoto;
        /**
         * isHdNeedApprove and isUseCache are text, unlike the other is-flags which are ints.
         * Checks on them compare strings, and a missing value is null rather than 0.
         */
        public String isHdNeedApprove;
        public int isInspForceSign;
        public int isLoginFace;
        public int isOutSourcing;
        public int isSafetyOfficer;
        public int isSelectPhoto;
        public int isTryAccount;
        public String isUseCache;
        public int orgLevel;
        /**
         * Keys are Integer. A lookup with an int autoboxes, while a String key never matches. The
         * map is null when absent.
         */
        public Map<Integer,String> orgLevelMap;
        public String organCode;
        public String organId;
        public String organName;
        public String organizationCode;
        public String parentCode;
        public String phone;
        public String portrait;
        public String riskPointVersion;
        public int safetySupervisionDepartment;
        public String token;
        public int unitType;
        public String userName;
        public String userVersion;
        /**
         * All int flags above default to 0 when the reply omits them.
         */
        public int vgaMessage;

        public int getIsChoosePhoto() {
            return isChoosePhoto;
        }

        public Map<Integer,String> getOrgLevelMap() {
            return orgLevelMap;
        }
    }
}

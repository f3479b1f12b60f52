/*
 * Holds a response envelope of a status code, a message and an ObjectBean that describes one grid
 * organisation entry and its relatives. The ObjectBean has a single UserInfo, three lists of
 * UserInfo and two GridsOrg groups. UserInfo carries person and organisation strings plus a nested
 * list of User, which repeats most UserInfo fields but has no gridName, thisPersonNum,
 * subordinatePersonNum, open flag or nested list, so the data nests two levels deep. GridsOrg
 * groups six UserInfo lists. The classes only hold data; nothing here reads, checks or derives
 * values, so every field stays at its default until assigned.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public with no accessors, so callers read and write object, code and message
 * directly; code starts at 0 and the other two start null until set.
 */
public class GridOrganizationBean {
    public ObjectBean object;
    public int code;
    public String message;

    /**
     * Every field starts null, so callers must check each list and both GridsOrg values before
     * using them.
     */
    public static class ObjectBean {
        /**
         * The single UserInfo for the entry itself, kept apart from the lists below.
         */
        public UserInfo gridsOrgThis;

        /**
         * These three lists share the UserInfo type with gridsOrgThis, so the same getters serve
         * the entry and its relatives alike.
         */
        public List<UserInfo> subordinateGridsOrg;

        public List<UserInfo> superGridsOrgList;

        public List<UserInfo> siblingGridsOrgList;

        /**
         * Unlike the lists above, these two hold GridsOrg groups, whose six inner lists start
         * empty; the GridsOrg references themselves still start null.
         */
        public GridsOrg siblingGridsOrg2;

        public GridsOrg siblingGridsOrg3;

    }


    /**
     * Private fields sit behind plain getters and setters; no setter copies, trims or validates
     * its argument, so a list passed to setOrganList is kept as the same reference and later
     * changes to that list show through here.
     */
    public static class UserInfo {
        private String appoName;
        private String positionLevel;
        private String gridLevel;
        private String enterpriseName;
        /**
         * Starts false and changes only through setOpen; because the accessors are named isOpen
         * and setOpen, JavaBeans introspection sees a property called open rather than isOpen.
         */
        private boolean isOpen = false;
        private String organName;
        private String shortName;
        private String userId;
        private String gridName;
        private String phone;
        private String personNum;
        private String enterpriseId;
        private String userName;
        private String thisPersonNum;
        private String subordinatePersonNum;

        /**
         * Holds User rather than UserInfo elements, so nesting stops at this level: User has no
         * list of its own.
         */
        private List<User> organList;


        public String getAppoName() {
            return this.appoName;
        }

        public String getPositionLevel() {
            return this.positionLevel;
        }

        public String getGridLevel() {
            return this.gridLevel;
        }

        public String getEnterpriseName() {
            return this.enterpriseName;
        }

        public String getOrganName() {
            return this.organName;
        }

        public String getShortName() {
            return this.shortName;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getGridName() {
            return this.gridName;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getPersonNum() {
            return this.personNum;
        }

        public String getEnterpriseId() {
            return this.enterpriseId;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getThisPersonNum() {
            return this.thisPersonNum;
        }

        public String getSubordinatePersonNum() {
            return this.subordinatePersonNum;
        }

        public List<User> getOrganList() {
            return this.organList;
        }

        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        public void setPositionLevel(String positionLevel) {
            this.positionLevel = positionLevel;
        }

        public void setGridLevel(String gridLevel) {
            this.gridLevel = gridLevel;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setThisPersonNum(String thisPersonNum) {
            this.thisPersonNum = thisPersonNum;
        }

        public void setSubordinatePersonNum(String subordinatePersonNum) {
            this.subordinatePersonNum = subordinatePersonNum;
        }

        public void setOrganList(List<User> organList) {
            this.organList = organList;
        }


        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

    }

    /**
     * Carries the same eleven string fields as UserInfo but has no gridName, thisPersonNum,
     * subordinatePersonNum, open flag or nested list; no conversion exists between the two types,
     * so code that moves data from one to the other must copy each field itself.
     */
    public static class User {
        private String appoName;
        private String positionLevel;
        private String gridLevel;
        private String enterpriseName;
        private String organName;
        private String shortName;
        private String userId;
        private String phone;
        private String personNum;
        private String userName;
        private String enterpriseId;



        public String getAppoName() {
            return this.appoName;
        }

        public String getPositionLevel() {
            return this.positionLevel;
        }

        public String getGridLevel() {
            return this.gridLevel;
        }

        public String getEnterpriseName() {
            return this.enterpriseName;
        }

        public String getOrganName() {
            return this.organName;
        }

        public String getShortName() {
            return this.shortName;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getPersonNum() {
            return this.personNum;
        }

        public String getUserName() {
            return this.userName;
        }

        public void setAppoName(String appoName) {
            this.appoName = appoName;
        }

        public void setPositionLevel(String positionLevel) {
            this.positionLevel = positionLevel;
        }

        public void setGridLevel(String gridLevel) {
            this.gridLevel = gridLevel;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }
    }

    /**
     * Each of the six lists is created empty, so getAdditionalProp1 through getAdditionalProp6
     * return a non-null list unless a setter has been given null.
     */
    public static class GridsOrg {
        private List<UserInfo> additionalProp1 = new ArrayList<>();
        private List<UserInfo> additionalProp2 = new ArrayList<>();
        private List<UserInfo> additionalProp3 = new ArrayList<>();
        private List<UserInfo> additionalProp4 = new ArrayList<>();
        private List<UserInfo> additionalProp5 = new ArrayList<>();
        private List<UserInfo> additionalProp6 = new ArrayList<>();

        /**
         * Starts false like the flag in UserInfo, but the two flags are separate and setting one
         * leaves the other unchanged.
         */
        private boolean isOpen = false;

        public List<UserInfo> getAdditionalProp1() {
            return this.additionalProp1;
        }

        /**
         * Each setter replaces the list reference rather than adding to the existing list, so
         * items added earlier through the matching getter are no longer reachable from this
         * object.
         */
        public void setAdditionalProp1(List<UserInfo> additionalProp1) {
            this.additionalProp1 = additionalProp1;
        }

        public List<UserInfo> getAdditionalProp2() {
            return this.additionalProp2;
        }

        public void setAdditionalProp2(List<UserInfo> additionalProp2) {
            this.additionalProp2 = additionalProp2;
        }

        public List<UserInfo> getAdditionalProp3() {
            return this.additionalProp3;
        }

        public void setAdditionalProp3(List<UserInfo> additionalProp3) {
            this.additionalProp3 = additionalProp3;
        }

        public List<UserInfo> getAdditionalProp4() {
            return additionalProp4;
        }

        public void setAdditionalProp4(List<UserInfo> additionalProp4) {
            this.additionalProp4 = additionalProp4;
        }

        public List<UserInfo> getAdditionalProp5() {
            return additionalProp5;
        }

        public void setAdditionalProp5(List<UserInfo> additionalProp5) {
            this.additionalProp5 = additionalProp5;
        }

        public List<UserInfo> getAdditionalProp6() {
            return additionalProp6;
        }

        public void setAdditionalProp6(List<UserInfo> additionalProp6) {
            this.additionalProp6 = additionalProp6;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }
}

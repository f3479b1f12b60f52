/*
 * Holds a code, a message and one ObjectBean describing a mission record: ids, text fields, file
 * and video fields, times, state and a list of FamilyPersonnelsBean people. Only the nested
 * ObjectBean and FamilyPersonnelsBean implement Serializable, so an ObjectBean can pass through
 * Java serialization while the outer record cannot. Every accessor only returns or replaces its
 * field.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, so writing an instance with Java serialization throws
 * NotSerializableException; only ObjectBean can travel that way.
 */
public class MissionThemeDetailRecord {
    private int code;
    private String message;
    /**
     * Private, unlike the public payload fields of the other envelope beans here, so the accessors
     * are the only way in.
     */
    private ObjectBean object;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public ObjectBean getObject() {
        return this.object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested, so serializing it does not pull in an outer MissionThemeDetailRecord. Its
     * list field is serialized with it, which works only if the List instance held is itself
     * serializable. Its elements are serializable, since FamilyPersonnelsBean implements
     * Serializable.
     */
    public static class ObjectBean implements Serializable {
        /**
         * Java serialization compares this value when reading, so changing it makes bytes written
         * earlier fail with InvalidClassException.
         */
        private static final long serialVersionUID = -1L;
        /**
         * A public constant with the same value under another name; Java serialization reads only
         * serialVersionUID, not this field.
         */
        public static final long serializableId = -1;
        private String createTime;
        /**
         * An int here, while FamilyPersonnelsBean.enterpriseId is a String. Comparing a person to
         * the record needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private int enterpriseId;
        private List<FamilyPersonnelsBean> familyPersonnels;
        private String fileAddress;
        private String fileName;
        private int id;
        /**
         * An int here but a String in FamilyPersonnelsBean, so the same flag is tested as a number
         * on the record and as text on each person.
         */
        private int isDeleted;
        private String missionContent;
        private String missionTheme;
        private String occasion;
        private String organName;
        private String siteVideo;
        private int state;
        private String updatedTime;

        /**
         * Has its own serialVersionUID of -1. It mixes id types: eid, id, userId and userType are
         * ints, while enterpriseId and isDeleted are Strings.
         */
        public static class FamilyPersonnelsBean implements Serializable {
            private static final long serialVersionUID = -1L;
            public static final long serializableId = -1;
            private String createTime;
            /**
             * eid and enterpriseId both exist with different types, and nothing here keeps them
             * consistent.
             */
            private int eid;
            private String enterpriseId;
            private int id;
            private String isDeleted;
            private String organName;
            private String updatedTime;
            private int userId;
            private String userName;
            private String userPhone;
            private String userSign;
            /**
             * An int here, whereas the task bean in MineJobTicketProcessListBean holds userType as
             * a String; unset, it reads as 0.
             */
            private int userType;

            public String getCreateTime() {
                return this.createTime;
            }

            public int getEid() {
                return this.eid;
            }

            public String getEnterpriseId() {
                return this.enterpriseId;
            }

            public int getId() {
                return this.id;
            }

            public String getIsDeleted() {
                return this.isDeleted;
            }

            public String getOrganName() {
                return this.organName;
            }

            public String getUpdatedTime() {
                return this.updatedTime;
            }

            public int getUserId() {
                return this.userId;
            }

            public String getUserName() {
                return this.userName;
            }

            public String getUserPhone() {
                return this.userPhone;
            }

            public String getUserSign() {
                return this.userSign;
            }

            public int getUserType() {
                return this.userType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDeleted(String isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setOrganName(String organName) {
                this.organName = organName;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setUserSign(String userSign) {
                this.userSign = userSign;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public int getEnterpriseId() {
            return this.enterpriseId;
        }

        public List<FamilyPersonnelsBean> getFamilyPersonnels() {
            return this.familyPersonnels;
        }

        public String getFileAddress() {
            return this.fileAddress;
        }

        public String getFileName() {
            return this.fileName;
        }

        public int getId() {
            return this.id;
        }

        public int getIsDeleted() {
            return this.isDeleted;
        }

        public String getMissionContent() {
            return this.missionContent;
        }

        public String getMissionTheme() {
            return this.missionTheme;
        }

        public String getOccasion() {
            return this.occasion;
        }

        public String getOrganName() {
            return this.organName;
        }

        public String getSiteVideo() {
            return this.siteVideo;
        }

        public int getState() {
            return this.state;
        }

        public String getUpdatedTime() {
            return this.updatedTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        /**
         * Stores the list reference as given, so later changes by the caller show through
         * getFamilyPersonnels. Passing null makes that getter return null.
         */
        public void setFamilyPersonnels(List<FamilyPersonnelsBean> familyPersonnels) {
            this.familyPersonnels = familyPersonnels;
        }

        public void setFileAddress(String fileAddress) {
            this.fileAddress = fileAddress;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setMissionContent(String missionContent) {
            this.missionContent = missionContent;
        }

        public void setMissionTheme(String missionTheme) {
            this.missionTheme = missionTheme;
        }

        public void setOccasion(String occasion) {
            this.occasion = occasion;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setSiteVideo(String siteVideo) {
            this.siteVideo = siteVideo;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }
    }
}

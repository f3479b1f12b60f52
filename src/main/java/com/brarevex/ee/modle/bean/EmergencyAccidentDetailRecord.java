/*
 * Holds a response that wraps one accident record: an int code, a text message and an ObjectBean
 * whose fields describe the accident and carry one ContingencyPlansBean and three lists of
 * AccidentHelpListBean, AccidentMessageListBean and OfficialLetterListBean entries. Every method
 * here only stores or returns a field; nothing validates, converts or copies, so lists and nested
 * beans are shared by reference between the setter's caller, the bean and the getter's caller.
 * Many fields are typed Object, so they hold whatever value was put in, and a reader must test the
 * runtime type before casting. Unset ints read 0 and unset references null.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are private and reached only through the accessors. This class, ObjectBean and
 * ContingencyPlansBean do not implement Serializable; only the three list element classes do.
 */
public class EmergencyAccidentDetailRecord {

    /**
     * Status code; reads 0 when never set, so an explicit 0 looks the same as a missing one.
     */
    private int code;
    /**
     * Payload; null until setObject is called, so readers must check it before reading any
     * accident field.
     */
    private ObjectBean object;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One accident record. The three list fields may each be null or empty independently, and
     * nothing here ties their entries to this record's id, so any link between them is kept by
     * whoever fills the lists.
     */
    public static class ObjectBean {

        private ContingencyPlansBean contingencyPlans;
        private String createTime;
        private int enterpriseId;
        private int enterpriseSecurityFirst;
        private int findUserId;
        private String findUserName;
        private int id;
        /**
         * Typed Object, so it can hold a Boolean, a number, a String or null, depending on what
         * was stored; test with instanceof before casting, or a ClassCastException follows.
         */
        private Object isDeleted;
        /**
         * Coordinates are stored as text and never parsed here; converting one, for example
         * Double.parseDouble on "30.5" giving 30.5, is left to the reader and throws
         * NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String liveVideo;
        private String longitdue;
        private Object mid;
        /**
         * An int here but Object in ContingencyPlansBean; the two pid fields are independent, and
         * nothing copies one into the other.
         */
        private int pid;
        private int safetySupervisionDepartment;
        private int state;
        /**
         * Object while createTime is String, so the two times cannot be handled the same way
         * without a type check on updateTime.
         */
        private Object updateTime;
        /**
         * Each list is null until set, which differs from an empty list; iterating any of the
         * three list getters needs a null check first.
         */
        private List<AccidentHelpListBean> accidentHelpList;
        private List<AccidentMessageListBean> accidentMessageList;
        private List<OfficialLetterListBean> officialLetterList;

        public ContingencyPlansBean getContingencyPlans() {
            return contingencyPlans;
        }

        public void setContingencyPlans(ContingencyPlansBean contingencyPlans) {
            this.contingencyPlans = contingencyPlans;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getEnterpriseSecurityFirst() {
            return enterpriseSecurityFirst;
        }

        public void setEnterpriseSecurityFirst(int enterpriseSecurityFirst) {
            this.enterpriseSecurityFirst = enterpriseSecurityFirst;
        }

        public int getFindUserId() {
            return findUserId;
        }

        public void setFindUserId(int findUserId) {
            this.findUserId = findUserId;
        }

        public String getFindUserName() {
            return findUserName;
        }

        public void setFindUserName(String findUserName) {
            this.findUserName = findUserName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLiveVideo() {
            return liveVideo;
        }

        public void setLiveVideo(String liveVideo) {
            this.liveVideo = liveVideo;
        }

        public String getLongitdue() {
            return longitdue;
        }

        public void setLongitdue(String longitdue) {
            this.longitdue = longitdue;
        }

        public Object getMid() {
            return mid;
        }

        public void setMid(Object mid) {
            this.mid = mid;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getSafetySupervisionDepartment() {
            return safetySupervisionDepartment;
        }

        public void setSafetySupervisionDepartment(int safetySupervisionDepartment) {
            this.safetySupervisionDepartment = safetySupervisionDepartment;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * This getter and the two other list getters return the stored list itself, not a copy, so
         * edits through the result change this record; the matching setters likewise keep the
         * caller's reference.
         */
        public List<AccidentHelpListBean> getAccidentHelpList() {
            return accidentHelpList;
        }

        public void setAccidentHelpList(List<AccidentHelpListBean> accidentHelpList) {
            this.accidentHelpList = accidentHelpList;
        }

        public List<AccidentMessageListBean> getAccidentMessageList() {
            return accidentMessageList;
        }

        public void setAccidentMessageList(List<AccidentMessageListBean> accidentMessageList) {
            this.accidentMessageList = accidentMessageList;
        }

        public List<OfficialLetterListBean> getOfficialLetterList() {
            return officialLetterList;
        }

        public void setOfficialLetterList(List<OfficialLetterListBean> officialLetterList) {
            this.officialLetterList = officialLetterList;
        }

        /**
         * Plan attached to the accident. Only createTime, id, isLook, planFile and planFileAddress
         * have a fixed type; every other field is Object and needs a runtime type test before use.
         */
        public static class ContingencyPlansBean {

            private Object answerTime;
            private Object contingencyPlanViews;
            private String createTime;
            private Object dealType;
            private Object departmentIds;
            /**
             * Object here while ObjectBean.enterpriseId is int, so comparing the two needs
             * conversion; Integer.valueOf(5).equals(Long.valueOf(5)) is false even though both
             * hold 5.
             */
            private Object enterpriseId;
            private int id;
            private Object isDeleted;
            /**
             * int, so it reads 0 when never set; the class puts no limit on the value.
             */
            private int isLook;
            private Object passingScore;
            private Object pid;
            /**
             * Both plan file fields are plain strings stored as given; nothing here joins planFile
             * to planFileAddress or checks either one.
             */
            private String planFile;
            private String planFileAddress;
            private Object planName;
            private Object planSite;
            private Object planState;
            private Object planType;
            private Object reviewState;
            private Object riskPointIds;
            private Object score;
            private Object updateTime;

            public Object getAnswerTime() {
                return answerTime;
            }

            public void setAnswerTime(Object answerTime) {
                this.answerTime = answerTime;
            }

            public Object getContingencyPlanViews() {
                return contingencyPlanViews;
            }

            public void setContingencyPlanViews(Object contingencyPlanViews) {
                this.contingencyPlanViews = contingencyPlanViews;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getDealType() {
                return dealType;
            }

            public void setDealType(Object dealType) {
                this.dealType = dealType;
            }

            public Object getDepartmentIds() {
                return departmentIds;
            }

            public void setDepartmentIds(Object departmentIds) {
                this.departmentIds = departmentIds;
            }

            public Object getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(Object enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Object isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public Object getPassingScore() {
                return passingScore;
            }

            public void setPassingScore(Object passingScore) {
                this.passingScore = passingScore;
            }

            public Object getPid() {
                return pid;
            }

            public void setPid(Object pid) {
                this.pid = pid;
            }

            public String getPlanFile() {
                return planFile;
            }

            public void setPlanFile(String planFile) {
                this.planFile = planFile;
            }

            public String getPlanFileAddress() {
                return planFileAddress;
            }

            public void setPlanFileAddress(String planFileAddress) {
                this.planFileAddress = planFileAddress;
            }

            public Object getPlanName() {
                return planName;
            }

            public void setPlanName(Object planName) {
                this.planName = planName;
            }

            public Object getPlanSite() {
                return planSite;
            }

            public void setPlanSite(Object planSite) {
                this.planSite = planSite;
            }

            public Object getPlanState() {
                return planState;
            }

            public void setPlanState(Object planState) {
                this.planState = planState;
            }

            public Object getPlanType() {
                return planType;
            }

            public void setPlanType(Object planType) {
                this.planType = planType;
            }

            public Object getReviewState() {
                return reviewState;
            }

            public void setReviewState(Object reviewState) {
                this.reviewState = reviewState;
            }

            public Object getRiskPointIds() {
                return riskPointIds;
            }

            public void setRiskPointIds(Object riskPointIds) {
                this.riskPointIds = riskPointIds;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One entry in the accident's help list. It implements Serializable with a fixed
         * serialVersionUID, so these entries can be serialized on their own.
         */
        public static class AccidentHelpListBean  implements Serializable{

            public static  final long serializableId =-1L;
            /**
             * Fixed, so the class's serial id does not change when fields are added or removed; a
             * stream read back must carry the same value or deserialization throws
             * InvalidClassException, while fields missing from the stream come back as defaults.
             */
            private static final long serialVersionUID = -1L;

            /**
             * aid is Object here and in OfficialLetterListBean but int in AccidentMessageListBean,
             * so code reading aid across the three lists must handle both a primitive and an
             * arbitrary object.
             */
            private Object aid;
            private String createTime;
            private String helpMessage;
            private Object helpUserId;
            private String helpUserName;
            private Object helpVideo;
            private int id;
            private Object isDeleted;
            private int isLook;
            /**
             * latitude and longitdue are Object here, while ObjectBean and AccidentMessageListBean
             * keep them as String; a reader must check the type before treating them as text.
             */
            private Object latitude;
            private Object longitdue;
            /**
             * The revert fields are all Object and start as null; a null is the only sign that
             * nothing was stored, with no separate flag.
             */
            private Object revertMessage;
            private Object revertUserId;
            private Object revertUserName;
            private int state;
            private Object updateTime;

            public Object getAid() {
                return aid;
            }

            public void setAid(Object aid) {
                this.aid = aid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHelpMessage() {
                return helpMessage;
            }

            public void setHelpMessage(String helpMessage) {
                this.helpMessage = helpMessage;
            }

            public Object getHelpUserId() {
                return helpUserId;
            }

            public void setHelpUserId(Object helpUserId) {
                this.helpUserId = helpUserId;
            }

            public String getHelpUserName() {
                return helpUserName;
            }

            public void setHelpUserName(String helpUserName) {
                this.helpUserName = helpUserName;
            }

            public Object getHelpVideo() {
                return helpVideo;
            }

            public void setHelpVideo(Object helpVideo) {
                this.helpVideo = helpVideo;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Object isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public Object getLatitude() {
                return latitude;
            }

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public Object getLongitdue() {
                return longitdue;
            }

            public void setLongitdue(Object longitdue) {
                this.longitdue = longitdue;
            }

            public Object getRevertMessage() {
                return revertMessage;
            }

            public void setRevertMessage(Object revertMessage) {
                this.revertMessage = revertMessage;
            }

            public Object getRevertUserId() {
                return revertUserId;
            }

            public void setRevertUserId(Object revertUserId) {
                this.revertUserId = revertUserId;
            }

            public Object getRevertUserName() {
                return revertUserName;
            }

            public void setRevertUserName(Object revertUserName) {
                this.revertUserName = revertUserName;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One entry of the accident message list. Its enterpriseId, findUserId, findUserName,
         * latitude, longitdue, liveVideo, state, createTime, id and updateTime fields have the
         * same types as ObjectBean's, and it adds aid, isFirst and isLook; any copying between the
         * two classes is done field by field outside this class.
         */
        public static class AccidentMessageListBean  implements Serializable{

            public static  final long serializableId =-1L;
            /**
             * Same fixed serial id as the other two element classes; each class's id is checked
             * separately, so changing one value leaves the others unaffected.
             */
            private static final long serialVersionUID = -1L;

            /**
             * int here, so a missing aid reads 0 rather than null as in the other two list
             * classes.
             */
            private int aid;
            private String createTime;
            private int enterpriseId;
            private int findUserId;
            private String findUserName;
            private int id;
            /**
             * int with no check; any value is accepted, and this class attaches no meaning to it.
             */
            private int isFirst;
            private int isLook;
            private String latitude;
            private String liveVideo;
            private String longitdue;
            private int state;
            private Object updateTime;

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getFindUserId() {
                return findUserId;
            }

            public void setFindUserId(int findUserId) {
                this.findUserId = findUserId;
            }

            public String getFindUserName() {
                return findUserName;
            }

            public void setFindUserName(String findUserName) {
                this.findUserName = findUserName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(int isFirst) {
                this.isFirst = isFirst;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLiveVideo() {
                return liveVideo;
            }

            public void setLiveVideo(String liveVideo) {
                this.liveVideo = liveVideo;
            }

            public String getLongitdue() {
                return longitdue;
            }

            public void setLongitdue(String longitdue) {
                this.longitdue = longitdue;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One entry of the official letter list, shaped like AccidentHelpListBean: a message, a
         * user id and name, a video and coordinates, with aid, the id, the video, the coordinates,
         * isDeleted and updateTime typed Object.
         */
        public static class OfficialLetterListBean  implements Serializable{
            public static  final long serializableId =-1L;
            /**
             * Fixed like the other element classes, so deserialization only needs this value to
             * match, not the field list.
             */
            private static final long serialVersionUID = -1L;

            private Object aid;
            private String createTime;
            private int id;
            private Object isDeleted;
            private int isLook;
            private Object latitude;
            /**
             * letterMessage and letterUserName are stored as text with no length or content check
             * and are null when never set.
             */
            private String letterMessage;
            private Object letterUserId;
            private String letterUserName;
            private Object letterVideo;
            private Object longitdue;
            /**
             * An int while most fields here are Object, so it reads 0 rather than null when never
             * set.
             */
            private int state;
            private Object updateTime;

            public Object getAid() {
                return aid;
            }

            public void setAid(Object aid) {
                this.aid = aid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Object isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public Object getLatitude() {
                return latitude;
            }

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public String getLetterMessage() {
                return letterMessage;
            }

            public void setLetterMessage(String letterMessage) {
                this.letterMessage = letterMessage;
            }

            public Object getLetterUserId() {
                return letterUserId;
            }

            public void setLetterUserId(Object letterUserId) {
                this.letterUserId = letterUserId;
            }

            public String getLetterUserName() {
                return letterUserName;
            }

            public void setLetterUserName(String letterUserName) {
                this.letterUserName = letterUserName;
            }

            public Object getLetterVideo() {
                return letterVideo;
            }

            public void setLetterVideo(Object letterVideo) {
                this.letterVideo = letterVideo;
            }

            public Object getLongitdue() {
                return longitdue;
            }

            public void setLongitdue(Object longitdue) {
                this.longitdue = longitdue;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns whatever Object was stored, or null; no method in this class sets it apart
             * from the setter.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

/*
 * Holds a status code, a message and one nested object whose four lists carry entries of four bean
 * types. Nothing here fetches, parses or checks data, so every value is whatever a caller stored
 * through the setters or the public fields. A reader goes from getObject() to one of the list
 * getters and then to each entry's getters. Three of the entry types declare the same nineteen
 * fields with the same accessors, while GuardianChangeListBean has a shorter set of nine; no state
 * is shared between instances and no call order is required.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

/**
 * Every accessor here and in the nested classes only returns or assigns one field, with no null
 * checks, defaults or validation.
 */
public class TicketChangeResponse {

    /**
     * Public like the two fields below it, so callers may read or write it directly; the accessors
     * add nothing beyond that, so both routes see the same value. An instance never given a code
     * reads 0, which cannot be told apart from an explicit 0.
     */
    public int code;
    public String message;
    /**
     * Null until set; a caller must check getObject() for null before reaching any list, since
     * nothing here supplies an empty default.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the reference as given, so a later change to that ObjectBean made through another
     * reference is seen here too; passing null puts the field back to its initial state.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Each of the four lists starts as null rather than empty, and each can be null independently
     * of the others, so code that iterates them must guard each one separately.
     */
    public static class ObjectBean {
        private List<GuardianChangeListBean> guardianChangeList;
        private List<ZyBreakRcdListBean> zyBreakRcdList;
        private List<ZyResetRcdListBean> zyResetRcdList;
        private List<ZyUpRcdListBean> zyUpRcdList;

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * what this bean holds.
         */
        public List<GuardianChangeListBean> getGuardianChangeList() {
            return guardianChangeList;
        }

        public List<ZyBreakRcdListBean> getZyBreakRcdList() {
            return zyBreakRcdList;
        }

        public List<ZyResetRcdListBean> getZyResetRcdList() {
            return zyResetRcdList;
        }

        public List<ZyUpRcdListBean> getZyUpRcdList() {
            return zyUpRcdList;
        }

        /**
         * Keeps the caller's list object, so a later change to that list by the caller shows up
         * through getGuardianChangeList().
         */
        public void setGuardianChangeList(List<GuardianChangeListBean> guardianChangeList) {
            this.guardianChangeList = guardianChangeList;
        }

        /**
         * The list types differ, so a list of ZyBreakRcdListBean cannot be passed to
         * setZyResetRcdList or setZyUpRcdList even though the three entry classes have the same
         * fields; moving data between them means copying each field.
         */
        public void setZyBreakRcdList(List<ZyBreakRcdListBean> zyBreakRcdList) {
            this.zyBreakRcdList = zyBreakRcdList;
        }

        public void setZyResetRcdList(List<ZyResetRcdListBean> zyResetRcdList) {
            this.zyResetRcdList = zyResetRcdList;
        }

        public void setZyUpRcdList(List<ZyUpRcdListBean> zyUpRcdList) {
            this.zyUpRcdList = zyUpRcdList;
        }

        /**
         * The three int fields (applyId, id, userId) read 0 when never set and the six String
         * fields read null, so a missing value and a stored 0 look the same for the ints.
         */
        public static class GuardianChangeListBean {

            private int applyId;
            private String certNo;
            private String certPhoto;
            /**
             * Kept as a String, so no date format is parsed or enforced here; comparing two values
             * with compareTo compares characters, not points in time.
             */
            private String createTime;
            private int id;
            private String sign;
            /**
             * Held as free text, unlike the int optType of the other entry classes, so any string,
             * including an empty one, is stored unchanged.
             */
            private String types;
            private int userId;
            private String userName;

            public int getApplyId() {
                return applyId;
            }

            public String getCertNo() {
                return certNo;
            }

            public String getCertPhoto() {
                return certPhoto;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getSign() {
                return sign;
            }

            public String getTypes() {
                return types;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setCertNo(String certNo) {
                this.certNo = certNo;
            }

            public void setCertPhoto(String certPhoto) {
                this.certPhoto = certPhoto;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Same nineteen fields and accessors as ZyResetRcdListBean and ZyUpRcdListBean; a field
         * added to or renamed in one of the three is not reflected in the other two, so they must
         * be kept in step by hand where they are meant to match.
         */
        public static class ZyBreakRcdListBean {

            private int applyId;
            /**
             * approveState, flag, optType and state are plain ints that read 0 when never set;
             * this class gives the numbers no meaning and stores any int, negatives included.
             */
            private int approveState;
            private String breakReason;
            private String breakSign;
            private String breakTime;
            private int breakUserId;
            private String breakUserName;
            private String createTime;
            private int enterId;
            private int flag;
            private int id;
            /**
             * newGrade and oldGrade are stored independently; nothing here checks that they
             * differ, orders them or derives one from the other.
             */
            private int newGrade;
            private int oldGrade;
            private int optType;
            /**
             * The reset fields sit beside the break fields on the same entry, and nothing links
             * the two groups, so an entry may carry either, both or neither.
             */
            private String resetSign;
            private String resetTime;
            private int resetUserId;
            private String resetUserName;
            private int state;

            public int getApplyId() {
                return applyId;
            }

            public int getApproveState() {
                return approveState;
            }

            public String getBreakReason() {
                return breakReason;
            }

            public String getBreakSign() {
                return breakSign;
            }

            public String getBreakTime() {
                return breakTime;
            }

            public int getBreakUserId() {
                return breakUserId;
            }

            public String getBreakUserName() {
                return breakUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getFlag() {
                return flag;
            }

            /**
             * id is separate from applyId and enterId, and nothing here enforces uniqueness, so
             * duplicate ids within one list are kept as they arrive.
             */
            public int getId() {
                return id;
            }

            public int getNewGrade() {
                return newGrade;
            }

            public int getOldGrade() {
                return oldGrade;
            }

            public int getOptType() {
                return optType;
            }

            public String getResetSign() {
                return resetSign;
            }

            public String getResetTime() {
                return resetTime;
            }

            public int getResetUserId() {
                return resetUserId;
            }

            public String getResetUserName() {
                return resetUserName;
            }

            public int getState() {
                return state;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setApproveState(int approveState) {
                this.approveState = approveState;
            }

            public void setBreakReason(String breakReason) {
                this.breakReason = breakReason;
            }

            public void setBreakSign(String breakSign) {
                this.breakSign = breakSign;
            }

            public void setBreakTime(String breakTime) {
                this.breakTime = breakTime;
            }

            public void setBreakUserId(int breakUserId) {
                this.breakUserId = breakUserId;
            }

            public void setBreakUserName(String breakUserName) {
                this.breakUserName = breakUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNewGrade(int newGrade) {
                this.newGrade = newGrade;
            }

            public void setOldGrade(int oldGrade) {
                this.oldGrade = oldGrade;
            }

            public void setOptType(int optType) {
                this.optType = optType;
            }

            public void setResetSign(String resetSign) {
                this.resetSign = resetSign;
            }

            public void setResetTime(String resetTime) {
                this.resetTime = resetTime;
            }

            public void setResetUserId(int resetUserId) {
                this.resetUserId = resetUserId;
            }

            public void setResetUserName(String resetUserName) {
                this.resetUserName = resetUserName;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Field-for-field the same layout as ZyBreakRcdListBean, break fields included, but a
         * distinct type, so instances of one cannot be cast to the other.
         */
        public static class ZyResetRcdListBean {

            private int applyId;
            private int approveState;
            private String breakReason;
            private String breakSign;
            private String breakTime;
            private int breakUserId;
            private String breakUserName;
            private String createTime;
            private int enterId;
            private int flag;
            /**
             * As in the other entry classes, newGrade and oldGrade here are two unrelated ints; no
             * change between them is computed or checked.
             */
            private int id;
            private int newGrade;
            private int oldGrade;
            private int optType;
            private String resetSign;
            private String resetTime;
            private int resetUserId;
            private String resetUserName;
            private int state;

            public int getApplyId() {
                return applyId;
            }

            public int getApproveState() {
                return approveState;
            }

            public String getBreakReason() {
                return breakReason;
            }

            public String getBreakSign() {
                return breakSign;
            }

            public String getBreakTime() {
                return breakTime;
            }

            public int getBreakUserId() {
                return breakUserId;
            }

            public String getBreakUserName() {
                return breakUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getFlag() {
                return flag;
            }

            public int getId() {
                return id;
            }

            public int getNewGrade() {
                return newGrade;
            }

            public int getOldGrade() {
                return oldGrade;
            }

            public int getOptType() {
                return optType;
            }

            public String getResetSign() {
                return resetSign;
            }

            public String getResetTime() {
                return resetTime;
            }

            public int getResetUserId() {
                return resetUserId;
            }

            public String getResetUserName() {
                return resetUserName;
            }

            public int getState() {
                return state;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setApproveState(int approveState) {
                this.approveState = approveState;
            }

            public void setBreakReason(String breakReason) {
                this.breakReason = breakReason;
            }

            public void setBreakSign(String breakSign) {
                this.breakSign = breakSign;
            }

            public void setBreakTime(String breakTime) {
                this.breakTime = breakTime;
            }

            public void setBreakUserId(int breakUserId) {
                this.breakUserId = breakUserId;
            }

            public void setBreakUserName(String breakUserName) {
                this.breakUserName = breakUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNewGrade(int newGrade) {
                this.newGrade = newGrade;
            }

            public void setOldGrade(int oldGrade) {
                this.oldGrade = oldGrade;
            }

            public void setOptType(int optType) {
                this.optType = optType;
            }

            public void setResetSign(String resetSign) {
                this.resetSign = resetSign;
            }

            public void setResetTime(String resetTime) {
                this.resetTime = resetTime;
            }

            public void setResetUserId(int resetUserId) {
                this.resetUserId = resetUserId;
            }

            public void setResetUserName(String resetUserName) {
                this.resetUserName = resetUserName;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Again the same nineteen-field layout as the other two entry classes; the break and reset
         * fields are all present whether or not a given entry uses them.
         */
        public static class ZyUpRcdListBean {

            private int applyId;
            private int approveState;
            private String breakReason;
            private String breakSign;
            private String breakTime;
            private int breakUserId;
            private String breakUserName;
            private String createTime;
            private int enterId;
            private int flag;
            private int id;
            private int newGrade;
            private int oldGrade;
            private int optType;
            private String resetSign;
            private String resetTime;
            private int resetUserId;
            private String resetUserName;
            /**
             * Reads 0 when never set, the same as an explicit 0, so code that branches on state
             * cannot tell an absent value from a stored zero.
             */
            private int state;

            public int getApplyId() {
                return applyId;
            }

            public int getApproveState() {
                return approveState;
            }

            public String getBreakReason() {
                return breakReason;
            }

            public String getBreakSign() {
                return breakSign;
            }

            public String getBreakTime() {
                return breakTime;
            }

            public int getBreakUserId() {
                return breakUserId;
            }

            public String getBreakUserName() {
                return breakUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getFlag() {
                return flag;
            }

            public int getId() {
                return id;
            }

            public int getNewGrade() {
                return newGrade;
            }

            public int getOldGrade() {
                return oldGrade;
            }

            public int getOptType() {
                return optType;
            }

            public String getResetSign() {
                return resetSign;
            }

            public String getResetTime() {
                return resetTime;
            }

            public int getResetUserId() {
                return resetUserId;
            }

            public String getResetUserName() {
                return resetUserName;
            }

            public int getState() {
                return state;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setApproveState(int approveState) {
                this.approveState = approveState;
            }

            public void setBreakReason(String breakReason) {
                this.breakReason = breakReason;
            }

            public void setBreakSign(String breakSign) {
                this.breakSign = breakSign;
            }

            public void setBreakTime(String breakTime) {
                this.breakTime = breakTime;
            }

            public void setBreakUserId(int breakUserId) {
                this.breakUserId = breakUserId;
            }

            public void setBreakUserName(String breakUserName) {
                this.breakUserName = breakUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNewGrade(int newGrade) {
                this.newGrade = newGrade;
            }

            public void setOldGrade(int oldGrade) {
                this.oldGrade = oldGrade;
            }

            public void setOptType(int optType) {
                this.optType = optType;
            }

            public void setResetSign(String resetSign) {
                this.resetSign = resetSign;
            }

            public void setResetTime(String resetTime) {
                this.resetTime = resetTime;
            }

            public void setResetUserId(int resetUserId) {
                this.resetUserId = resetUserId;
            }

            public void setResetUserName(String resetUserName) {
                this.resetUserName = resetUserName;
            }

            /**
             * Assigns without checks like every other setter in this file, so any int is accepted
             * and earlier values are overwritten, not merged.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}

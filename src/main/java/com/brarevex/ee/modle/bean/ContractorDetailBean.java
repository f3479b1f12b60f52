/*
 * Holds one nested result record: a numeric code, a text message and one ObjectBean. ObjectBean
 * carries scalar fields plus several lists: four of SafeManagerAttrListBean, one of
 * JobEnterAttrListBean, one of JobEnterAccidentListBean, and one JobUsersBean with three lists of
 * TypeBean. Each TypeBean can carry a list of CertListBean. The code only stores and returns
 * values; no method validates, converts, copies or parses anything. So every list and nested
 * object a getter returns is the same instance that was last passed to its setter. Nothing
 * requires any order of calls, and unset fields keep Java defaults: 0 for int, null for String,
 * Object and List.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * 承包商详情
 */
public class ContractorDetailBean {

    /**
     * Public as well as wrapped by getCode/setCode, so direct field access and the accessors read
     * and write the same storage; reads 0 when never assigned, which cannot be told apart from an
     * explicit 0.
     */
    public int code;
    /**
     * Null until assigned, either directly or through setMessage; nothing here supplies an
     * empty-string fallback.
     */
    public String message;
    /**
     * Null until assigned, so any chain such as getObject().getJobUsers() must check this level
     * first or it throws NullPointerException before reaching the nested data.
     */
    public ObjectBean object;

    /**
     * Returns the field exactly as stored; no mapping from code to message happens in this class,
     * so the two fields can disagree.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the same ObjectBean instance held in the field, so changes made through the returned
     * object are visible to every later caller of this getter.
     */
    public ObjectBean getObject() {
        return object;
    }

    /**
     * Accepts any int, including negative values and 0, without range checks.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the message; passing null clears it.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the passed reference rather than a copy, so the caller and this bean share one
     * ObjectBean from then on.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested class, so it can be built without an outer ContractorDetailBean instance. Its
     * fields are private and reachable only through the accessor pairs, each of which simply reads
     * or assigns one field.
     */
    public static class ObjectBean {

        /**
         * String fields in this class default to null, so display code has to handle a missing
         * value itself.
         */
        private String address;
        private String chargePerson;
        private String chargePersonPhone;
        /**
         * The field and both of its accessors use this exact spelling, so a rename has to change
         * all three together to keep them matched.
         */
        private String contacPerson;
        /**
         * Both timestamps here are plain Strings; no parsing or formatting happens in this class,
         * so their format is whatever was stored, and comparisons are textual.
         */
        private String createTime;
        private String creditLevel;
        private String creditNo;
        private String creditNoUrl;
        private String creditType;
        /**
         * int identifiers read 0 when unset. For example, a bean where setEnterId was never called
         * returns 0 from getEnterId, which looks like a real id unless callers treat 0 as absent.
         */
        private int enterId;
        private int enterInfoId;
        private String enterName;
        /**
         * Held as a String, while userId further down is an int, so comparing the two needs an
         * explicit conversion.
         */
        private String enterUserId;
        private String enterUserName;
        private String enterUserPhone;
        private String flowDefName;
        private String flowDefVersion;
        /**
         * Record id as int; note that the nested TypeBean and CertListBean classes also declare
         * their own id fields, which are unrelated storage.
         */
        private int id;
        private String instanceId;
        /**
         * isBlack is an int while isSubmit just below is a String, so each flag must be tested
         * against its own type, e.g. isBlack == 1 versus a string comparison.
         */
        private int isBlack;
        private String isSubmit;
        private int jobEnterId;
        private String jobEnterName;
        /**
         * Single nested holder of three personnel lists; null until setJobUsers is called.
         */
        private JobUsersBean jobUsers;
        private String legalPerson;
        private String legalPersonNo;
        private String legalPersonUrlA;
        private String legalPersonUrlB;
        private String loginId;
        private String manageContent;
        /**
         * status and statusStr are stored independently; setting one never updates the other, so
         * they can drift apart if only one is written.
         */
        private int status;
        private String statusStr;
        private String updateTime;
        private int userId;
        /**
         * Despite separate classes named after them further down, this list and the aqyj,
         * safeManager and sggl lists all hold SafeManagerAttrListBean elements, so every entry
         * exposes String attrFileName, recordId and updateTime.
         */
        private List<SafeManagerAttrListBean> aqbzAttrList;
        private List<SafeManagerAttrListBean> aqyjAttrList;
        /**
         * Element type is JobEnterAccidentListBean; the list stays null, not empty, when never
         * set.
         */
        private List<JobEnterAccidentListBean> jobEnterAccidentList;
        /**
         * Unlike the four lists above, this one holds JobEnterAttrListBean, whose attrFileName,
         * recordId and updateTime are typed Object.
         */
        private List<JobEnterAttrListBean> jobEnterAttrList;
        private List<SafeManagerAttrListBean> safeManagerAttrList;
        private List<SafeManagerAttrListBean> sgglAttrList;

        /**
         * Each getter in this class returns its field unchanged, so an unset String field yields
         * null rather than an empty string.
         */
        public String getAddress() {
            return address;
        }

        /**
         * Returns the stored list itself; adding or removing elements through it changes the
         * bean's own list, and the result is null when nothing was set.
         */
        public List<SafeManagerAttrListBean> getAqbzAttrList() {
            return aqbzAttrList;
        }

        /**
         * Same sharing rule as the list above: the returned list is the bean's own, not a
         * snapshot.
         */
        public List<SafeManagerAttrListBean> getAqyjAttrList() {
            return aqyjAttrList;
        }

        public String getChargePerson() {
            return chargePerson;
        }

        public String getChargePersonPhone() {
            return chargePersonPhone;
        }

        public String getContacPerson() {
            return contacPerson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreditLevel() {
            return creditLevel;
        }

        public String getCreditNo() {
            return creditNo;
        }

        public String getCreditNoUrl() {
            return creditNoUrl;
        }

        public String getCreditType() {
            return creditType;
        }

        /**
         * Returns 0 when the id was never set.
         */
        public int getEnterId() {
            return enterId;
        }

        public int getEnterInfoId() {
            return enterInfoId;
        }

        public String getEnterName() {
            return enterName;
        }

        public String getEnterUserId() {
            return enterUserId;
        }

        public String getEnterUserName() {
            return enterUserName;
        }

        public String getEnterUserPhone() {
            return enterUserPhone;
        }

        public String getFlowDefName() {
            return flowDefName;
        }

        public String getFlowDefVersion() {
            return flowDefVersion;
        }

        /**
         * Returns this record's own id, distinct from enterId, enterInfoId, jobEnterId and userId,
         * which are separate fields.
         */
        public int getId() {
            return id;
        }

        public String getInstanceId() {
            return instanceId;
        }

        /**
         * Returns the int flag; the class defines no meaning for particular values.
         */
        public int getIsBlack() {
            return isBlack;
        }

        /**
         * Returns a String flag, not a boolean; callers decide how to interpret its text.
         */
        public String getIsSubmit() {
            return isSubmit;
        }

        /**
         * May return null; iterate only after a null check.
         */
        public List<JobEnterAccidentListBean> getJobEnterAccidentList() {
            return jobEnterAccidentList;
        }

        /**
         * Elements are JobEnterAttrListBean, so reading file names or record ids from them yields
         * Object values that need a cast.
         */
        public List<JobEnterAttrListBean> getJobEnterAttrList() {
            return jobEnterAttrList;
        }

        public int getJobEnterId() {
            return jobEnterId;
        }

        public String getJobEnterName() {
            return jobEnterName;
        }

        /**
         * Returns the shared JobUsersBean instance or null; its three inner lists can each be null
         * independently.
         */
        public JobUsersBean getJobUsers() {
            return jobUsers;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public String getLegalPersonNo() {
            return legalPersonNo;
        }

        public String getLegalPersonUrlA() {
            return legalPersonUrlA;
        }

        public String getLegalPersonUrlB() {
            return legalPersonUrlB;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getManageContent() {
            return manageContent;
        }

        public List<SafeManagerAttrListBean> getSafeManagerAttrList() {
            return safeManagerAttrList;
        }

        public List<SafeManagerAttrListBean> getSgglAttrList() {
            return sgglAttrList;
        }

        /**
         * Returns the numeric status alone; the matching text, if any, must be read separately
         * through getStatusStr.
         */
        public int getStatus() {
            return status;
        }

        /**
         * Not derived from status; it returns only what setStatusStr last stored.
         */
        public String getStatusStr() {
            return statusStr;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Setters in this class assign the argument directly, with no trimming, validation or null
         * rejection.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * through getAqbzAttrList.
         */
        public void setAqbzAttrList(List<SafeManagerAttrListBean> aqbzAttrList) {
            this.aqbzAttrList = aqbzAttrList;
        }

        public void setAqyjAttrList(List<SafeManagerAttrListBean> aqyjAttrList) {
            this.aqyjAttrList = aqyjAttrList;
        }

        public void setChargePerson(String chargePerson) {
            this.chargePerson = chargePerson;
        }

        public void setChargePersonPhone(String chargePersonPhone) {
            this.chargePersonPhone = chargePersonPhone;
        }

        public void setContacPerson(String contacPerson) {
            this.contacPerson = contacPerson;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreditLevel(String creditLevel) {
            this.creditLevel = creditLevel;
        }

        public void setCreditNo(String creditNo) {
            this.creditNo = creditNo;
        }

        public void setCreditNoUrl(String creditNoUrl) {
            this.creditNoUrl = creditNoUrl;
        }

        public void setCreditType(String creditType) {
            this.creditType = creditType;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setEnterInfoId(int enterInfoId) {
            this.enterInfoId = enterInfoId;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public void setEnterUserId(String enterUserId) {
            this.enterUserId = enterUserId;
        }

        public void setEnterUserName(String enterUserName) {
            this.enterUserName = enterUserName;
        }

        public void setEnterUserPhone(String enterUserPhone) {
            this.enterUserPhone = enterUserPhone;
        }

        public void setFlowDefName(String flowDefName) {
            this.flowDefName = flowDefName;
        }

        public void setFlowDefVersion(String flowDefVersion) {
            this.flowDefVersion = flowDefVersion;
        }

        /**
         * Overwrites this record's id only; ids on nested list entries are untouched.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        /**
         * Accepts any int value for the flag.
         */
        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public void setIsSubmit(String isSubmit) {
            this.isSubmit = isSubmit;
        }

        /**
         * Stores the given list reference; passing null clears it.
         */
        public void setJobEnterAccidentList(List<JobEnterAccidentListBean> jobEnterAccidentList) {
            this.jobEnterAccidentList = jobEnterAccidentList;
        }

        public void setJobEnterAttrList(List<JobEnterAttrListBean> jobEnterAttrList) {
            this.jobEnterAttrList = jobEnterAttrList;
        }

        public void setJobEnterId(int jobEnterId) {
            this.jobEnterId = jobEnterId;
        }

        public void setJobEnterName(String jobEnterName) {
            this.jobEnterName = jobEnterName;
        }

        /**
         * Replaces the whole personnel holder at once, so all three of its lists switch together.
         */
        public void setJobUsers(JobUsersBean jobUsers) {
            this.jobUsers = jobUsers;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLegalPersonNo(String legalPersonNo) {
            this.legalPersonNo = legalPersonNo;
        }

        public void setLegalPersonUrlA(String legalPersonUrlA) {
            this.legalPersonUrlA = legalPersonUrlA;
        }

        public void setLegalPersonUrlB(String legalPersonUrlB) {
            this.legalPersonUrlB = legalPersonUrlB;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public void setManageContent(String manageContent) {
            this.manageContent = manageContent;
        }

        public void setSafeManagerAttrList(List<SafeManagerAttrListBean> safeManagerAttrList) {
            this.safeManagerAttrList = safeManagerAttrList;
        }

        public void setSgglAttrList(List<SafeManagerAttrListBean> sgglAttrList) {
            this.sgglAttrList = sgglAttrList;
        }

        /**
         * Does not touch statusStr, so callers updating status should also set the text if they
         * rely on both.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Groups personnel into three independent lists of the same TypeBean element type; nothing
         * here ties a list to the value of a TypeBean's own type field.
         */
        public static class JobUsersBean {
            private List<TypeBean> type1;
            private List<TypeBean> type2;
            private List<TypeBean> type3;

            /**
             * Returns the stored list or null; type2 and type3 behave the same way and are
             * separate storage.
             */
            public List<TypeBean> getType1() {
                return type1;
            }

            public List<TypeBean> getType2() {
                return type2;
            }

            public List<TypeBean> getType3() {
                return type3;
            }

            /**
             * Stores the reference; the same list object may be passed to more than one setter,
             * and then both getters return one shared list.
             */
            public void setType1(List<TypeBean> type1) {
                this.type1 = type1;
            }

            public void setType2(List<TypeBean> type2) {
                this.type2 = type2;
            }

            public void setType3(List<TypeBean> type3) {
                this.type3 = type3;
            }

            /**
             * Many fields here are typed Object, so callers must check the runtime type before
             * casting; for example, if setStatus received an Integer, casting getStatus() to
             * String throws ClassCastException.
             */
            public static class TypeBean {

                /**
                 * Typed Object, while CertListBean.createTime is a String, so the same-named field
                 * needs different handling at each level.
                 */
                private Object createTime;
                private String duty;
                private int enterId;
                private String entryTime;
                /**
                 * hasCert and hasInsure are Strings rather than booleans; no conversion exists
                 * here, so callers must compare text.
                 */
                private String hasCert;
                private String hasInsure;
                /**
                 * id and jobEnterId are ints defaulting to 0, while jobUserId, loginId and
                 * recordId are Objects defaulting to null.
                 */
                private int id;
                private String idNo;
                private int jobEnterId;
                private String jobNo;
                private Object jobUserId;
                private Object loginId;
                private String major;
                private String nation;
                private String orgName;
                private String otherOrg;
                private String phone;
                private String place;
                private Object post;
                private Object recordId;
                private String recordSchooling;
                private String sex;
                /**
                 * Typed Object here, unlike ObjectBean.status, which is an int.
                 */
                private Object status;
                private String type;
                private Object updateTime;
                private String userKind;
                private String userName;
                /**
                 * Typed Object here, while CertListBean.userRecordId is an int; matching a person
                 * to certificates by this value needs conversion.
                 */
                private Object userRecordId;
                private String userType;
                /**
                 * Certificate entries for this person; null when none were set, never replaced
                 * with an empty list here.
                 */
                private List<CertListBean> certList;

                /**
                 * Returns the person's own list instance, so edits through it change this
                 * TypeBean.
                 */
                public List<CertListBean> getCertList() {
                    return certList;
                }

                /**
                 * Returns whatever object was stored; treat it as unknown type until checked.
                 */
                public Object getCreateTime() {
                    return createTime;
                }

                public String getDuty() {
                    return duty;
                }

                public int getEnterId() {
                    return enterId;
                }

                public String getEntryTime() {
                    return entryTime;
                }

                public String getHasCert() {
                    return hasCert;
                }

                public String getHasInsure() {
                    return hasInsure;
                }

                public int getId() {
                    return id;
                }

                public String getIdNo() {
                    return idNo;
                }

                public int getJobEnterId() {
                    return jobEnterId;
                }

                public String getJobNo() {
                    return jobNo;
                }

                /**
                 * Returns an Object that may be null; there is no typed alternative accessor.
                 */
                public Object getJobUserId() {
                    return jobUserId;
                }

                public Object getLoginId() {
                    return loginId;
                }

                public String getMajor() {
                    return major;
                }

                public String getNation() {
                    return nation;
                }

                public String getOrgName() {
                    return orgName;
                }

                public String getOtherOrg() {
                    return otherOrg;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPlace() {
                    return place;
                }

                public Object getPost() {
                    return post;
                }

                public Object getRecordId() {
                    return recordId;
                }

                public String getRecordSchooling() {
                    return recordSchooling;
                }

                public String getSex() {
                    return sex;
                }

                /**
                 * Returns an untyped value; test with instanceof before use.
                 */
                public Object getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public String getUserKind() {
                    return userKind;
                }

                public String getUserName() {
                    return userName;
                }

                public Object getUserRecordId() {
                    return userRecordId;
                }

                public String getUserType() {
                    return userType;
                }

                /**
                 * Stores the given list as-is; it is not copied or checked for null elements.
                 */
                public void setCertList(List<CertListBean> certList) {
                    this.certList = certList;
                }

                /**
                 * Any object is accepted, since the parameter is Object.
                 */
                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setDuty(String duty) {
                    this.duty = duty;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public void setEntryTime(String entryTime) {
                    this.entryTime = entryTime;
                }

                public void setHasCert(String hasCert) {
                    this.hasCert = hasCert;
                }

                public void setHasInsure(String hasInsure) {
                    this.hasInsure = hasInsure;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIdNo(String idNo) {
                    this.idNo = idNo;
                }

                public void setJobEnterId(int jobEnterId) {
                    this.jobEnterId = jobEnterId;
                }

                public void setJobNo(String jobNo) {
                    this.jobNo = jobNo;
                }

                /**
                 * Accepts any object; no type restriction is enforced.
                 */
                public void setJobUserId(Object jobUserId) {
                    this.jobUserId = jobUserId;
                }

                public void setLoginId(Object loginId) {
                    this.loginId = loginId;
                }

                public void setMajor(String major) {
                    this.major = major;
                }

                public void setNation(String nation) {
                    this.nation = nation;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }

                public void setOtherOrg(String otherOrg) {
                    this.otherOrg = otherOrg;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPlace(String place) {
                    this.place = place;
                }

                public void setPost(Object post) {
                    this.post = post;
                }

                public void setRecordId(Object recordId) {
                    this.recordId = recordId;
                }

                public void setRecordSchooling(String recordSchooling) {
                    this.recordSchooling = recordSchooling;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                /**
                 * Accepts any object, so different TypeBean instances may hold status values of
                 * different runtime types.
                 */
                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserKind(String userKind) {
                    this.userKind = userKind;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserRecordId(Object userRecordId) {
                    this.userRecordId = userRecordId;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                /**
                 * Static nested class for one certificate entry; every accessor only reads or
                 * assigns a single field.
                 */
                public static class CertListBean {
                    private String certLevel;
                    private String certName;
                    private String certNo;
                    private String certPhoto;
                    /**
                     * int defaulting to 0; the class assigns no meaning to particular values.
                     */
                    private int certState;
                    private String createTime;
                    private int enterId;
                    private int id;
                    private int jobEnterId;
                    /**
                     * jobUserId, recordId and updateTime are Objects here, while userRecordId
                     * below is an int.
                     */
                    private Object jobUserId;
                    private Object recordId;
                    private Object updateTime;
                    /**
                     * Defaults to 0 when unset, which can collide with a real value of 0.
                     */
                    private int userRecordId;
                    /**
                     * Stored as a String with no date parsing, so expiry checks must parse it
                     * elsewhere.
                     */
                    private String validTime;

                    public String getCertLevel() {
                        return certLevel;
                    }

                    public String getCertName() {
                        return certName;
                    }

                    public String getCertNo() {
                        return certNo;
                    }

                    public String getCertPhoto() {
                        return certPhoto;
                    }

                    /**
                     * Returns the raw int state.
                     */
                    public int getCertState() {
                        return certState;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public int getEnterId() {
                        return enterId;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getJobEnterId() {
                        return jobEnterId;
                    }

                    public Object getJobUserId() {
                        return jobUserId;
                    }

                    public Object getRecordId() {
                        return recordId;
                    }

                    public Object getUpdateTime() {
                        return updateTime;
                    }

                    /**
                     * Returns an int, unlike TypeBean.getUserRecordId, which returns Object.
                     */
                    public int getUserRecordId() {
                        return userRecordId;
                    }

                    /**
                     * Returns the text exactly as stored.
                     */
                    public String getValidTime() {
                        return validTime;
                    }

                    public void setCertLevel(String certLevel) {
                        this.certLevel = certLevel;
                    }

                    public void setCertName(String certName) {
                        this.certName = certName;
                    }

                    public void setCertNo(String certNo) {
                        this.certNo = certNo;
                    }

                    public void setCertPhoto(String certPhoto) {
                        this.certPhoto = certPhoto;
                    }

                    /**
                     * Any int is accepted.
                     */
                    public void setCertState(int certState) {
                        this.certState = certState;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public void setEnterId(int enterId) {
                        this.enterId = enterId;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setJobEnterId(int jobEnterId) {
                        this.jobEnterId = jobEnterId;
                    }

                    public void setJobUserId(Object jobUserId) {
                        this.jobUserId = jobUserId;
                    }

                    public void setRecordId(Object recordId) {
                        this.recordId = recordId;
                    }

                    public void setUpdateTime(Object updateTime) {
                        this.updateTime = updateTime;
                    }

                    /**
                     * No range check; 0 and negative values are stored unchanged.
                     */
                    public void setUserRecordId(int userRecordId) {
                        this.userRecordId = userRecordId;
                    }

                    public void setValidTime(String validTime) {
                        this.validTime = validTime;
                    }
                }
            }
        }

        /**
         * Has the same eleven fields as AqyjAttrListBean and JobEnterAttrListBean, with
         * attrFileName, recordId and updateTime typed Object.
         */
        public static class AqbzAttrListBean {

            private String attrCode;
            private String attrContent;
            /**
             * Typed Object, so reading a file name requires a cast or String.valueOf.
             */
            private Object attrFileName;
            private String attrFileType;
            private String attrFileUrl;
            private String createTime;
            private int enterId;
            private int id;
            private int jobEnterId;
            private Object recordId;
            private Object updateTime;

            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            /**
             * Returns an Object that may be null.
             */
            public Object getAttrFileName() {
                return attrFileName;
            }

            public String getAttrFileType() {
                return attrFileType;
            }

            public String getAttrFileUrl() {
                return attrFileUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            public Object getRecordId() {
                return recordId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAttrContent(String attrContent) {
                this.attrContent = attrContent;
            }

            /**
             * Accepts any object.
             */
            public void setAttrFileName(Object attrFileName) {
                this.attrFileName = attrFileName;
            }

            public void setAttrFileType(String attrFileType) {
                this.attrFileType = attrFileType;
            }

            public void setAttrFileUrl(String attrFileUrl) {
                this.attrFileUrl = attrFileUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Same field layout and typing as AqbzAttrListBean; the two classes share no common
         * supertype, so code written for one does not accept the other.
         */
        public static class AqyjAttrListBean {

            private String attrCode;
            private String attrContent;
            /**
             * Object-typed like its counterpart in AqbzAttrListBean.
             */
            private Object attrFileName;
            private String attrFileType;
            private String attrFileUrl;
            private String createTime;
            private int enterId;
            private int id;
            private int jobEnterId;
            private Object recordId;
            private Object updateTime;

            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            /**
             * Returns an untyped value.
             */
            public Object getAttrFileName() {
                return attrFileName;
            }

            public String getAttrFileType() {
                return attrFileType;
            }

            public String getAttrFileUrl() {
                return attrFileUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            public Object getRecordId() {
                return recordId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAttrContent(String attrContent) {
                this.attrContent = attrContent;
            }

            public void setAttrFileName(Object attrFileName) {
                this.attrFileName = attrFileName;
            }

            public void setAttrFileType(String attrFileType) {
                this.attrFileType = attrFileType;
            }

            public void setAttrFileUrl(String attrFileUrl) {
                this.attrFileUrl = attrFileUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * The element type actually used by four lists in ObjectBean. Here attrFileName, recordId
         * and updateTime are Strings, unlike in the sibling attribute classes.
         */
        public static class SafeManagerAttrListBean {

            private String attrCode;
            private String attrContent;
            /**
             * String here, so it can be used directly without a cast.
             */
            private String attrFileName;
            private String attrFileType;
            private String attrFileUrl;
            private String createTime;
            private int enterId;
            private int id;
            private int jobEnterId;
            /**
             * String here, while most sibling classes type recordId as Object.
             */
            private String recordId;
            private String updateTime;

            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            /**
             * Returns a String or null.
             */
            public String getAttrFileName() {
                return attrFileName;
            }

            public String getAttrFileType() {
                return attrFileType;
            }

            public String getAttrFileUrl() {
                return attrFileUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            /**
             * Returns the record id as text.
             */
            public String getRecordId() {
                return recordId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAttrContent(String attrContent) {
                this.attrContent = attrContent;
            }

            /**
             * Stores the name unchanged; no extension or type consistency with attrFileType is
             * checked.
             */
            public void setAttrFileName(String attrFileName) {
                this.attrFileName = attrFileName;
            }

            public void setAttrFileType(String attrFileType) {
                this.attrFileType = attrFileType;
            }

            public void setAttrFileUrl(String attrFileUrl) {
                this.attrFileUrl = attrFileUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Like the other attribute classes, but attrFileType and attrFileUrl are also typed Object
         * here, so five of its fields need type checks before use.
         */
        public static class SgglAttrListBean {

            private String attrCode;
            private String attrContent;
            private Object attrFileName;
            /**
             * Object-typed, unlike the String attrFileType in the other attribute classes.
             */
            private Object attrFileType;
            private Object attrFileUrl;
            private String createTime;
            private int enterId;
            private int id;
            private int jobEnterId;
            private Object recordId;
            private Object updateTime;

            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            public Object getAttrFileName() {
                return attrFileName;
            }

            /**
             * Returns an untyped value that may be null.
             */
            public Object getAttrFileType() {
                return attrFileType;
            }

            /**
             * Returns an Object, so building a link from it needs a conversion first.
             */
            public Object getAttrFileUrl() {
                return attrFileUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            public Object getRecordId() {
                return recordId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAttrContent(String attrContent) {
                this.attrContent = attrContent;
            }

            public void setAttrFileName(Object attrFileName) {
                this.attrFileName = attrFileName;
            }

            /**
             * Accepts any object.
             */
            public void setAttrFileType(Object attrFileType) {
                this.attrFileType = attrFileType;
            }

            public void setAttrFileUrl(Object attrFileUrl) {
                this.attrFileUrl = attrFileUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One accident entry; most fields are Strings, including counts and amounts, and
         * updateTime is the only field typed Object.
         */
        public static class JobEnterAccidentListBean {

            private String accidentAddress;
            /**
             * accidentLevel and accidentLevelStr are stored independently; neither is computed
             * from the other.
             */
            private String accidentLevel;
            private String accidentLevelStr;
            private String accidentReason;
            private String accidentType;
            private String createTime;
            /**
             * deathPerson and hurtPerson are Strings, so summing them needs parsing; for example,
             * "2" and "3" concatenate to "23" unless converted first.
             */
            private String deathPerson;
            private int enterId;
            private String hurtPerson;
            private int id;
            private int jobEnterId;
            private String processing;
            /**
             * Stored as text; numeric comparisons need explicit parsing.
             */
            private String propertyLose;
            /**
             * String here, unlike the Object recordId in most attribute classes.
             */
            private String recordId;
            private String reportFileName;
            private String reportFileUrl;
            /**
             * Object while createTime is a String, so the two timestamps need different handling.
             */
            private Object updateTime;

            public String getAccidentAddress() {
                return accidentAddress;
            }

            public String getAccidentLevel() {
                return accidentLevel;
            }

            public String getAccidentLevelStr() {
                return accidentLevelStr;
            }

            public String getAccidentReason() {
                return accidentReason;
            }

            public String getAccidentType() {
                return accidentType;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns the raw text, not a number.
             */
            public String getDeathPerson() {
                return deathPerson;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getHurtPerson() {
                return hurtPerson;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            public String getProcessing() {
                return processing;
            }

            public String getPropertyLose() {
                return propertyLose;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getReportFileName() {
                return reportFileName;
            }

            public String getReportFileUrl() {
                return reportFileUrl;
            }

            /**
             * Returns an untyped value.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAccidentAddress(String accidentAddress) {
                this.accidentAddress = accidentAddress;
            }

            public void setAccidentLevel(String accidentLevel) {
                this.accidentLevel = accidentLevel;
            }

            public void setAccidentLevelStr(String accidentLevelStr) {
                this.accidentLevelStr = accidentLevelStr;
            }

            public void setAccidentReason(String accidentReason) {
                this.accidentReason = accidentReason;
            }

            public void setAccidentType(String accidentType) {
                this.accidentType = accidentType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeathPerson(String deathPerson) {
                this.deathPerson = deathPerson;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setHurtPerson(String hurtPerson) {
                this.hurtPerson = hurtPerson;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            public void setProcessing(String processing) {
                this.processing = processing;
            }

            /**
             * Any text is accepted without format checks.
             */
            public void setPropertyLose(String propertyLose) {
                this.propertyLose = propertyLose;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public void setReportFileName(String reportFileName) {
                this.reportFileName = reportFileName;
            }

            public void setReportFileUrl(String reportFileUrl) {
                this.reportFileUrl = reportFileUrl;
            }

            /**
             * Accepts any object.
             */
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Element type of ObjectBean.jobEnterAttrList; attrFileName, recordId and updateTime are
         * Object, as in AqbzAttrListBean.
         */
        public static class JobEnterAttrListBean {

            private String attrCode;
            private String attrContent;
            /**
             * Object-typed, so reading it as a String needs a cast.
             */
            private Object attrFileName;
            private String attrFileType;
            private String attrFileUrl;
            private String createTime;
            private int enterId;
            private int id;
            private int jobEnterId;
            private Object recordId;
            private Object updateTime;

            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            /**
             * Returns an Object that may be null.
             */
            public Object getAttrFileName() {
                return attrFileName;
            }

            public String getAttrFileType() {
                return attrFileType;
            }

            public String getAttrFileUrl() {
                return attrFileUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getJobEnterId() {
                return jobEnterId;
            }

            /**
             * Returns an untyped record id.
             */
            public Object getRecordId() {
                return recordId;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAttrContent(String attrContent) {
                this.attrContent = attrContent;
            }

            public void setAttrFileName(Object attrFileName) {
                this.attrFileName = attrFileName;
            }

            public void setAttrFileType(String attrFileType) {
                this.attrFileType = attrFileType;
            }

            public void setAttrFileUrl(String attrFileUrl) {
                this.attrFileUrl = attrFileUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJobEnterId(int jobEnterId) {
                this.jobEnterId = jobEnterId;
            }

            /**
             * Accepts any object.
             */
            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            /**
             * Last setter of the class; like every setter in this file, it assigns the argument
             * without checks.
             */
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

/*
 * Plain data holder for a nested record: a top level with an int code, a String message and one
 * ObjectBean, which holds scalar details, a JobUsersBean with three parallel person lists, a list
 * of JobEnterAccidentListBean and a list of JobEnterAttrListBean. Every method reads or assigns
 * exactly one field, with no checks, copies or derived values. The only state is the fields
 * themselves, so setters and getters can be called in any order. Fields never set read as null for
 * references and 0 for ints. Callers reach deeper levels by chaining getters and must handle null
 * at each step.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Top-level wrapper and the entry point for reading the data. Its three fields are public and also
 * have accessors, so direct field access and the getters and setters read and write the same
 * storage. The class relies on Java's implicit no-argument constructor and does not override
 * equals, hashCode or toString, so two instances compare equal only when they are the same object.
 */
public class ContractorFilesDetailBean {

    /**
     * Defaults to 0 until assigned. Nothing in this class reads or branches on it, so any int is
     * accepted and the meaning of a value is left to the caller.
     */
    public int code;
    /**
     * Null until assigned; the bean does no trimming or formatting of the text.
     */
    public String message;
    /**
     * Being public, this field can be replaced directly, which skips setObject; both routes end in
     * the same field, so the last write wins either way.
     */
    public ObjectBean object;

    /**
     * Returns the stored int. A bean whose code was never set returns 0, the same as one
     * explicitly set to 0, so the two cases cannot be told apart from here.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the stored text or null; no default message is substituted.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored ObjectBean or null. A chain such as
     * getObject().getJobUsers().getAdditionalProp1() throws NullPointerException when either the
     * object or its jobUsers was never set, so each level needs a null check before the next call.
     */
    public ObjectBean getObject() {
        return object;
    }

    /**
     * Plain assignment; negative values and 0 are stored as given.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference given, null included, which makes getMessage return null afterwards.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the passed ObjectBean itself, not a copy, so later changes made through that reference
     * show up in getObject.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Main payload type. It is static, so it holds no link to an outer ContractorFilesDetailBean
     * and can be built on its own as new ContractorFilesDetailBean.ObjectBean(). Unlike the
     * wrapper, its fields are private and reachable only through the accessors below.
     */
    public static class ObjectBean {

        /**
         * Free text with no length or format check.
         */
        private String address;
        /**
         * Held as a separate String from contacPerson and legalPerson; the bean does not relate
         * these three values or check that they agree.
         */
        private String chargePerson;
        /**
         * Kept as text, so leading zeros, spaces or symbols are stored exactly as given and no
         * number validation happens here.
         */
        private String chargePersonPhone;
        private String contacPerson;
        /**
         * Held as a plain String, like updateTime; the bean never parses or orders these values,
         * so any date handling is up to the caller.
         */
        private String createTime;
        /**
         * creditLevel, creditNo and creditType are independent Strings; setting one neither fills
         * nor clears the others.
         */
        private String creditLevel;
        private String creditNo;
        /**
         * A String with no check on its form; it may be null while creditNo is set, or the other
         * way round.
         */
        private String creditNoUrl;
        private String creditType;
        /**
         * enterId and enterInfoId are ints that default to 0, so an id that was never supplied
         * reads as 0 rather than null.
         */
        private int enterId;
        private int enterInfoId;
        private String enterUserPhone;
        /**
         * Its own id, kept apart from enterId, enterInfoId, loginId and userId; nothing here keeps
         * these consistent with each other or with the ids in the nested beans.
         */
        private int id;
        /**
         * An int rather than a boolean, so values other than 0 and 1 are accepted and kept. Its
         * getter is getIsSubmit, so under the JavaBean naming pattern the property name is
         * isSubmit, matching the field.
         */
        private int isSubmit;
        private String jobEnterName;
        /**
         * The only single nested object in ObjectBean; it groups the three person lists. It stays
         * null until setJobUsers is called.
         */
        private JobUsersBean jobUsers;
        private String legalPerson;
        private String legalPersonNo;
        /**
         * legalPersonUrlA and legalPersonUrlB are set independently, so either can be present
         * without the other.
         */
        private String legalPersonUrlA;
        private String legalPersonUrlB;
        private int loginId;
        private String manageContent;
        /**
         * Any int is accepted; the bean defines no allowed range and does not react to changes.
         */
        private int state;
        private String updateTime;
        private int userId;
        /**
         * Holds whatever list reference the setter received; null until set, which is different
         * from an empty list.
         */
        private List<JobEnterAccidentListBean> jobEnterAccidentList;
        /**
         * Same storage rule as the accident list: the reference is kept as passed, and null means
         * it was never set.
         */
        private List<JobEnterAttrListBean> jobEnterAttrList;

        /**
         * Returns the stored text or null; like every getter in ObjectBean it neither computes nor
         * defaults a value.
         */
        public String getAddress() {
            return address;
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

        /**
         * Returns the raw timestamp text exactly as stored, with no conversion to a date type.
         */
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
         * Returns 0 when never set, which callers cannot tell apart from a real 0 id.
         */
        public int getEnterId() {
            return enterId;
        }

        public int getEnterInfoId() {
            return enterInfoId;
        }

        public String getEnterUserPhone() {
            return enterUserPhone;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the raw int; comparing it with 1 or testing for non-zero is the caller's choice,
         * since the bean does not define true or false.
         */
        public int getIsSubmit() {
            return isSubmit;
        }

        public String getJobEnterName() {
            return jobEnterName;
        }

        /**
         * May return null. Check it before asking for any of the three AdditionalProp lists.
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

        public int getLoginId() {
            return loginId;
        }

        public String getManageContent() {
            return manageContent;
        }

        /**
         * Returns the stored int exactly as set, with no mapping to named states.
         */
        public int getState() {
            return state;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes what this bean holds. Returns null if the list was never set, so loop over it
         * only after a null check.
         */
        public List<JobEnterAccidentListBean> getJobEnterAccidentList() {
            return jobEnterAccidentList;
        }

        /**
         * Same behaviour as the accident list getter: the live stored list or null.
         */
        public List<JobEnterAttrListBean> getJobEnterAttrList() {
            return jobEnterAttrList;
        }

        /**
         * Each setter here does a single assignment with no validation. Passing null clears the
         * value, and the next getter call then returns null.
         */
        public void setAddress(String address) {
            this.address = address;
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

        /**
         * Overwrites the previous id with no check for 0 or negative values.
         */
        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setEnterInfoId(int enterInfoId) {
            this.enterInfoId = enterInfoId;
        }

        public void setEnterUserPhone(String enterUserPhone) {
            this.enterUserPhone = enterUserPhone;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores any int. For example, setIsSubmit(2) is kept and getIsSubmit then returns 2.
         */
        public void setIsSubmit(int isSubmit) {
            this.isSubmit = isSubmit;
        }

        public void setJobEnterName(String jobEnterName) {
            this.jobEnterName = jobEnterName;
        }

        /**
         * Keeps the given JobUsersBean by reference; giving the same instance to two ObjectBeans
         * makes them share one set of person lists.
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

        public void setLoginId(int loginId) {
            this.loginId = loginId;
        }

        public void setManageContent(String manageContent) {
            this.manageContent = manageContent;
        }

        /**
         * No transition rules: any state can follow any other.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * are visible here, and a list passed to two beans is shared between them.
         */
        public void setJobEnterAccidentList(List<JobEnterAccidentListBean> jobEnterAccidentList) {
            this.jobEnterAccidentList = jobEnterAccidentList;
        }

        /**
         * Same reference semantics as setJobEnterAccidentList; passing an empty list gives an
         * empty result from the getter, while passing null gives null.
         */
        public void setJobEnterAttrList(List<JobEnterAttrListBean> jobEnterAttrList) {
            this.jobEnterAttrList = jobEnterAttrList;
        }

        /**
         * Holds three lists whose element types are separate classes with the same fields. Because
         * the types differ, a list of one cannot be assigned to another of the properties without
         * copying each element into the matching type.
         */
        public static class JobUsersBean {
            /**
             * Each of the three list fields is null until its own setter runs; setting one leaves
             * the other two untouched.
             */
            private List<AdditionalProp1Bean> additionalProp1;
            private List<AdditionalProp2Bean> additionalProp2;
            private List<AdditionalProp3Bean> additionalProp3;

            /**
             * Returns the stored list or null; the element type is AdditionalProp1Bean only.
             */
            public List<AdditionalProp1Bean> getAdditionalProp1() {
                return additionalProp1;
            }

            /**
             * Returns the live stored list of AdditionalProp2Bean, or null.
             */
            public List<AdditionalProp2Bean> getAdditionalProp2() {
                return additionalProp2;
            }

            /**
             * Returns the live stored list of AdditionalProp3Bean, or null.
             */
            public List<AdditionalProp3Bean> getAdditionalProp3() {
                return additionalProp3;
            }

            /**
             * The generic parameter enforces the element type at compile time: a List of
             * AdditionalProp2Bean is rejected here even though its fields match.
             */
            public void setAdditionalProp1(List<AdditionalProp1Bean> additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            /**
             * Accepts only a List of AdditionalProp2Bean and keeps the reference as passed.
             */
            public void setAdditionalProp2(List<AdditionalProp2Bean> additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            /**
             * Accepts only a List of AdditionalProp3Bean and keeps the reference as passed.
             */
            public void setAdditionalProp3(List<AdditionalProp3Bean> additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            /**
             * Person record used as the element type of the first list. Each instance can carry
             * its own list of certificate records through certList, whose type is nested inside
             * this class.
             */
            public static class AdditionalProp1Bean {

                private String createTime;
                private String duty;
                private int enterId;
                private String entryTime;
                /**
                 * hasCert and hasInsure are Strings, not booleans. The bean does not tie hasCert
                 * to certList, so one can be filled while the other is null or empty and nothing
                 * reconciles them.
                 */
                private String hasCert;
                private String hasInsure;
                /**
                 * id, enterId, jobEnterId, jobUserId, loginId, recordId and userRecordId are
                 * separate ints that default to 0. No method checks them against each other or
                 * against the ids in ObjectBean.
                 */
                private int id;
                /**
                 * Stored as text, so leading zeros and letters are kept, which an int field would
                 * drop or reject.
                 */
                private String idNo;
                private int jobEnterId;
                private String jobNo;
                private int jobUserId;
                private int loginId;
                private String major;
                private String nation;
                private String orgName;
                private String otherOrg;
                private String phone;
                private String place;
                private String post;
                private int recordId;
                private String recordSchooling;
                private String sex;
                /**
                 * status, type, userKind and userType are separate free-text Strings with no fixed
                 * set of values.
                 */
                private String status;
                private String type;
                private String updateTime;
                private String userKind;
                private String userName;
                private int userRecordId;
                private String userType;
                /**
                 * Certificates for this one person, kept as the list reference passed in; null
                 * until set.
                 */
                private List<CertListBean> certList;

                /**
                 * Getters in this class return fields unchanged; text comes back exactly as stored
                 * and ids as ints.
                 */
                public String getCreateTime() {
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

                /**
                 * Returns the text as stored; testing whether it means yes or no is left to the
                 * caller.
                 */
                public String getHasCert() {
                    return hasCert;
                }

                public String getHasInsure() {
                    return hasInsure;
                }

                public int getId() {
                    return id;
                }

                /**
                 * Returns the stored text untouched, so any formatting from the source survives.
                 */
                public String getIdNo() {
                    return idNo;
                }

                public int getJobEnterId() {
                    return jobEnterId;
                }

                public String getJobNo() {
                    return jobNo;
                }

                public int getJobUserId() {
                    return jobUserId;
                }

                public int getLoginId() {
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

                public String getPost() {
                    return post;
                }

                public int getRecordId() {
                    return recordId;
                }

                public String getRecordSchooling() {
                    return recordSchooling;
                }

                public String getSex() {
                    return sex;
                }

                public String getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUserKind() {
                    return userKind;
                }

                public String getUserName() {
                    return userName;
                }

                public int getUserRecordId() {
                    return userRecordId;
                }

                public String getUserType() {
                    return userType;
                }

                /**
                 * Returns the live certificate list or null; changes through the result act on
                 * this person's stored list.
                 */
                public List<CertListBean> getCertList() {
                    return certList;
                }

                /**
                 * Setters assign directly; there is no rule that one must be called before
                 * another.
                 */
                public void setCreateTime(String createTime) {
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

                /**
                 * Stores any text, null included, and leaves certList unchanged.
                 */
                public void setHasCert(String hasCert) {
                    this.hasCert = hasCert;
                }

                public void setHasInsure(String hasInsure) {
                    this.hasInsure = hasInsure;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * No format or checksum check is made on the value.
                 */
                public void setIdNo(String idNo) {
                    this.idNo = idNo;
                }

                public void setJobEnterId(int jobEnterId) {
                    this.jobEnterId = jobEnterId;
                }

                public void setJobNo(String jobNo) {
                    this.jobNo = jobNo;
                }

                public void setJobUserId(int jobUserId) {
                    this.jobUserId = jobUserId;
                }

                public void setLoginId(int loginId) {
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

                public void setPost(String post) {
                    this.post = post;
                }

                public void setRecordId(int recordId) {
                    this.recordId = recordId;
                }

                public void setRecordSchooling(String recordSchooling) {
                    this.recordSchooling = recordSchooling;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserKind(String userKind) {
                    this.userKind = userKind;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserRecordId(int userRecordId) {
                    this.userRecordId = userRecordId;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                /**
                 * Keeps the reference; the element type is this class's own CertListBean and no
                 * other.
                 */
                public void setCertList(List<CertListBean> certList) {
                    this.certList = certList;
                }

                /**
                 * Certificate record nested in AdditionalProp1Bean. Its full type is
                 * ContractorFilesDetailBean.ObjectBean.JobUsersBean.AdditionalProp1Bean.CertListBean.
                 * It is distinct from the CertListBean classes in the other two person beans,
                 * despite sharing the simple name, so references must use this qualified path.
                 */
                public static class CertListBean {

                    /**
                     * certLevel, certName and certNo are free text with no link to one another
                     * enforced here.
                     */
                    private String certLevel;
                    private String certName;
                    private String certNo;
                    /**
                     * A plain String; the bean does not load or check what it points to.
                     */
                    private String certPhoto;
                    /**
                     * An int with no defined range; 0 is both the default and a value a caller can
                     * set.
                     */
                    private int certState;
                    private String createTime;
                    /**
                     * enterId, id, jobEnterId, jobUserId, recordId and userRecordId copy no value
                     * from the enclosing person record; each must be set on its own.
                     */
                    private int enterId;
                    private int id;
                    private int jobEnterId;
                    private int jobUserId;
                    private int recordId;
                    private String updateTime;
                    private int userRecordId;
                    /**
                     * Kept as text; nothing here compares it with the current time, so checking
                     * expiry is up to the caller.
                     */
                    private String validTime;

                    /**
                     * Returns the stored text or null.
                     */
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
                     * Returns the raw int as set, 0 when never assigned.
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

                    /**
                     * Returns this certificate's own jobUserId, which may differ from the parent
                     * person's jobUserId since nothing keeps them equal.
                     */
                    public int getJobUserId() {
                        return jobUserId;
                    }

                    public int getRecordId() {
                        return recordId;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public int getUserRecordId() {
                        return userRecordId;
                    }

                    /**
                     * Returns the expiry text unchanged and unparsed.
                     */
                    public String getValidTime() {
                        return validTime;
                    }

                    /**
                     * Direct assignment, no trimming or checks.
                     */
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
                     * Any int is stored; for example setCertState(-1) leaves getCertState
                     * returning -1.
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

                    public void setJobUserId(int jobUserId) {
                        this.jobUserId = jobUserId;
                    }

                    public void setRecordId(int recordId) {
                        this.recordId = recordId;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUserRecordId(int userRecordId) {
                        this.userRecordId = userRecordId;
                    }

                    /**
                     * Stores the text as given; a later call replaces it.
                     */
                    public void setValidTime(String validTime) {
                        this.validTime = validTime;
                    }
                }
            }

            /**
             * Element type of the second list. Its fields and accessors match AdditionalProp1Bean
             * name for name, but it is a separate type, so a field change here must be repeated in
             * the other two person beans to keep them aligned.
             */
            public static class AdditionalProp2Bean {

                /**
                 * createTime and updateTime are text, handled the same way as in the other
                 * records.
                 */
                private String createTime;
                private String duty;
                private int enterId;
                private String entryTime;
                /**
                 * Same String-typed flags as the first person type; no link to certList is
                 * enforced.
                 */
                private String hasCert;
                private String hasInsure;
                /**
                 * Ids default to 0, and none is checked against ObjectBean or the other lists.
                 */
                private int id;
                private String idNo;
                private int jobEnterId;
                private String jobNo;
                private int jobUserId;
                private int loginId;
                private String major;
                private String nation;
                private String orgName;
                private String otherOrg;
                private String phone;
                private String place;
                private String post;
                private int recordId;
                private String recordSchooling;
                private String sex;
                private String status;
                private String type;
                private String updateTime;
                private String userKind;
                private String userName;
                private int userRecordId;
                private String userType;
                /**
                 * Holds this class's own CertListBean type, not the one from AdditionalProp1Bean.
                 */
                private List<CertListBean> certList;

                /**
                 * Getters return each field as stored.
                 */
                public String getCreateTime() {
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

                /**
                 * Returns the flag text as stored.
                 */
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

                public int getJobUserId() {
                    return jobUserId;
                }

                public int getLoginId() {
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

                public String getPost() {
                    return post;
                }

                public int getRecordId() {
                    return recordId;
                }

                public String getRecordSchooling() {
                    return recordSchooling;
                }

                public String getSex() {
                    return sex;
                }

                public String getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUserKind() {
                    return userKind;
                }

                public String getUserName() {
                    return userName;
                }

                public int getUserRecordId() {
                    return userRecordId;
                }

                public String getUserType() {
                    return userType;
                }

                /**
                 * Returns the live list or null.
                 */
                public List<CertListBean> getCertList() {
                    return certList;
                }

                /**
                 * Setters here only assign; null clears reference fields.
                 */
                public void setCreateTime(String createTime) {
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

                public void setJobUserId(int jobUserId) {
                    this.jobUserId = jobUserId;
                }

                public void setLoginId(int loginId) {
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

                public void setPost(String post) {
                    this.post = post;
                }

                public void setRecordId(int recordId) {
                    this.recordId = recordId;
                }

                public void setRecordSchooling(String recordSchooling) {
                    this.recordSchooling = recordSchooling;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserKind(String userKind) {
                    this.userKind = userKind;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserRecordId(int userRecordId) {
                    this.userRecordId = userRecordId;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                /**
                 * The parameter type is AdditionalProp2Bean.CertListBean, so a list built with the
                 * first person type's certificate class does not compile here.
                 */
                public void setCertList(List<CertListBean> certList) {
                    this.certList = certList;
                }

                /**
                 * Certificate record owned by AdditionalProp2Bean; fields match the other
                 * CertListBean classes, but the type is distinct.
                 */
                public static class CertListBean {

                    private String certLevel;
                    private String certName;
                    private String certNo;
                    private String certPhoto;
                    /**
                     * An int with no range enforced.
                     */
                    private int certState;
                    private String createTime;
                    private int enterId;
                    private int id;
                    private int jobEnterId;
                    private int jobUserId;
                    private int recordId;
                    private String updateTime;
                    private int userRecordId;
                    /**
                     * Expiry kept as unparsed text.
                     */
                    private String validTime;

                    /**
                     * Returns stored values unchanged.
                     */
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
                     * Returns 0 when never set.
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

                    public int getJobUserId() {
                        return jobUserId;
                    }

                    public int getRecordId() {
                        return recordId;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public int getUserRecordId() {
                        return userRecordId;
                    }

                    public String getValidTime() {
                        return validTime;
                    }

                    /**
                     * Each setter overwrites one field and touches nothing else.
                     */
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

                    public void setJobUserId(int jobUserId) {
                        this.jobUserId = jobUserId;
                    }

                    public void setRecordId(int recordId) {
                        this.recordId = recordId;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUserRecordId(int userRecordId) {
                        this.userRecordId = userRecordId;
                    }

                    /**
                     * Last setter of this certificate type; like the others it stores the value as
                     * given.
                     */
                    public void setValidTime(String validTime) {
                        this.validTime = validTime;
                    }
                }
            }

            /**
             * Element type of the third list, with the same fields as the first two person beans
             * but a type of its own; only its own list property accepts it.
             */
            public static class AdditionalProp3Bean {

                private String createTime;
                private String duty;
                private int enterId;
                private String entryTime;
                /**
                 * hasCert and hasInsure again hold free text with no tie to certList.
                 */
                private String hasCert;
                private String hasInsure;
                private int id;
                /**
                 * Text, so the stored form is kept exactly as given.
                 */
                private String idNo;
                private int jobEnterId;
                private String jobNo;
                private int jobUserId;
                private int loginId;
                private String major;
                private String nation;
                private String orgName;
                private String otherOrg;
                private String phone;
                private String place;
                private String post;
                private int recordId;
                private String recordSchooling;
                private String sex;
                private String status;
                private String type;
                private String updateTime;
                private String userKind;
                private String userName;
                private int userRecordId;
                private String userType;
                /**
                 * List of this class's own CertListBean; null until set.
                 */
                private List<CertListBean> certList;

                /**
                 * Getters return fields unchanged.
                 */
                public String getCreateTime() {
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

                public int getJobUserId() {
                    return jobUserId;
                }

                public int getLoginId() {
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

                public String getPost() {
                    return post;
                }

                public int getRecordId() {
                    return recordId;
                }

                public String getRecordSchooling() {
                    return recordSchooling;
                }

                public String getSex() {
                    return sex;
                }

                public String getStatus() {
                    return status;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUserKind() {
                    return userKind;
                }

                public String getUserName() {
                    return userName;
                }

                public int getUserRecordId() {
                    return userRecordId;
                }

                public String getUserType() {
                    return userType;
                }

                /**
                 * Returns the stored list itself or null, so mutation through the result affects
                 * this record.
                 */
                public List<CertListBean> getCertList() {
                    return certList;
                }

                /**
                 * Direct assignments with no validation.
                 */
                public void setCreateTime(String createTime) {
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

                public void setJobUserId(int jobUserId) {
                    this.jobUserId = jobUserId;
                }

                public void setLoginId(int loginId) {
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

                public void setPost(String post) {
                    this.post = post;
                }

                public void setRecordId(int recordId) {
                    this.recordId = recordId;
                }

                public void setRecordSchooling(String recordSchooling) {
                    this.recordSchooling = recordSchooling;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserKind(String userKind) {
                    this.userKind = userKind;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserRecordId(int userRecordId) {
                    this.userRecordId = userRecordId;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                /**
                 * Accepts only AdditionalProp3Bean.CertListBean elements.
                 */
                public void setCertList(List<CertListBean> certList) {
                    this.certList = certList;
                }

                /**
                 * Certificate record nested in AdditionalProp3Bean; a separate type from the other
                 * two CertListBean classes.
                 */
                public static class CertListBean {

                    private String certLevel;
                    private String certName;
                    private String certNo;
                    private String certPhoto;
                    /**
                     * Int state with no defined range.
                     */
                    private int certState;
                    private String createTime;
                    private int enterId;
                    private int id;
                    private int jobEnterId;
                    private int jobUserId;
                    private int recordId;
                    private String updateTime;
                    private int userRecordId;
                    /**
                     * Expiry as text, not compared with any date here.
                     */
                    private String validTime;

                    /**
                     * Getters return values as stored.
                     */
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

                    public int getJobUserId() {
                        return jobUserId;
                    }

                    public int getRecordId() {
                        return recordId;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public int getUserRecordId() {
                        return userRecordId;
                    }

                    public String getValidTime() {
                        return validTime;
                    }

                    /**
                     * Setters overwrite a single field each.
                     */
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

                    public void setJobUserId(int jobUserId) {
                        this.jobUserId = jobUserId;
                    }

                    public void setRecordId(int recordId) {
                        this.recordId = recordId;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUserRecordId(int userRecordId) {
                        this.userRecordId = userRecordId;
                    }

                    /**
                     * Stores the text unchanged.
                     */
                    public void setValidTime(String validTime) {
                        this.validTime = validTime;
                    }
                }
            }
        }

        /**
         * One entry of ObjectBean's accident list. Most of its values are text and the rest are
         * ints. It holds no list or reference to another bean, so each entry stands alone.
         */
        public static class JobEnterAccidentListBean {

            /**
             * accidentAddress, accidentLevel, accidentReason and accidentType are free-text
             * Strings; the bean fixes no set of values for any of them.
             */
            private String accidentAddress;
            private String accidentLevel;
            private String accidentReason;
            private String accidentType;
            private String createTime;
            /**
             * deathPerson and hurtPerson are Strings, so any arithmetic on them needs parsing by
             * the caller, and parsing fails on non-digit text.
             */
            private String deathPerson;
            /**
             * enterId, id, jobEnterId and recordId default to 0; no method links them to the
             * ObjectBean that holds this entry.
             */
            private int enterId;
            private String hurtPerson;
            private int id;
            private int jobEnterId;
            /**
             * Free text, stored as given.
             */
            private String processing;
            /**
             * Also a String, so no numeric range or unit is enforced.
             */
            private String propertyLose;
            private int recordId;
            /**
             * reportFileName and reportFileUrl are set independently; either can be null while the
             * other is filled.
             */
            private String reportFileName;
            private String reportFileUrl;
            private String updateTime;

            /**
             * Getters return stored values with no defaults applied.
             */
            public String getAccidentAddress() {
                return accidentAddress;
            }

            public String getAccidentLevel() {
                return accidentLevel;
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
             * Returns the raw text; 0 and an empty value are not distinguished or normalised here.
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

            public int getRecordId() {
                return recordId;
            }

            public String getReportFileName() {
                return reportFileName;
            }

            /**
             * Returns the stored String without checking its form.
             */
            public String getReportFileUrl() {
                return reportFileUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Setters assign one field each, with no cross-field checks.
             */
            public void setAccidentAddress(String accidentAddress) {
                this.accidentAddress = accidentAddress;
            }

            public void setAccidentLevel(String accidentLevel) {
                this.accidentLevel = accidentLevel;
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

            /**
             * Accepts any text, null included.
             */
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

            public void setPropertyLose(String propertyLose) {
                this.propertyLose = propertyLose;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setReportFileName(String reportFileName) {
                this.reportFileName = reportFileName;
            }

            /**
             * Stores the text as given; reportFileName is left untouched.
             */
            public void setReportFileUrl(String reportFileUrl) {
                this.reportFileUrl = reportFileUrl;
            }

            /**
             * Overwrites the previous value; the bean does not stamp the time itself.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One entry of ObjectBean's attribute list. It pairs a code and content with file details,
         * holds no nested types and has nothing that ties entries together.
         */
        public static class JobEnterAttrListBean {

            /**
             * Free text; nothing here checks that codes are unique across the list, so two entries
             * may carry the same code.
             */
            private String attrCode;
            /**
             * Stored without length or format limits.
             */
            private String attrContent;
            /**
             * attrFileName, attrFileType and attrFileUrl are separate Strings, and the type is not
             * derived from the name or the URL.
             */
            private String attrFileName;
            private String attrFileType;
            private String attrFileUrl;
            private String createTime;
            /**
             * enterId, id, jobEnterId and recordId are ints that default to 0 when never set.
             */
            private int enterId;
            private int id;
            private int jobEnterId;
            private int recordId;
            private String updateTime;

            /**
             * Returns the stored code or null.
             */
            public String getAttrCode() {
                return attrCode;
            }

            public String getAttrContent() {
                return attrContent;
            }

            public String getAttrFileName() {
                return attrFileName;
            }

            /**
             * Returns the type text exactly as stored, with no inference from attrFileName.
             */
            public String getAttrFileType() {
                return attrFileType;
            }

            /**
             * Returns the stored String; the bean does not fetch or check it.
             */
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

            public int getRecordId() {
                return recordId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Setters assign directly; order of calls does not matter.
             */
            public void setAttrCode(String attrCode) {
                this.attrCode = attrCode;
            }

            public void setAttrContent(String attrContent) {
                this.attrContent = attrContent;
            }

            public void setAttrFileName(String attrFileName) {
                this.attrFileName = attrFileName;
            }

            public void setAttrFileType(String attrFileType) {
                this.attrFileType = attrFileType;
            }

            /**
             * Stores the text without checking its form; the name and type fields are not updated
             * with it.
             */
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

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            /**
             * Final setter of the file; like every setter here it replaces the stored value and
             * returns nothing.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}

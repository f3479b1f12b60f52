/*
 * Models a payload envelope that pairs a numeric code and a message with one object holding a
 * device record. ObjectBean carries the record's scalar attributes, and three nested list classes
 * carry its check records, documents and tags. No method computes, validates or converts anything:
 * every getter returns its field and every setter assigns its argument, so values pass through
 * unchanged in both directions, including list and object references. Unset fields keep Java
 * defaults (0 for int, null for String, List and ObjectBean), and no order of calls is required.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Nothing here interprets the code, so whether 0 or any other value means success is decided
 * outside this class.
 */
public class SpecialDeviceInformationBean {

    /**
     * These three fields are public, unlike every field of the nested classes, so callers can read
     * or assign them directly. Because the setters only assign, both routes leave the envelope in
     * the same state.
     */
    public int code;
    public String message;
    /**
     * Null until assigned. getObject hands back that null as is, so a caller must check it before
     * reading any ObjectBean member.
     */
    public ObjectBean object;

    /**
     * Returns 0 both when the code was never set and when 0 was set explicitly; this class cannot
     * tell the two cases apart.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored ObjectBean reference itself, so changes made through it are seen by every
     * holder of this envelope.
     */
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
     * Keeps the given reference without copying. An ObjectBean obtained earlier through getObject
     * is not affected when it is replaced, and null is accepted.
     */
    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static nested, so it can be created without an enclosing envelope. Since setObject keeps
     * only a reference, one instance can sit in several envelopes at once.
     */
    public static class ObjectBean {

        /**
         * The asset values are Strings, so no numeric parsing or check takes place: "12.5", an
         * empty string and non-numeric text are all stored and returned alike.
         */
        private String assetValue;
        /**
         * assetsMan is an int and assetsManName a String. Nothing keeps the pair consistent, so
         * setting one leaves the other unchanged, and the same holds for
         * useBehavior/useBehaviorName and usingDept/usingDeptName.
         */
        private int assetsMan;
        private String assetsManName;
        private String breed;
        private String breedParentCode;
        /**
         * Both check dates are plain Strings that are never parsed. Nothing relates checkDateNext
         * to checkDateLast and checkPeriod, so a last date plus a period of 12 yields no computed
         * next date; each getter returns only what was set.
         */
        private String checkDateLast;
        private String checkDateNext;
        /**
         * Any int is accepted, including 0 and negative values, because the setter applies no
         * range check.
         */
        private int checkPeriod;
        private String classify;
        private String classifyCode;
        private String createTime;
        private String devName;
        private String deviceState;
        private String directorUserName;
        /**
         * Stored as a bare int with no constants or checks in this class, so the class itself
         * places no limit on its values.
         */
        private int dtype;
        private String emergencyPlan;
        private int enterId;
        /**
         * Like unInspICnt and warnCount, this counter is only stored. Nothing here increments it
         * or keeps it non-negative, and an unset counter reads 0.
         */
        private int excepInspCnt;
        /**
         * Reads 0 until set. The document and tag elements carry their own deviceId, and nothing
         * here ties that value to this one.
         */
        private int id;
        private String initialAssetValue;
        private String installAddress;
        /**
         * Held as an int rather than a boolean, so any int value is kept as given; code that reads
         * it decides which values count as deleted.
         */
        private int isDeleted;
        private String kind;
        private String kindCode;
        private String mainPersion;
        private String maintenancezDept;
        private String manufacturer;
        private String meetterUserName;
        private String numOfProd;
        private String officerUserName;
        private String operateMan;
        private String operateManName;
        private String ownerDept;
        private String ownerUser;
        private String ownerUserPhone;
        /**
         * A single String; no splitting into separate entries happens here.
         */
        private String pics;
        private String position;
        private String positionTxt;
        private String purchaseTime;
        private String qrcode;
        private String regCode;
        private String regulTerritory;
        private String remark;
        private String rentCompany;
        private String repairGroup;
        private String repairGroupName;
        private String requireTime;
        private String riskLevel;
        private String safetyResponsiLetter;
        private String serviceLife;
        private String specifications;
        private String supplier;
        /**
         * tagId is a String here, while TsbDeviceTagListBean holds tagId as an int, so comparing
         * the two requires converting one side.
         */
        private String tagId;
        private String tagName;
        private String typeName;
        private int unInspICnt;
        private String unmInUnit;
        private int useBehavior;
        private String useBehaviorName;
        private String useCompany;
        private String useDept;
        /**
         * usingDept (int) and useDept (String) are separate fields; setting one never fills in or
         * changes the other.
         */
        private int usingDept;
        private String usingDeptName;
        private int warnCount;
        /**
         * All three lists stay null until set, with no empty default, so iterating a getter's
         * result without a null check throws NullPointerException.
         */
        private List<TsbCheckRecordListBean> tsbCheckRecordList;
        private List<TsbDeviceDocListBean> tsbDeviceDocList;
        private List<TsbDeviceTagListBean> tsbDeviceTagList;

        public String getAssetValue() {
            return assetValue;
        }

        public int getAssetsMan() {
            return assetsMan;
        }

        public String getAssetsManName() {
            return assetsManName;
        }

        public String getBreed() {
            return breed;
        }

        public String getBreedParentCode() {
            return breedParentCode;
        }

        public String getCheckDateLast() {
            return checkDateLast;
        }

        public String getCheckDateNext() {
            return checkDateNext;
        }

        public int getCheckPeriod() {
            return checkPeriod;
        }

        public String getClassify() {
            return classify;
        }

        public String getClassifyCode() {
            return classifyCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDevName() {
            return devName;
        }

        public String getDeviceState() {
            return deviceState;
        }

        public String getDirectorUserName() {
            return directorUserName;
        }

        public int getDtype() {
            return dtype;
        }

        public String getEmergencyPlan() {
            return emergencyPlan;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getExcepInspCnt() {
            return excepInspCnt;
        }

        public int getId() {
            return id;
        }

        public String getInitialAssetValue() {
            return initialAssetValue;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        /**
         * Returns the raw int with no mapping to true or false.
         */
        public int getIsDeleted() {
            return isDeleted;
        }

        public String getKind() {
            return kind;
        }

        public String getKindCode() {
            return kindCode;
        }

        public String getMainPersion() {
            return mainPersion;
        }

        public String getMaintenancezDept() {
            return maintenancezDept;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getMeetterUserName() {
            return meetterUserName;
        }

        public String getNumOfProd() {
            return numOfProd;
        }

        public String getOfficerUserName() {
            return officerUserName;
        }

        public String getOperateMan() {
            return operateMan;
        }

        public String getOperateManName() {
            return operateManName;
        }

        public String getOwnerDept() {
            return ownerDept;
        }

        public String getOwnerUser() {
            return ownerUser;
        }

        public String getOwnerUserPhone() {
            return ownerUserPhone;
        }

        public String getPics() {
            return pics;
        }

        public String getPosition() {
            return position;
        }

        public String getPositionTxt() {
            return positionTxt;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getRegCode() {
            return regCode;
        }

        public String getRegulTerritory() {
            return regulTerritory;
        }

        public String getRemark() {
            return remark;
        }

        public String getRentCompany() {
            return rentCompany;
        }

        public String getRepairGroup() {
            return repairGroup;
        }

        public String getRepairGroupName() {
            return repairGroupName;
        }

        public String getRequireTime() {
            return requireTime;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public String getSafetyResponsiLetter() {
            return safetyResponsiLetter;
        }

        public String getServiceLife() {
            return serviceLife;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getUnInspICnt() {
            return unInspICnt;
        }

        public String getUnmInUnit() {
            return unmInUnit;
        }

        public int getUseBehavior() {
            return useBehavior;
        }

        public String getUseBehaviorName() {
            return useBehaviorName;
        }

        public String getUseCompany() {
            return useCompany;
        }

        public String getUseDept() {
            return useDept;
        }

        public int getUsingDept() {
            return usingDept;
        }

        public String getUsingDeptName() {
            return usingDeptName;
        }

        public int getWarnCount() {
            return warnCount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through it
         * changes this bean's contents.
         */
        public List<TsbCheckRecordListBean> getTsbCheckRecordList() {
            return tsbCheckRecordList;
        }

        public List<TsbDeviceDocListBean> getTsbDeviceDocList() {
            return tsbDeviceDocList;
        }

        public List<TsbDeviceTagListBean> getTsbDeviceTagList() {
            return tsbDeviceTagList;
        }

        public void setAssetValue(String assetValue) {
            this.assetValue = assetValue;
        }

        public void setAssetsMan(int assetsMan) {
            this.assetsMan = assetsMan;
        }

        public void setAssetsManName(String assetsManName) {
            this.assetsManName = assetsManName;
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }

        public void setBreedParentCode(String breedParentCode) {
            this.breedParentCode = breedParentCode;
        }

        /**
         * Accepts any String, including null or empty. There is no format check, so malformed date
         * text is returned exactly as stored.
         */
        public void setCheckDateLast(String checkDateLast) {
            this.checkDateLast = checkDateLast;
        }

        public void setCheckDateNext(String checkDateNext) {
            this.checkDateNext = checkDateNext;
        }

        /**
         * Changing the period does not recompute checkDateNext; the two fields are independent.
         */
        public void setCheckPeriod(int checkPeriod) {
            this.checkPeriod = checkPeriod;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setDeviceState(String deviceState) {
            this.deviceState = deviceState;
        }

        public void setDirectorUserName(String directorUserName) {
            this.directorUserName = directorUserName;
        }

        public void setDtype(int dtype) {
            this.dtype = dtype;
        }

        public void setEmergencyPlan(String emergencyPlan) {
            this.emergencyPlan = emergencyPlan;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setExcepInspCnt(int excepInspCnt) {
            this.excepInspCnt = excepInspCnt;
        }

        /**
         * The new id is not pushed to the deviceId of any document or tag element.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setInitialAssetValue(String initialAssetValue) {
            this.initialAssetValue = initialAssetValue;
        }

        public void setInstallAddress(String installAddress) {
            this.installAddress = installAddress;
        }

        /**
         * No normalisation happens: a value of 2 stays 2 and is not folded to 0 or 1.
         */
        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setKindCode(String kindCode) {
            this.kindCode = kindCode;
        }

        public void setMainPersion(String mainPersion) {
            this.mainPersion = mainPersion;
        }

        public void setMaintenancezDept(String maintenancezDept) {
            this.maintenancezDept = maintenancezDept;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setMeetterUserName(String meetterUserName) {
            this.meetterUserName = meetterUserName;
        }

        public void setNumOfProd(String numOfProd) {
            this.numOfProd = numOfProd;
        }

        public void setOfficerUserName(String officerUserName) {
            this.officerUserName = officerUserName;
        }

        public void setOperateMan(String operateMan) {
            this.operateMan = operateMan;
        }

        public void setOperateManName(String operateManName) {
            this.operateManName = operateManName;
        }

        public void setOwnerDept(String ownerDept) {
            this.ownerDept = ownerDept;
        }

        public void setOwnerUser(String ownerUser) {
            this.ownerUser = ownerUser;
        }

        public void setOwnerUserPhone(String ownerUserPhone) {
            this.ownerUserPhone = ownerUserPhone;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPositionTxt(String positionTxt) {
            this.positionTxt = positionTxt;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setRegCode(String regCode) {
            this.regCode = regCode;
        }

        public void setRegulTerritory(String regulTerritory) {
            this.regulTerritory = regulTerritory;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRentCompany(String rentCompany) {
            this.rentCompany = rentCompany;
        }

        public void setRepairGroup(String repairGroup) {
            this.repairGroup = repairGroup;
        }

        public void setRepairGroupName(String repairGroupName) {
            this.repairGroupName = repairGroupName;
        }

        public void setRequireTime(String requireTime) {
            this.requireTime = requireTime;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setSafetyResponsiLetter(String safetyResponsiLetter) {
            this.safetyResponsiLetter = safetyResponsiLetter;
        }

        public void setServiceLife(String serviceLife) {
            this.serviceLife = serviceLife;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        /**
         * Updates only this String. tagName and the elements of tsbDeviceTagList keep their
         * previous values.
         */
        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUnInspICnt(int unInspICnt) {
            this.unInspICnt = unInspICnt;
        }

        public void setUnmInUnit(String unmInUnit) {
            this.unmInUnit = unmInUnit;
        }

        public void setUseBehavior(int useBehavior) {
            this.useBehavior = useBehavior;
        }

        public void setUseBehaviorName(String useBehaviorName) {
            this.useBehaviorName = useBehaviorName;
        }

        public void setUseCompany(String useCompany) {
            this.useCompany = useCompany;
        }

        public void setUseDept(String useDept) {
            this.useDept = useDept;
        }

        public void setUsingDept(int usingDept) {
            this.usingDept = usingDept;
        }

        public void setUsingDeptName(String usingDeptName) {
            this.usingDeptName = usingDeptName;
        }

        public void setWarnCount(int warnCount) {
            this.warnCount = warnCount;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here. Passing null makes the getter return null again.
         */
        public void setTsbCheckRecordList(List<TsbCheckRecordListBean> tsbCheckRecordList) {
            this.tsbCheckRecordList = tsbCheckRecordList;
        }

        public void setTsbDeviceDocList(List<TsbDeviceDocListBean> tsbDeviceDocList) {
            this.tsbDeviceDocList = tsbDeviceDocList;
        }

        public void setTsbDeviceTagList(List<TsbDeviceTagListBean> tsbDeviceTagList) {
            this.tsbDeviceTagList = tsbDeviceTagList;
        }

        /**
         * One element of the check record list. It holds checkDateNext, createTime, enterId and
         * id, names also used by the enclosing record, but in separate storage, so setting one
         * never changes the other.
         */
        public static class TsbCheckRecordListBean {

            private String checkDate;
            private String checkDateNext;
            private String createTime;
            private int enterId;
            private String enterName;
            private int id;
            /**
             * Free text with no fixed set of values enforced here.
             */
            private String result;
            /**
             * Stored as given, with no check against the enclosing record or its id.
             */
            private int sbid;

            public String getCheckDate() {
                return checkDate;
            }

            public String getCheckDateNext() {
                return checkDateNext;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterId() {
                return enterId;
            }

            public String getEnterName() {
                return enterName;
            }

            public int getId() {
                return id;
            }

            public String getResult() {
                return result;
            }

            public int getSbid() {
                return sbid;
            }

            /**
             * The check date and next date are independent Strings; setting checkDate does not
             * derive checkDateNext.
             */
            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            public void setCheckDateNext(String checkDateNext) {
                this.checkDateNext = checkDateNext;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setSbid(int sbid) {
                this.sbid = sbid;
            }
        }

        /**
         * One entry of the document list. Its fields are plain values with no link back to the
         * enclosing record beyond what deviceId is set to.
         */
        public static class TsbDeviceDocListBean {

            private String createTime;
            /**
             * Reads 0 until set and is never compared with the enclosing record's id.
             */
            private int deviceId;
            private String docName;
            /**
             * docPath is kept as a String and is not resolved, opened or checked as a path here.
             */
            private String docPath;
            /**
             * Free text; no set of document types is enforced.
             */
            private String docType;
            private int enterId;
            private int id;

            public String getCreateTime() {
                return createTime;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getDocName() {
                return docName;
            }

            public String getDocPath() {
                return docPath;
            }

            public String getDocType() {
                return docType;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }

            /**
             * Stores the path text unchanged, including null or an empty string.
             */
            public void setDocPath(String docPath) {
                this.docPath = docPath;
            }

            public void setDocType(String docType) {
                this.docType = docType;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * One entry of the tag list. Here tagId is an int, while the enclosing record keeps its
         * own tagId as a String next to a separate tagName.
         */
        public static class TsbDeviceTagListBean {

            private int deviceId;
            private int enterId;
            private int id;
            /**
             * An unset tagId reads 0, which this class does not distinguish from a real tag
             * numbered 0.
             */
            private int tagId;
            private String tagName;

            public int getDeviceId() {
                return deviceId;
            }

            public int getEnterId() {
                return enterId;
            }

            public int getId() {
                return id;
            }

            public int getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            /**
             * Assigns only this element's deviceId; the enclosing record and the other elements
             * are untouched.
             */
            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}

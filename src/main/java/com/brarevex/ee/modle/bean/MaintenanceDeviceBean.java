/*
 * Holds one response envelope with a numeric code, a message and a single object carrying a type,
 * a device record and a list of repair trouble points. The device record, DeviceVOBean, is a flat
 * set of String and int properties plus four lists of nested rows for trouble points, documents,
 * check records and tags. Every accessor in the file reads or writes exactly one field, so no
 * value is parsed, validated, copied or derived from another. Dates, amounts and codes stay as the
 * raw Strings stored into them. Unset fields keep Java defaults: 0 for int and null for String,
 * object and list references.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The envelope's fields are public as well as having accessors, so callers may assign them
 * directly and skip the setters; since the setters only assign, both paths give the same result.
 */
public class MaintenanceDeviceBean {

    /**
     * A primitive int, so a response that never sets it reads as 0, the same as an explicit 0.
     */
    public int code;
    public String message;
    /**
     * A single ObjectBean here, unlike MaintenancePeopleBean whose object field is a list; it
     * stays null until set, so callers must check it before reaching into deviceVO.
     */
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Nested static class, so it can be created without an envelope; its state is private and
     * reachable only through the accessors below.
     */
    public static class ObjectBean {
        /**
         * Defaults to 0 when unset; no code here limits its range or maps it to anything.
         */
        private int type;
        /**
         * assetValue :
         * assetsMan : 0
         * assetsManName :
         * breed :
         * breedParentCode :
         * checkDateLast :
         * checkDateNext :
         * checkPeriod : 0
         * classify :
         * classifyCode :
         * createTime :
         * devName :
         * deviceRepairTroublePointList : []
         * deviceState :
         * directorUserName :
         * dtype : 0
         * emergencyPlan :
         * enterId : 0
         * excepInspCnt : 0
         * id : 0
         * initialAssetValue :
         * installAddress :
         * isDeleted : 0
         * kind :
         * kindCode :
         * mainPersion :
         * maintenancezDept :
         * managerType :
         * manufacturer :
         * meetterUserName :
         * numOfProd :
         * officerUserName :
         * operateMan :
         * operateManName :
         * ownerDept :
         * ownerUser :
         * ownerUserPhone :
         * pics :
         * position :
         * positionTxt :
         * purchaseTime :
         * qrcode :
         * regCode :
         * regulTerritory :
         * remark :
         * rentCompany :
         * rentContract :
         * repairGroup :
         * repairGroupName :
         * requireTime :
         * riskLevel :
         * safetyResponsiLetter :
         * serviceLife :
         * specifications :
         * state :
         * supplier :
         * tagId :
         * tagName :
         * tsbCheckRecordList : []
         * tsbDeviceDocList : []
         * tsbDeviceTagList : []
         * typeName :
         * unInspICnt : 0
         * unmInUnit :
         * useBehavior : 0
         * useBehaviorName :
         * useCompany :
         * useDept :
         * usingDept : 0
         * usingDeptName :
         */

        private DeviceVOBean deviceVO;
        /**
         * Declared as the concrete ArrayList and kept apart from the List field of the same name
         * inside DeviceVOBean: setting one leaves the other untouched, so the two can hold
         * different contents.
         */
        private ArrayList<DeviceRepairTroublePointListBean> deviceRepairTroublePointList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DeviceVOBean getDeviceVO() {
            return deviceVO;
        }

        public void setDeviceVO(DeviceVOBean deviceVO) {
            this.deviceVO = deviceVO;
        }

        /**
         * Returns the stored reference itself, so changes the caller makes to the list show up in
         * this bean; the result is null if nothing was set.
         */
        public ArrayList<DeviceRepairTroublePointListBean> getDeviceRepairTroublePointList() {
            return deviceRepairTroublePointList;
        }

        /**
         * Keeps the caller's list by reference without copying, and accepts null.
         */
        public void setDeviceRepairTroublePointList(ArrayList<DeviceRepairTroublePointListBean> deviceRepairTroublePointList) {
            this.deviceRepairTroublePointList = deviceRepairTroublePointList;
        }

        /**
         * Flat record of one device's properties with four nested row lists; nothing in it
         * converts types, so String fields that hold dates or amounts need parsing by whoever
         * reads them.
         */
        public static class DeviceVOBean {
            /**
             * Kept as a String, so no arithmetic or rounding happens here; initialAssetValue is a
             * separate String and is not derived from this one.
             */
            private String assetValue;
            /**
             * An int that sits beside the String assetsManName; the two are set separately and
             * nothing here keeps them consistent.
             */
            private int assetsMan;
            private String assetsManName;
            private String breed;
            private String breedParentCode;
            /**
             * The two check dates and checkPeriod are independent: setting checkPeriod to 30
             * leaves checkDateNext exactly as it was, because no method computes one from the
             * others.
             */
            private String checkDateLast;
            private String checkDateNext;
            private int checkPeriod;
            private String classify;
            private String classifyCode;
            /**
             * Stored as raw text with no parsing, so any format the sender uses passes through
             * unchanged.
             */
            private String createTime;
            private String devName;
            private String deviceState;
            private String directorUserName;
            /**
             * Defaults to 0 when unset; no constant or range is attached to it here.
             */
            private int dtype;
            private String emergencyPlan;
            /**
             * The nested row classes each carry their own enterId; every copy is stored separately
             * and none is filled in from this one.
             */
            private int enterId;
            /**
             * Counters held as int with no bounds check, so a negative value is stored as given;
             * unInspICnt further down behaves the same way.
             */
            private int excepInspCnt;
            /**
             * A primitive id, so an unset record reads id 0 rather than null.
             */
            private int id;
            private String initialAssetValue;
            private String installAddress;
            /**
             * An int, not a boolean: any value is stored as is, so a value such as 2 survives
             * unchanged and callers must compare against the exact numbers they expect.
             */
            private int isDeleted;
            private String kind;
            private String kindCode;
            private String mainPersion;
            private String maintenancezDept;
            private String managerType;
            private String manufacturer;
            private String meetterUserName;
            private String numOfProd;
            private String officerUserName;
            /**
             * Both operateMan and operateManName are Strings, whereas assetsMan, useBehavior and
             * usingDept are ints paired with a String name field.
             */
            private String operateMan;
            private String operateManName;
            private String ownerDept;
            private String ownerUser;
            /**
             * Held as a String, which preserves leading zeros, spaces and symbols that an integer
             * type would lose.
             */
            private String ownerUserPhone;
            /**
             * A single String, not a list; any splitting into several entries has to be done by
             * the reader.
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
            private String rentContract;
            private String repairGroup;
            private String repairGroupName;
            private String requireTime;
            /**
             * Free text rather than an enum, so any string is accepted and no level ordering
             * exists in this class.
             */
            private String riskLevel;
            private String safetyResponsiLetter;
            private String serviceLife;
            private String specifications;
            private String state;
            private String supplier;
            /**
             * A String here, while TsbDeviceTagListBean declares its tagId as int, so comparing
             * the two requires a conversion.
             */
            private String tagId;
            private String tagName;
            private String typeName;
            private int unInspICnt;
            private String unmInUnit;
            /**
             * The numeric useBehavior and the String useBehaviorName are set independently;
             * changing one does not update the other.
             */
            private int useBehavior;
            private String useBehaviorName;
            private String useCompany;
            private String useDept;
            /**
             * usingDept is an int and usingDeptName a String; they are separate fields with no
             * link enforced in code.
             */
            private int usingDept;
            private String usingDeptName;
            /**
             * Declared after the other scalars and given its accessors at the end of the class; it
             * is absent from the key list written above ObjectBean's fields but is handled like
             * any other int.
             */
            private int warnCount;

            /**
             * Same element type as ObjectBean's trouble-point list but a separate field declared
             * as List; it stays null until set.
             */
            private List<DeviceRepairTroublePointListBean> deviceRepairTroublePointList;
            /**
             * createTime :
             * deviceId : 0
             * docName :
             * docPath :
             * docType :
             * enterId : 0
             * id : 0
             */

            private List<TsbDeviceDocListBean> tsbDeviceDocList;
            /**
             * checkDate :
             * checkDateNext :
             * createTime :
             * enterId : 0
             * enterName :
             * id : 0
             * result :
             * sbid : 0
             */

            private List<TsbCheckRecordListBean> tsbCheckRecordList;
            /**
             * Rows linking this device to tags, each holding its own deviceId, tagId and tagName;
             * like the other lists it is null until set.
             */
            private List<TsbDeviceTagListBean> tsbDeviceTagList;

            public String getAssetValue() {
                return assetValue;
            }

            public void setAssetValue(String assetValue) {
                this.assetValue = assetValue;
            }

            public int getAssetsMan() {
                return assetsMan;
            }

            public void setAssetsMan(int assetsMan) {
                this.assetsMan = assetsMan;
            }

            public String getAssetsManName() {
                return assetsManName;
            }

            public void setAssetsManName(String assetsManName) {
                this.assetsManName = assetsManName;
            }

            public String getBreed() {
                return breed;
            }

            public void setBreed(String breed) {
                this.breed = breed;
            }

            public String getBreedParentCode() {
                return breedParentCode;
            }

            public void setBreedParentCode(String breedParentCode) {
                this.breedParentCode = breedParentCode;
            }

            public String getCheckDateLast() {
                return checkDateLast;
            }

            public void setCheckDateLast(String checkDateLast) {
                this.checkDateLast = checkDateLast;
            }

            public String getCheckDateNext() {
                return checkDateNext;
            }

            public void setCheckDateNext(String checkDateNext) {
                this.checkDateNext = checkDateNext;
            }

            public int getCheckPeriod() {
                return checkPeriod;
            }

            public void setCheckPeriod(int checkPeriod) {
                this.checkPeriod = checkPeriod;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getClassifyCode() {
                return classifyCode;
            }

            public void setClassifyCode(String classifyCode) {
                this.classifyCode = classifyCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDevName() {
                return devName;
            }

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public String getDeviceState() {
                return deviceState;
            }

            public void setDeviceState(String deviceState) {
                this.deviceState = deviceState;
            }

            public String getDirectorUserName() {
                return directorUserName;
            }

            public void setDirectorUserName(String directorUserName) {
                this.directorUserName = directorUserName;
            }

            public int getDtype() {
                return dtype;
            }

            public void setDtype(int dtype) {
                this.dtype = dtype;
            }

            public String getEmergencyPlan() {
                return emergencyPlan;
            }

            public void setEmergencyPlan(String emergencyPlan) {
                this.emergencyPlan = emergencyPlan;
            }

            public int getEnterId() {
                return enterId;
            }

            public void setEnterId(int enterId) {
                this.enterId = enterId;
            }

            public int getExcepInspCnt() {
                return excepInspCnt;
            }

            public void setExcepInspCnt(int excepInspCnt) {
                this.excepInspCnt = excepInspCnt;
            }

            /**
             * Returns 0 for a record whose id was never set, so 0 cannot tell an unset id from a
             * real one.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInitialAssetValue() {
                return initialAssetValue;
            }

            public void setInitialAssetValue(String initialAssetValue) {
                this.initialAssetValue = initialAssetValue;
            }

            public String getInstallAddress() {
                return installAddress;
            }

            public void setInstallAddress(String installAddress) {
                this.installAddress = installAddress;
            }

            /**
             * Returns the raw int with no interpretation, matching the setter, which stores any
             * value.
             */
            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public String getKindCode() {
                return kindCode;
            }

            public void setKindCode(String kindCode) {
                this.kindCode = kindCode;
            }

            public String getMainPersion() {
                return mainPersion;
            }

            public void setMainPersion(String mainPersion) {
                this.mainPersion = mainPersion;
            }

            public String getMaintenancezDept() {
                return maintenancezDept;
            }

            public void setMaintenancezDept(String maintenancezDept) {
                this.maintenancezDept = maintenancezDept;
            }

            public String getManagerType() {
                return managerType;
            }

            public void setManagerType(String managerType) {
                this.managerType = managerType;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public String getMeetterUserName() {
                return meetterUserName;
            }

            public void setMeetterUserName(String meetterUserName) {
                this.meetterUserName = meetterUserName;
            }

            public String getNumOfProd() {
                return numOfProd;
            }

            public void setNumOfProd(String numOfProd) {
                this.numOfProd = numOfProd;
            }

            public String getOfficerUserName() {
                return officerUserName;
            }

            public void setOfficerUserName(String officerUserName) {
                this.officerUserName = officerUserName;
            }

            public String getOperateMan() {
                return operateMan;
            }

            public void setOperateMan(String operateMan) {
                this.operateMan = operateMan;
            }

            public String getOperateManName() {
                return operateManName;
            }

            public void setOperateManName(String operateManName) {
                this.operateManName = operateManName;
            }

            public String getOwnerDept() {
                return ownerDept;
            }

            public void setOwnerDept(String ownerDept) {
                this.ownerDept = ownerDept;
            }

            public String getOwnerUser() {
                return ownerUser;
            }

            public void setOwnerUser(String ownerUser) {
                this.ownerUser = ownerUser;
            }

            public String getOwnerUserPhone() {
                return ownerUserPhone;
            }

            public void setOwnerUserPhone(String ownerUserPhone) {
                this.ownerUserPhone = ownerUserPhone;
            }

            public String getPics() {
                return pics;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPositionTxt() {
                return positionTxt;
            }

            public void setPositionTxt(String positionTxt) {
                this.positionTxt = positionTxt;
            }

            public String getPurchaseTime() {
                return purchaseTime;
            }

            public void setPurchaseTime(String purchaseTime) {
                this.purchaseTime = purchaseTime;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public String getRegCode() {
                return regCode;
            }

            public void setRegCode(String regCode) {
                this.regCode = regCode;
            }

            public String getRegulTerritory() {
                return regulTerritory;
            }

            public void setRegulTerritory(String regulTerritory) {
                this.regulTerritory = regulTerritory;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRentCompany() {
                return rentCompany;
            }

            public void setRentCompany(String rentCompany) {
                this.rentCompany = rentCompany;
            }

            public String getRentContract() {
                return rentContract;
            }

            public void setRentContract(String rentContract) {
                this.rentContract = rentContract;
            }

            public String getRepairGroup() {
                return repairGroup;
            }

            public void setRepairGroup(String repairGroup) {
                this.repairGroup = repairGroup;
            }

            public String getRepairGroupName() {
                return repairGroupName;
            }

            public void setRepairGroupName(String repairGroupName) {
                this.repairGroupName = repairGroupName;
            }

            public String getRequireTime() {
                return requireTime;
            }

            public void setRequireTime(String requireTime) {
                this.requireTime = requireTime;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public void setRiskLevel(String riskLevel) {
                this.riskLevel = riskLevel;
            }

            public String getSafetyResponsiLetter() {
                return safetyResponsiLetter;
            }

            public void setSafetyResponsiLetter(String safetyResponsiLetter) {
                this.safetyResponsiLetter = safetyResponsiLetter;
            }

            public String getServiceLife() {
                return serviceLife;
            }

            public void setServiceLife(String serviceLife) {
                this.serviceLife = serviceLife;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getSupplier() {
                return supplier;
            }

            public void setSupplier(String supplier) {
                this.supplier = supplier;
            }

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getUnInspICnt() {
                return unInspICnt;
            }

            public void setUnInspICnt(int unInspICnt) {
                this.unInspICnt = unInspICnt;
            }

            public String getUnmInUnit() {
                return unmInUnit;
            }

            public void setUnmInUnit(String unmInUnit) {
                this.unmInUnit = unmInUnit;
            }

            public int getUseBehavior() {
                return useBehavior;
            }

            public void setUseBehavior(int useBehavior) {
                this.useBehavior = useBehavior;
            }

            public String getUseBehaviorName() {
                return useBehaviorName;
            }

            public void setUseBehaviorName(String useBehaviorName) {
                this.useBehaviorName = useBehaviorName;
            }

            public String getUseCompany() {
                return useCompany;
            }

            public void setUseCompany(String useCompany) {
                this.useCompany = useCompany;
            }

            public String getUseDept() {
                return useDept;
            }

            public void setUseDept(String useDept) {
                this.useDept = useDept;
            }

            public int getUsingDept() {
                return usingDept;
            }

            public void setUsingDept(int usingDept) {
                this.usingDept = usingDept;
            }

            public String getUsingDeptName() {
                return usingDeptName;
            }

            public void setUsingDeptName(String usingDeptName) {
                this.usingDeptName = usingDeptName;
            }


            /**
             * Each list getter returns the stored reference, or null, with no copy and no
             * empty-list fallback, so callers iterating it must check for null first.
             */
            public List<DeviceRepairTroublePointListBean> getDeviceRepairTroublePointList() {
                return deviceRepairTroublePointList;
            }

            /**
             * List setters keep the given reference, so later changes to the caller's list are
             * visible through this bean.
             */
            public void setDeviceRepairTroublePointList(List<DeviceRepairTroublePointListBean> deviceRepairTroublePointList) {
                this.deviceRepairTroublePointList = deviceRepairTroublePointList;
            }

            public List<TsbDeviceDocListBean> getTsbDeviceDocList() {
                return tsbDeviceDocList;
            }

            public void setTsbDeviceDocList(List<TsbDeviceDocListBean> tsbDeviceDocList) {
                this.tsbDeviceDocList = tsbDeviceDocList;
            }

            public List<TsbCheckRecordListBean> getTsbCheckRecordList() {
                return tsbCheckRecordList;
            }

            public void setTsbCheckRecordList(List<TsbCheckRecordListBean> tsbCheckRecordList) {
                this.tsbCheckRecordList = tsbCheckRecordList;
            }

            public List<TsbDeviceTagListBean> getTsbDeviceTagList() {
                return tsbDeviceTagList;
            }

            public void setTsbDeviceTagList(List<TsbDeviceTagListBean> tsbDeviceTagList) {
                this.tsbDeviceTagList = tsbDeviceTagList;
            }

            /**
             * The accessors for warnCount follow the list accessors, but they work like every
             * other scalar pair: a direct read and a direct write.
             */
            public int getWarnCount() {
                return warnCount;
            }

            public void setWarnCount(int warnCount) {
                this.warnCount = warnCount;
            }

            /**
             * One tag row; all its identifiers are ints and default to 0, and only tagName can be
             * null.
             */
            public static class TsbDeviceTagListBean {
                private int deviceId;
                private int enterId;
                private int id;
                /**
                 * An int, unlike the String tagId on DeviceVOBean, so values from the two fields
                 * need a conversion before they can be compared.
                 */
                private int tagId;
                private String tagName;

                public int getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public int getEnterId() {
                    return enterId;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTagId() {
                    return tagId;
                }

                public void setTagId(int tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }

            /**
             * One document row whose docPath and docName are plain Strings; no file or network
             * access happens here, so reading the document is up to the caller.
             */
            public static class TsbDeviceDocListBean {
                private String createTime;
                private int deviceId;
                private String docName;
                /**
                 * Stored as given with no normalising, so relative and absolute paths are kept
                 * exactly as received.
                 */
                private String docPath;
                private String docType;
                private int enterId;
                private int id;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public String getDocName() {
                    return docName;
                }

                public void setDocName(String docName) {
                    this.docName = docName;
                }

                public String getDocPath() {
                    return docPath;
                }

                public void setDocPath(String docPath) {
                    this.docPath = docPath;
                }

                public String getDocType() {
                    return docType;
                }

                public void setDocType(String docType) {
                    this.docType = docType;
                }

                public int getEnterId() {
                    return enterId;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * One check record with its own pair of check dates as Strings; they are independent
             * of the checkDateLast and checkDateNext fields on the enclosing device record.
             */
            public static class TsbCheckRecordListBean {
                private String checkDate;
                private String checkDateNext;
                private String createTime;
                private int enterId;
                private String enterName;
                private int id;
                private String result;
                /**
                 * An int that defaults to 0 when unset; nothing here checks it against the
                 * enclosing device's id.
                 */
                private int sbid;

                public String getCheckDate() {
                    return checkDate;
                }

                public void setCheckDate(String checkDate) {
                    this.checkDate = checkDate;
                }

                public String getCheckDateNext() {
                    return checkDateNext;
                }

                public void setCheckDateNext(String checkDateNext) {
                    this.checkDateNext = checkDateNext;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getEnterId() {
                    return enterId;
                }

                public void setEnterId(int enterId) {
                    this.enterId = enterId;
                }

                public String getEnterName() {
                    return enterName;
                }

                public void setEnterName(String enterName) {
                    this.enterName = enterName;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getResult() {
                    return result;
                }

                public void setResult(String result) {
                    this.result = result;
                }

                public int getSbid() {
                    return sbid;
                }

                public void setSbid(int sbid) {
                    this.sbid = sbid;
                }
            }
        }
    }
}

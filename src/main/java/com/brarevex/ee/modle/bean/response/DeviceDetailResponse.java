/*
 * Holds the record of a single item: an int code, a message and one ObjectBean whose private
 * fields are each reached through a getter that returns the stored value and a setter that
 * overwrites it. Nothing is computed, checked or copied, so a value read back is exactly the value
 * last set, and a list passed to setTsbDeviceDocList is the same object that getTsbDeviceDocList
 * later returns. Several fields are typed Object or List<?>, so their concrete type is known only
 * at run time. The nested class is static, so an ObjectBean can be built and filled on its own
 * before being passed to setObject.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

/**
 * 资产详情
 */

public class DeviceDetailResponse {

    /**
     * Public as well as exposed through accessors, so field access and getCode always see the same
     * value; it is 0 until assigned, while message and object start as null.
     */
    public int code;
    public String message;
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

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Shares its simple name with the ObjectBean nested in the other response classes but is a
     * separate type, so code importing several of them must qualify it as
     * DeviceDetailResponse.ObjectBean.
     */
    public static class ObjectBean {

        /**
         * Typed Object, like initialAssetValue, rentCompany and requireTime, so any value can be
         * stored; a reader has to test the runtime type before casting, because a cast to the
         * wrong class throws ClassCastException.
         */
        private Object assetValue;
        /**
         * Ints such as this read 0 when never set, so an unset value cannot be told from a real 0,
         * whereas the paired String fields like assetsManName are null when unset.
         */
        private int assetsMan;
        private String assetsManName;
        private String breed;
        private String classify;
        private String createTime;
        private String devName;
        private int dtype;
        private int enterId;
        private int excepInspCnt;
        private int id;
        private Object initialAssetValue;
        private String installAddress;
        /**
         * Kept as an int rather than a boolean, so every int value is accepted and the bean
         * attaches no meaning to any of them.
         */
        private int isDeleted;
        private String kind;
        private String manufacturer;
        private String operateMan;
        private String operateManName;
        private String pics;
        private String position;
        private String positionTxt;
        private String purchaseTime;
        private String qrcode;
        private String remark;
        private Object rentCompany;
        private String repairGroup;
        private String repairGroupName;
        private Object requireTime;
        private String serviceLife;
        private String specifications;
        private String supplier;
        /**
         * A String here, while DeviceListResponse.ObjectBean.ListBean declares tagId as an int, so
         * moving a value between the two needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
        private String tagId;
        private String tagName;
        private String typeName;
        private int unInspICnt;
        private int useBehavior;
        private String useBehaviorName;
        private int usingDept;
        private String usingDeptName;
        /**
         * Wildcard element type: items read back as Object, and only null can be added through
         * this reference; it stays null, not empty, until a list is set.
         */
        private List<?> tsbDeviceDocList;

        /**
         * Returns the stored reference as is, so the caller must handle null and check the runtime
         * type, for example with instanceof String, before a cast.
         */
        public Object getAssetValue() {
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

        public String getClassify() {
            return classify;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDevName() {
            return devName;
        }

        public int getDtype() {
            return dtype;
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

        public Object getInitialAssetValue() {
            return initialAssetValue;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getKind() {
            return kind;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getOperateMan() {
            return operateMan;
        }

        public String getOperateManName() {
            return operateManName;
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

        public String getRemark() {
            return remark;
        }

        public Object getRentCompany() {
            return rentCompany;
        }

        public String getRepairGroup() {
            return repairGroup;
        }

        public String getRepairGroupName() {
            return repairGroupName;
        }

        public Object getRequireTime() {
            return requireTime;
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

        public int getUseBehavior() {
            return useBehavior;
        }

        public String getUseBehaviorName() {
            return useBehaviorName;
        }

        public int getUsingDept() {
            return usingDept;
        }

        public String getUsingDeptName() {
            return usingDeptName;
        }

        /**
         * Hands out the held list itself, so removing or clearing through it changes what every
         * later caller sees.
         */
        public List<?> getTsbDeviceDocList() {
            return tsbDeviceDocList;
        }

        /**
         * Like every setter in this class, it overwrites the previous value with whatever is
         * passed, null included, and performs no validation.
         */
        public void setAssetValue(Object assetValue) {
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

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        /**
         * Any int is stored unchanged; no range is enforced for dtype.
         */
        public void setDtype(int dtype) {
            this.dtype = dtype;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setExcepInspCnt(int excepInspCnt) {
            this.excepInspCnt = excepInspCnt;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accepts any Object, so this field and assetValue can hold values of different types, for
         * example a String here and a Double there.
         */
        public void setInitialAssetValue(Object initialAssetValue) {
            this.initialAssetValue = initialAssetValue;
        }

        public void setInstallAddress(String installAddress) {
            this.installAddress = installAddress;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setOperateMan(String operateMan) {
            this.operateMan = operateMan;
        }

        public void setOperateManName(String operateManName) {
            this.operateManName = operateManName;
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

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRentCompany(Object rentCompany) {
            this.rentCompany = rentCompany;
        }

        public void setRepairGroup(String repairGroup) {
            this.repairGroup = repairGroup;
        }

        public void setRepairGroupName(String repairGroupName) {
            this.repairGroupName = repairGroupName;
        }

        /**
         * Takes an Object even though createTime and purchaseTime are Strings, so code reading
         * times from this bean cannot treat them all as one type.
         */
        public void setRequireTime(Object requireTime) {
            this.requireTime = requireTime;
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

        public void setUseBehavior(int useBehavior) {
            this.useBehavior = useBehavior;
        }

        public void setUseBehaviorName(String useBehaviorName) {
            this.useBehaviorName = useBehaviorName;
        }

        public void setUsingDept(int usingDept) {
            this.usingDept = usingDept;
        }

        public void setUsingDeptName(String usingDeptName) {
            this.usingDeptName = usingDeptName;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes to that list show through
         * getTsbDeviceDocList.
         */
        public void setTsbDeviceDocList(List<?> tsbDeviceDocList) {
            this.tsbDeviceDocList = tsbDeviceDocList;
        }

    }
}

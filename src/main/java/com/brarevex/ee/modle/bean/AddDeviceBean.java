/*
 * Carries the attributes of one device record through plain getters and setters, together with a
 * list of document entries attached to that device. Each id-like int field has a matching text
 * field, such as assetsMan with assetsManName or usingDept with usingDeptName. No setter touches
 * any field but its own, so a maintainer must set both halves of such a pair.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class AddDeviceBean {

    /**
     * Kept as a String, as is initialAssetValue, so the bean does no numeric parsing or rounding
     * of these amounts.
     */
    private String assetValue;
    /**
     * Pairs with assetsManName; setting one leaves the other unchanged.
     */
    private int assetsMan;
    private String assetsManName;
    /**
     * Time fields are plain Strings here, and no format is checked when they are set.
     */
    private String createTime;
    private String devName;
    private int dtype;
    private int enterId;
    /**
     * Like unInspICnt, a plain int count that starts at 0 until a setter or a reader of the bean
     * assigns it.
     */
    private int excepInspCnt;
    private int id;
    private String initialAssetValue;
    private String installAddress;
    /**
     * Held as an int rather than a boolean, so any value the source supplies is kept as it is.
     */
    private int isDeleted;
    private String manufacturer;
    /**
     * operateMan is a String while assetsMan is an int, so the two person ids are not
     * interchangeable in code.
     */
    private String operateMan;
    private String operateManName;
    /**
     * A single String rather than a list, so several pictures, if present, share this one value.
     */
    private String pics;
    /**
     * Pairs with positionTxt; the two are set separately.
     */
    private String position;
    private String positionTxt;
    private String purchaseTime;
    private String qrcode;
    private String remark;
    private String rentCompany;
    /**
     * Pairs with repairGroupName; changing the id does not refresh the name.
     */
    private int repairGroup;
    private String repairGroupName;
    private String requireTime;
    private String serviceLife;
    private String specifications;
    private String supplier;
    private String tagId;
    private String tagName;
    private String typeName;
    private int unInspICnt;
    /**
     * Pairs with useBehaviorName, and usingDept pairs with usingDeptName in the same way.
     */
    private int useBehavior;
    private String useBehaviorName;
    private int usingDept;
    private String usingDeptName;
    /**
     * Null until setTsbDeviceDocList is called, so readers of getTsbDeviceDocList must handle
     * null.
     */
    private List<TsbDeviceDocListBean> tsbDeviceDocList;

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

    public int getDtype() {
        return dtype;
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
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

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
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

    public int getRepairGroup() {
        return repairGroup;
    }

    public void setRepairGroup(int repairGroup) {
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
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<TsbDeviceDocListBean> getTsbDeviceDocList() {
        return tsbDeviceDocList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setTsbDeviceDocList(List<TsbDeviceDocListBean> tsbDeviceDocList) {
        this.tsbDeviceDocList = tsbDeviceDocList;
    }

    /**
     * One document entry attached to a device, with the same getter and setter pattern as its
     * enclosing bean.
     */
    public static class TsbDeviceDocListBean {

        private String createTime;
        /**
         * An int, while the enclosing bean keeps its own id as an int field too; the bean does not
         * link or check the two values.
         */
        private int deviceId;
        private String docName;
        /**
         * docPath and docType are free-form Strings that are not checked when set.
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
}

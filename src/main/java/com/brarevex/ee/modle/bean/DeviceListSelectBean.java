/*
 * Holds the filter and paging values used to select a device list, and can be handed between
 * Android components as a Parcelable. Callers build it with the no-argument constructor and the
 * setters. writeToParcel flattens all fifteen fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceListSelectBean implements Parcelable {

    /**
     * Int filters default to 0 when not set, and a set value of 0 reads the same as unset, so the
     * bean can't tell whether a caller meant to filter on 0.
     */
    private int deviceId;
    private int deviceTypeId;
    private int enterId;
    private String installAddress;
    private String operateManName;
    private int orgId;
    /**
     * page and pageSize are stored exactly as given; no bound is checked, so 0 or negative values
     * pass through to whatever reads them.
     */
    private int page;
    private int pageSize;
    private String specifications;
    private int tagId;
    private String typeCode;
    private int useBehavior;
    private String kind;//品种
    private String classify;//类别
    private String breed;//种类

    public String getBreed() {
        return breed;
    }

    public String getClassify() {
        return classify;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getEnterId() {
        return enterId;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public String getKind() {
        return kind;
    }

    public String getOperateManName() {
        return operateManName;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSpecifications() {
        return specifications;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getUseBehavior() {
        return useBehavior;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOperateManName(String operateManName) {
        this.operateManName = operateManName;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUseBehavior(int useBehavior) {
        this.useBehavior = useBehavior;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence interleaves ints and strings: deviceId, deviceTypeId, enterId, then
     * installAddress, and so on to breed. The Parcel constructor must read the same types in the
     * same sequence, since a Parcel stores no field names; adding a new field between two existing
     * ones here but appending it there would make every following read take the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deviceId);
        dest.writeInt(this.deviceTypeId);
        dest.writeInt(this.enterId);
        dest.writeString(this.installAddress);
        dest.writeString(this.operateManName);
        dest.writeInt(this.orgId);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeString(this.specifications);
        dest.writeInt(this.tagId);
        dest.writeString(this.typeCode);
        dest.writeInt(this.useBehavior);
        dest.writeString(this.kind);
        dest.writeString(this.classify);
        dest.writeString(this.breed);
    }

    /**
     * Needed alongside the protected Parcel constructor so callers can create an empty bean and
     * fill it through the setters.
     */
    public DeviceListSelectBean() {
    }

    protected DeviceListSelectBean(Parcel in) {
        this.deviceId = in.readInt();
        this.deviceTypeId = in.readInt();
        this.enterId = in.readInt();
        this.installAddress = in.readString();
        this.operateManName = in.readString();
        this.orgId = in.readInt();
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.specifications = in.readString();
        this.tagId = in.readInt();
        this.typeCode = in.readString();
        this.useBehavior = in.readInt();
        this.kind = in.readString();
        this.classify = in.readString();
        this.breed = in.readString();
    }

    /**
     * Used by the platform to rebuild instances and arrays of this type from a Parcel; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<DeviceListSelectBean> CREATOR = new Creator<DeviceListSelectBean>() {
        @Override
        public DeviceListSelectBean createFromParcel(Parcel source) {
            return new DeviceListSelectBean(source);
        }

        @Override
        public DeviceListSelectBean[] newArray(int size) {
            return new DeviceListSelectBean[size];
        }
    };
}

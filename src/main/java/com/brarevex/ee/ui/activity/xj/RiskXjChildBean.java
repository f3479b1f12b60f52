/*
 * Holds one input item of a group: its name, data type, unit, entered value and ids, plus the row
 * index an adapter assigns when it binds the item. It implements Parcelable so it can travel in
 * Intents or Bundles. writeToParcel writes the twelve fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.brarevex.ee.ui.activity.xj;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskXjChildBean implements Parcelable {
    private String cate;
    private String dataType;
    private String dataVal;
    private String enterId;
    private int id;
    private String iname;
    private int itemId;
    private String name;
    /**
     * Row index within the child list; both child adapters overwrite it with the bound position on
     * every bind.
     */
    private int postion;
    private String subType;
    private String unit;
    private int warnId;

    /**
     * No-argument constructor for code that fills the bean through setters; every field starts as
     * null or 0.
     */
    public RiskXjChildBean() {
    }

    public String getCate() {
        return this.cate;
    }

    public String getDataType() {
        return this.dataType;
    }

    public String getDataVal() {
        return this.dataVal;
    }

    public String getEnterId() {
        return this.enterId;
    }

    public int getId() {
        return this.id;
    }

    public String getIname() {
        return this.iname;
    }

    public int getItemId() {
        return this.itemId;
    }

    public String getName() {
        return this.name;
    }

    public int getPostion() {
        return this.postion;
    }

    public String getSubType() {
        return this.subType;
    }

    public String getUnit() {
        return this.unit;
    }

    public int getWarnId() {
        return this.warnId;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDataVal(String dataVal) {
        this.dataVal = dataVal;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWarnId(int warnId) {
        this.warnId = warnId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataType);
        dest.writeString(this.dataVal);
        dest.writeInt(this.id);
        dest.writeString(this.iname);
        dest.writeInt(this.postion);
        dest.writeInt(this.warnId);
        dest.writeString(this.subType);
        dest.writeString(this.unit);
        dest.writeString(this.cate);
        dest.writeString(this.name);
        dest.writeInt(this.itemId);
        dest.writeString(this.enterId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a string written as null
     * comes back as null.
     */
    protected RiskXjChildBean(Parcel in) {
        this.dataType = in.readString();
        this.dataVal = in.readString();
        this.id = in.readInt();
        this.iname = in.readString();
        this.postion = in.readInt();
        this.warnId = in.readInt();
        this.subType = in.readString();
        this.unit = in.readString();
        this.cate = in.readString();
        this.name = in.readString();
        this.itemId = in.readInt();
        this.enterId = in.readString();
    }

    /**
     * Lets Android rebuild beans from a Parcel; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<RiskXjChildBean> CREATOR = new Parcelable.Creator<RiskXjChildBean>() {
        @Override // android.os.Parcelable.Creator
        public RiskXjChildBean createFromParcel(Parcel source) {
            return new RiskXjChildBean(source);
        }

        @Override // android.os.Parcelable.Creator
        public RiskXjChildBean[] newArray(int size) {
            return new RiskXjChildBean[size];
        }
    };
}

/*
 * Holds one selectable record with string ids, int ids, a method, a type and its name, and a job
 * description, and makes it Parcelable so it can travel between Android components. The Parcel
 * constructor reads fields in the same order writeToParcel writes them. All fields are public, and
 * typeName and jobDescription have no accessors, so they are reached only directly.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AirLiquidSelectTicketBean implements Parcelable {

    /**
     * 申请id
     */
    public String applyId;
    /**
     * 申请编号
     */
    public String applyNumber;
    public int applyPlanId;
    public int enterId;
    public int id;
    public String method;
    public int type;
    public String typeName;
    public String jobDescription;

    /**
     * Leaves every field at its default, with strings null and ints 0, for callers that fill
     * fields one by one.
     */
    public AirLiquidSelectTicketBean() {
    }

    /**
     * The argument order differs from the field order: type comes first and typeName last.
     * applyPlanId, enterId and id are not set here, so they stay 0.
     */
    public AirLiquidSelectTicketBean(int type,String method, String applyId, String applyNumber,String jobDescription, String typeName) {
        this.applyId = applyId;
        this.type = type;
        this.method = method;
        this.applyNumber = applyNumber;
        this.jobDescription = jobDescription;
        this.typeName = typeName;
    }

    /**
     * Reads the same nine fields in the same order as writeToParcel. Moving any line here without
     * the matching write would shift every later value.
     */
    protected AirLiquidSelectTicketBean(Parcel in) {
        applyId = in.readString();
        applyNumber = in.readString();
        applyPlanId = in.readInt();
        enterId = in.readInt();
        id = in.readInt();
        method = in.readString();
        type = in.readInt();
        typeName = in.readString();
        jobDescription = in.readString();
    }

    /**
     * Used by Android when unparceling; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<AirLiquidSelectTicketBean> CREATOR = new Creator<AirLiquidSelectTicketBean>() {
        @Override
        public AirLiquidSelectTicketBean createFromParcel(Parcel in) {
            return new AirLiquidSelectTicketBean(in);
        }

        @Override
        public AirLiquidSelectTicketBean[] newArray(int size) {
            return new AirLiquidSelectTicketBean[size];
        }
    };

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public int getApplyPlanId() {
        return applyPlanId;
    }

    public void setApplyPlanId(int applyPlanId) {
        this.applyPlanId = applyPlanId;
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

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Strings written as null come back as null on the read side, so unset fields survive the
     * round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applyId);
        dest.writeString(applyNumber);
        dest.writeInt(applyPlanId);
        dest.writeInt(enterId);
        dest.writeInt(id);
        dest.writeString(method);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeString(jobDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

/*
 * Carries one analysis reading as five strings and can pass between components as a Parcelable.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR ties the two together.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One measured item of a gas analysis: its name, the value read, the unit, the item type and the
 * standard it is checked against. Travels inside WorkAnalysisBean's parcel.
 */
public class WorkAnalysisDataBean implements Parcelable {

    public String name;
    public String value;
    public String unit;
    public String type;
    public String stander;

    public WorkAnalysisDataBean() {
    }

    /**
     * Leaves type and stander null; Parcel.writeString accepts null and readString returns it, so
     * such a bean still round-trips through a parcel.
     */
    public WorkAnalysisDataBean(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public WorkAnalysisDataBean(String name, String value, String unit, String type, String stander) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.type = type;
        this.stander = stander;
    }

    /**
     * Reads name, value, unit, type and stander in the same order writeToParcel wrote them.
     * Reordering either side without the other shifts every value into the wrong field.
     */
    protected WorkAnalysisDataBean(Parcel in) {
        name = in.readString();
        value = in.readString();
        unit = in.readString();
        type = in.readString();
        stander = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(unit);
        dest.writeString(type);
        dest.writeString(stander);
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild beans from a parcel, and uses
     * newArray for arrays of them.
     */
    public static final Creator<WorkAnalysisDataBean> CREATOR = new Creator<WorkAnalysisDataBean>() {
        @Override
        public WorkAnalysisDataBean createFromParcel(Parcel in) {
            return new WorkAnalysisDataBean(in);
        }

        @Override
        public WorkAnalysisDataBean[] newArray(int size) {
            return new WorkAnalysisDataBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStander() {
        return stander;
    }

    public void setStander(String stander) {
        this.stander = stander;
    }
}

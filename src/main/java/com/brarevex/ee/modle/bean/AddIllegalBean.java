/*
 * Holds four text values and passes them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR is what Android
 * calls to rebuild an instance from a Parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddIllegalBean implements Parcelable {

    private String name;
    private String item;
    private String basis;
    private String place;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public AddIllegalBean() {
    }

    public String getBasis() {
        return basis;
    }

    public String getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, item, basis, place must match the read order in the Parcel constructor;
        // swapping two lines would move values into the wrong fields. Null strings survive the
        // round trip through writeString and readString.
        dest.writeString(this.name);
        dest.writeString(this.item);
        dest.writeString(this.basis);
        dest.writeString(this.place);
    }

    protected AddIllegalBean(Parcel in) {
        this.name = in.readString();
        this.item = in.readString();
        this.basis = in.readString();
        this.place = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel instances and to create typed arrays
     * of them.
     */
    public static final Parcelable.Creator<AddIllegalBean> CREATOR = new Parcelable.Creator<AddIllegalBean>() {
        @Override
        public AddIllegalBean createFromParcel(Parcel source) {
            return new AddIllegalBean(source);
        }

        @Override
        public AddIllegalBean[] newArray(int size) {
            return new AddIllegalBean[size];
        }
    };

    public AddIllegalBean(String name, String item, String basis, String place) {
        this.name = name;
        this.item = item;
        this.basis = basis;
        this.place = place;
    }
}

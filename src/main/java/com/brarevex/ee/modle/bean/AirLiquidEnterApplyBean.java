/*
 * Carries an id and an activity type between Android components as a Parcelable. writeToParcel
 * writes id and then activityType, and the Parcel constructor reads them in that order, so both
 * must change together. CREATOR is what Android uses to rebuild instances from a parcel.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AirLiquidEnterApplyBean implements Parcelable {

    /**
     * id : 234
     * activityType :1
     */

    private int id;
    private int activityType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Empty constructor: both ints start at 0 until they are set, and a 0 is written to the parcel
     * like any other value.
     */
    public AirLiquidEnterApplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.activityType);
    }

    protected AirLiquidEnterApplyBean(Parcel in) {
        this.id = in.readInt();
        this.activityType = in.readInt();
    }

    public static final Parcelable.Creator<AirLiquidEnterApplyBean> CREATOR = new Parcelable.Creator<AirLiquidEnterApplyBean>() {
        @Override
        public AirLiquidEnterApplyBean createFromParcel(Parcel source) {
            return new AirLiquidEnterApplyBean(source);
        }

        @Override
        public AirLiquidEnterApplyBean[] newArray(int size) {
            return new AirLiquidEnterApplyBean[size];
        }
    };
}

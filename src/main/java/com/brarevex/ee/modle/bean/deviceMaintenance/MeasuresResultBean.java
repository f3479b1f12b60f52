/*
 * Holds one stage of a work order: its type code and name, the measure items checked in it and the
 * signatures logged for it. It is Parcelable and moves its nested lists through the item and sign
 * beans' own CREATORs, so those two classes must stay Parcelable too.
 */
package com.brarevex.ee.modle.bean.deviceMaintenance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeasuresResultBean implements Parcelable {

    private int stageType;

    private String stageName;

    private List<SafeMeasuresItemBean> measureItemList;

    private List<SafeMeasuresSignBean> signLogList;

    /**
     * The only constructor takes a Parcel, so instances come from CREATOR or from code that can
     * reach a protected constructor.
     */
    protected MeasuresResultBean(Parcel in) {
        this.stageType = in.readInt();
        this.stageName = in.readString();
        // createTypedArrayList pairs with writeTypedList: a null list written there comes back
        // null, and each element is rebuilt through its class's CREATOR.
        this.measureItemList = in.createTypedArrayList(SafeMeasuresItemBean.CREATOR);
        this.signLogList = in.createTypedArrayList(SafeMeasuresSignBean.CREATOR);
    }

    public static final Creator<MeasuresResultBean> CREATOR = new Creator<MeasuresResultBean>() {
        @Override
        public MeasuresResultBean createFromParcel(Parcel source) {
            return new MeasuresResultBean(source);
        }

        @Override
        public MeasuresResultBean[] newArray(int size) {
            return new MeasuresResultBean[size];
        }
    };

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public List<SafeMeasuresItemBean> getMeasureItemList() {
        return measureItemList;
    }

    public void setMeasureItemList(List<SafeMeasuresItemBean> measureItemList) {
        this.measureItemList = measureItemList;
    }

    public List<SafeMeasuresSignBean> getSignLogList() {
        return signLogList;
    }

    public void setSignLogList(List<SafeMeasuresSignBean> signLogList) {
        this.signLogList = signLogList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is int, string, item list, sign list, matching the constructor. Changing one
        // side alone misreads every later value.
        parcel.writeInt(this.stageType);
        parcel.writeString(this.stageName);
        parcel.writeTypedList(this.measureItemList);
        parcel.writeTypedList(this.signLogList);
    }
}

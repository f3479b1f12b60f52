/*
 * Holds a checkContent text, set by the only public constructor, and a public hasDanger int that
 * starts at 0. It implements Parcelable by writing checkContent and then hasDanger, and the
 * protected Parcel constructor reads them back in that order for CREATOR.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseRiskBean implements Parcelable {
    private String checkContent;
    public int hasDanger;//0:正常  1:异常

    public BaseRiskBean(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkContent);
        dest.writeInt(this.hasDanger);
    }

    protected BaseRiskBean(Parcel in) {
        this.checkContent = in.readString();
        this.hasDanger = in.readInt();
    }

    /**
     * Needed for Parcelable; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<BaseRiskBean> CREATOR = new Parcelable.Creator<BaseRiskBean>() {
        @Override
        public BaseRiskBean createFromParcel(Parcel source) {
            return new BaseRiskBean(source);
        }

        @Override
        public BaseRiskBean[] newArray(int size) {
            return new BaseRiskBean[size];
        }
    };
}

/*
 * Chart entry for one company with exam and people counts stored as floats; it is Parcelable so it
 * can be handed between components.
 */
package com.brarevex.ee.modle.bean.huiLong;

import android.os.Parcel;
import android.os.Parcelable;

public class EducationChartBean implements Parcelable {

    public String companyName;
    public float examNumber;
    public float peopleNumber;

    /**
     * Counts arrive as floats, so int counts widen to float here without a cast.
     */
    public EducationChartBean(String companyName, float examNumber, float peopleNumber) {
        this.companyName = companyName;
        this.examNumber = examNumber;
        this.peopleNumber = peopleNumber;
    }

    /**
     * Must read companyName, examNumber and peopleNumber in the order writeToParcel writes them; a
     * mismatch would swap the two counts silently, since both are floats.
     */
    protected EducationChartBean(Parcel in) {
        companyName = in.readString();
        examNumber = in.readFloat();
        peopleNumber = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeFloat(examNumber);
        dest.writeFloat(peopleNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EducationChartBean> CREATOR = new Creator<EducationChartBean>() {
        @Override
        public EducationChartBean createFromParcel(Parcel in) {
            return new EducationChartBean(in);
        }

        @Override
        public EducationChartBean[] newArray(int size) {
            return new EducationChartBean[size];
        }
    };
}

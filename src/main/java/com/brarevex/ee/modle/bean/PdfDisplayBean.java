/*
 * Carries a file name and study-related values between Android components by implementing
 * Parcelable. Several constructors fill different subsets of the six fields and leave the rest at
 * 0 or null. writeToParcel and the Parcel constructor turn the object into a flat sequence and
 * back.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PdfDisplayBean implements Parcelable {
    public int entryType;
    public String fileName;
    public int studyObjId;
    public int studyTime;
    public String startTime;
    public int countdownTime;// 倒计时时间

    public PdfDisplayBean(String fileName) {
        this.fileName = fileName;
    }
    public PdfDisplayBean(int entryType, String fileName) {
        this.entryType = entryType;
        this.fileName = fileName;
    }

    public PdfDisplayBean(int entryType, String fileName, int studyObjId) {
        this.entryType = entryType;
        this.fileName = fileName;
        this.studyObjId = studyObjId;
    }

    public PdfDisplayBean(int entryType, String fileName, int studyObjId, int studyTime, int countdownTime) {
        this.entryType = entryType;
        this.fileName = fileName;
        this.studyObjId = studyObjId;
        this.studyTime = studyTime;
        this.countdownTime = countdownTime;
    }

    /**
     * Takes countdownTime first, then entryType and fileName; studyObjId and studyTime stay 0 and
     * startTime stays null.
     */
    public PdfDisplayBean(int countdownTime, int entryType, String fileName) {
        this.entryType = entryType;
        this.fileName = fileName;
        this.countdownTime = countdownTime;
    }

    /**
     * Matches the five-argument constructor above except that the last argument is the String
     * startTime instead of the int countdownTime, so that argument's type decides which field gets
     * set.
     */
    public PdfDisplayBean(int entryType, String fileName, int studyObjId, int studyTime, String startTime) {
        this.entryType = entryType;
        this.fileName = fileName;
        this.studyObjId = studyObjId;
        this.studyTime = studyTime;
        this.startTime = startTime;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field in one method but not the other shifts every later value.
     */
    protected PdfDisplayBean(Parcel in) {
        entryType = in.readInt();
        fileName = in.readString();
        studyObjId = in.readInt();
        studyTime = in.readInt();
        startTime = in.readString();
        countdownTime = in.readInt();
    }

    public static final Creator<PdfDisplayBean> CREATOR = new Creator<PdfDisplayBean>() {
        @Override
        public PdfDisplayBean createFromParcel(Parcel in) {
            return new PdfDisplayBean(in);
        }

        @Override
        public PdfDisplayBean[] newArray(int size) {
            return new PdfDisplayBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the written data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entryType);
        dest.writeString(fileName);
        dest.writeInt(studyObjId);
        dest.writeInt(studyTime);
        dest.writeString(startTime);
        dest.writeInt(countdownTime);
    }
}

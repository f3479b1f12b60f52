/*
 * Carries one companion's id, name, phone, photo, url, sign, type and task status between Android
 * components as a Parcelable; the public constructor builds it from values and the protected one
 * rebuilds it from a Parcel through CREATOR.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One person who went along on a patrol (entourageInfoList of the uploaded result). The parcel
 * order is userId first, then the seven Strings, the same as TasksNewRecord's EntourageInfoBean.
 */
public class CompanyPeopleBean implements Parcelable {

    private int userId;
    private String userName;
    private String userPhone;
    private String photo;
    private String url;
    private String userSign;
    private String userType;
    private String taskStatus;

    public CompanyPeopleBean(int userId, String userName, String userPhone, String photo, String url, String userSign, String userType, String taskStatus) {
        this.userId = userId;
        this.userName = userName;
        this.userPhone = userPhone;
        this.photo = photo;
        this.url = url;
        this.userSign = userSign;
        this.userType = userType;
        this.taskStatus = taskStatus;
    }

    /**
     * Reads must follow writeToParcel exactly; reading a String where the int was written, or
     * skipping one, shifts every later field.
     */
    protected CompanyPeopleBean(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        userPhone = in.readString();
        photo = in.readString();
        url = in.readString();
        userSign = in.readString();
        userType = in.readString();
        taskStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(photo);
        dest.writeString(url);
        dest.writeString(userSign);
        dest.writeString(userType);
        dest.writeString(taskStatus);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the contents, which holds since every field is an int
        // or a String.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unmarshalling, so it must stay
     * public, static and non-null.
     */
    public static final Creator<CompanyPeopleBean> CREATOR = new Creator<CompanyPeopleBean>() {
        @Override
        public CompanyPeopleBean createFromParcel(Parcel in) {
            return new CompanyPeopleBean(in);
        }

        @Override
        public CompanyPeopleBean[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new CompanyPeopleBean[size];
        }
    };
}

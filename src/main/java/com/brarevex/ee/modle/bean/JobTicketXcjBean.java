/*
 * Holds eleven fields, three ints and eight Strings, and implements Parcelable so an instance can
 * be written into a Parcel and rebuilt from it. writeToParcel writes the fields in a fixed
 * sequence. CREATOR passes an incoming Parcel to the protected constructor, which reads them back
 * in that same sequence. Outside parceling, the no-argument constructor and the setters fill the
 * fields, and the getters read them.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JobTicketXcjBean implements Parcelable {

    private int applyId;
    private String atta;
    private String cnt;
    private String createTime;
    private int id;
    private String sign;
    private String types;
    private int userId;
    private String userName;
    private String certNo;
    private String certPhoto;

    /**
     * Leaves the ints at 0 and the Strings at null, and those defaults are what writeToParcel
     * sends if no setter ran.
     */
    public JobTicketXcjBean() {
    }


    public int getApplyId() {
        return applyId;
    }

    public String getAtta() {
        return atta;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertPhoto() {
        return certPhoto;
    }

    public String getCnt() {
        return cnt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getSign() {
        return sign;
    }

    public String getTypes() {
        return types;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setAtta(String atta) {
        this.atta = atta;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setCertPhoto(String certPhoto) {
        this.certPhoto = certPhoto;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * The write sequence must match the reads in the Parcel constructor exactly, because a Parcel
     * carries values without names. Swapping two writeString calls would swap those fields on the
     * receiving side, and adding a field in only one method shifts every later read. writeString
     * accepts null and readString returns it, so unset Strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyId);
        dest.writeString(this.atta);
        dest.writeString(this.cnt);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.sign);
        dest.writeString(this.types);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.certNo);
        dest.writeString(this.certPhoto);
    }


    /**
     * Parcelable requires this static field, which is used to rebuild instances and to allocate
     * arrays of them.
     */
    public static final Creator<JobTicketXcjBean> CREATOR = new Creator<JobTicketXcjBean>() {
        @Override
        public JobTicketXcjBean createFromParcel(Parcel in) {
            return new JobTicketXcjBean(in);
        }

        @Override
        public JobTicketXcjBean[] newArray(int size) {
            return new JobTicketXcjBean[size];
        }

    };

    /**
     * Reads in the order written: an int, three Strings, an int, two Strings, an int, then three
     * Strings.
     */
    protected JobTicketXcjBean(Parcel in) {
        this.applyId = in.readInt();
        this.atta = in.readString();
        this.cnt = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.sign = in.readString();
        this.types = in.readString();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.certNo = in.readString();
        this.certPhoto = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}

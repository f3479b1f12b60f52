/*
 * Holds one scoring entry and moves it across an Android Parcel. Private fields are reached
 * through getters and setters, while the result fields below them are public and have no
 * accessors. writeToParcel and the protected Parcel constructor must handle the same 15 values in
 * the same order. CREATOR calls that constructor when an object is read back.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ItemScoresBean implements Parcelable{

    private String deductIllustrate;
    private String deductPoint;
    private int enterId;
    private int id;
    private String isReject;
    private int itemId;
    public int checkType;

    public int hasDanger; // 是否有隐患项
    public String resultContent;// 发现问题
    public String resultQk;

    public String rectifyType;

    public ArrayList<String> resultLocal;
    public ArrayList<String> resultNet;

    /**
     * Written with writeParcelable, so HiddenDangers must implement Parcelable; a null value is
     * written as null and read back as null.
     */
    public HiddenDangers hiddenDangers;

    public String checkPay; // 整改资金



    public int getCheckType() {
        return checkType;
    }

    public String getDeductIllustrate() {
        return deductIllustrate;
    }

    public String getDeductPoint() {
        return deductPoint;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public String getIsReject() {
        return isReject;
    }

    public int getItemId() {
        return itemId;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setDeductIllustrate(String deductIllustrate) {
        this.deductIllustrate = deductIllustrate;
    }

    public void setDeductPoint(String deductPoint) {
        this.deductPoint = deductPoint;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsReject(String isReject) {
        this.isReject = isReject;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Leaves every field at its Java default (0, or null for strings and lists); it is the only
     * public constructor, since the Parcel one is protected.
     */
    public ItemScoresBean(){

    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deductIllustrate);
        dest.writeString(this.deductPoint);
        dest.writeInt(this.enterId);
        dest.writeInt(this.id);
        dest.writeString(this.isReject);
        dest.writeInt(this.itemId);
        dest.writeInt(this.checkType);
        dest.writeInt(this.hasDanger);
        dest.writeString(this.resultContent);
        dest.writeString(this.resultQk);
        dest.writeString(this.rectifyType);
        // A null list is written as a -1 count and comes back from createStringArrayList as null,
        // not as an empty list.
        dest.writeStringList(this.resultLocal);
        dest.writeStringList(this.resultNet);
        dest.writeParcelable(this.hiddenDangers, flags);
        dest.writeString(this.checkPay);
    }

    protected ItemScoresBean(Parcel in) {
        this.deductIllustrate = in.readString();
        this.deductPoint = in.readString();
        this.enterId = in.readInt();
        this.id = in.readInt();
        this.isReject = in.readString();
        this.itemId = in.readInt();
        this.checkType = in.readInt();
        this.hasDanger = in.readInt();
        this.resultContent = in.readString();
        this.resultQk = in.readString();
        this.rectifyType = in.readString();
        this.resultLocal = in.createStringArrayList();
        this.resultNet = in.createStringArrayList();
        // The class loader of HiddenDangers lets readParcelable resolve the nested class; this
        // read must stay between resultNet and checkPay, as in writeToParcel.
        this.hiddenDangers = in.readParcelable(HiddenDangers.class.getClassLoader());
        this.checkPay = in.readString();
    }

    public static final Parcelable.Creator<ItemScoresBean> CREATOR = new Parcelable.Creator<ItemScoresBean>() {
        @Override
        public ItemScoresBean createFromParcel(Parcel source) {
            return new ItemScoresBean(source);
        }

        @Override
        public ItemScoresBean[] newArray(int size) {
            // Slots start null and are filled through createFromParcel.
            return new ItemScoresBean[size];
        }
    };
}

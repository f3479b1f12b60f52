/*
 * Describes one check item (place, basis, content, name, way, times) together with its list of
 * ItemScoresBean entries, and moves it across an Android Parcel. writeToParcel and the protected
 * Parcel constructor handle 17 values in one fixed order. The itemScores list is written and
 * rebuilt element by element through ItemScoresBean's own writeToParcel and CREATOR. Because the
 * Parcel constructor is the only declared one, Java supplies no no-arg constructor.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ItemsBean implements Parcelable {

    private String applicablePlace;
    private String checkBasis;
    private String checkContent;
    private String checkName;
    private String checkWay;
    private String createTime;
    private int enterId;
    private int id;
    /**
     * Its elements use ItemScoresBean's Parcel format, so a read/write mismatch in that class also
     * shifts every field this bean reads after the list.
     */
    private List<ItemScoresBean> itemScores;
    private int taskId;
    private String updateTime;

    /**
     * These public fields share names with fields of ItemScoresBean but are stored separately
     * here; they have no getters or setters and are parcelled after updateTime.
     */
    public int hasDanger; // 有没有隐患
    public String resultContent ;
    public String resultQk;
    public String rectifyType; // 整改类型

    public ArrayList<String> resultLocal;
    public ArrayList<String> resultNet;

    public String getApplicablePlace() {
        return applicablePlace;
    }

    public String getCheckBasis() {
        return checkBasis;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getCheckWay() {
        return checkWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnterId() {
        return enterId;
    }

    public int getId() {
        return id;
    }

    public List<ItemScoresBean> getItemScores() {
        return itemScores;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setApplicablePlace(String applicablePlace) {
        this.applicablePlace = applicablePlace;
    }

    public void setCheckBasis(String checkBasis) {
        this.checkBasis = checkBasis;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCheckWay(String checkWay) {
        this.checkWay = checkWay;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through this bean.
     */
    public void setItemScores(List<ItemScoresBean> itemScores) {
        this.itemScores = itemScores;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applicablePlace);
        dest.writeString(this.checkBasis);
        dest.writeString(this.checkContent);
        dest.writeString(this.checkName);
        dest.writeString(this.checkWay);
        dest.writeString(this.createTime);
        dest.writeInt(this.enterId);
        dest.writeInt(this.id);
        // writeTypedList writes the element count first, or -1 for a null list, then each element
        // without its class name. For two entries the parcel holds 2, entry one, entry two, then
        // taskId; createTypedArrayList returns null for -1.
        dest.writeTypedList(this.itemScores);
        dest.writeInt(this.taskId);
        dest.writeString(this.updateTime);
        dest.writeInt(this.hasDanger);
        dest.writeString(this.resultContent);
        dest.writeString(this.resultQk);
        dest.writeString(this.rectifyType);
        // Null lists round-trip as null rather than as empty lists.
        dest.writeStringList(this.resultLocal);
        dest.writeStringList(this.resultNet);
    }

    protected ItemsBean(Parcel in) {
        this.applicablePlace = in.readString();
        this.checkBasis = in.readString();
        this.checkContent = in.readString();
        this.checkName = in.readString();
        this.checkWay = in.readString();
        this.createTime = in.readString();
        this.enterId = in.readInt();
        this.id = in.readInt();
        // The creator is passed explicitly because writeTypedList stores no class names; it
        // decides how each element is rebuilt.
        this.itemScores = in.createTypedArrayList(ItemScoresBean.CREATOR);
        this.taskId = in.readInt();
        this.updateTime = in.readString();
        this.hasDanger = in.readInt();
        this.resultContent = in.readString();
        this.resultQk = in.readString();
        this.rectifyType = in.readString();
        this.resultLocal = in.createStringArrayList();
        this.resultNet = in.createStringArrayList();
    }

    public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
        @Override
        public ItemsBean createFromParcel(Parcel source) {
            return new ItemsBean(source);
        }

        @Override
        public ItemsBean[] newArray(int size) {
            // Returns an array of null slots that the Parcel fills via createFromParcel.
            return new ItemsBean[size];
        }
    };
}

/*
 * Holds one task inspection submission: task id and type, record and enterprise identifiers,
 * inspection text, a signature and an escort photo string, plus three lists of task content items,
 * entourage people and external people. It is built with the full constructor and crosses Android
 * components as a Parcel. writeToParcel and the protected Parcel constructor share one field
 * order. Three nested greenDAO PropertyConverters store each list as JSON text through
 * GsonUtil.getGson() and rebuild it on load, giving an empty list for a null or empty column.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UpLoadParamSeasonBean2 implements Parcelable {

    private int taskId;

    /**
     * Has no getter or setter; it is set only by the constructors and carried through the Parcel.
     */
    private int taskType;

    private String recordId;
    private String enterId;
    private String inspection;
    private String signature;
    private String escortPhoto;

    /**
     * Reached through getHiddenDangers and setHiddenDangers rather than through accessors named
     * after the field.
     */
    private List<HiddenDangers2> taskContentVO;

    private List<CompanyPeopleBean> entourageInfoList;

    private List<OtherPeopleBean> extUserInfosList;

    /**
     * Takes every field; the lists are kept by reference, so later changes the caller makes to
     * them show up here too.
     */
    public UpLoadParamSeasonBean2(int taskId, int taskType, String recordId, String enterId, String inspection, String signature, String escortPhoto, List<HiddenDangers2> taskContentVO, List<CompanyPeopleBean> entourageInfoList, List<OtherPeopleBean> extUserInfosList) {
        this.taskId = taskId;
        this.taskType = taskType;
        this.recordId = recordId;
        this.enterId = enterId;
        this.inspection = inspection;
        this.signature = signature;
        this.escortPhoto = escortPhoto;
        this.taskContentVO = taskContentVO;
        this.entourageInfoList = entourageInfoList;
        this.extUserInfosList = extUserInfosList;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getEnterId() {
        return enterId;
    }

    public void setEnterId(String enterId) {
        this.enterId = enterId;
    }

    public String getInspection() {
        return inspection;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getEscortPhoto() {
        return escortPhoto;
    }

    public void setEscortPhoto(String escortPhoto) {
        this.escortPhoto = escortPhoto;
    }

    public List<HiddenDangers2> getHiddenDangers() {
        return taskContentVO;
    }

    public void setHiddenDangers(List<HiddenDangers2> hiddenDangers) {
        this.taskContentVO = hiddenDangers;
    }

    public List<CompanyPeopleBean> getEntourageInfoList() {
        return entourageInfoList;
    }

    public void setEntourageInfoList(List<CompanyPeopleBean> entourageInfoList) {
        this.entourageInfoList = entourageInfoList;
    }

    public List<OtherPeopleBean> getExtUserInfosList() {
        return extUserInfosList;
    }

    public void setExtUserInfosList(List<OtherPeopleBean> extUserInfosList) {
        this.extUserInfosList = extUserInfosList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same mapping as the converter in UpLoadParamSeasonBean: empty or null text gives a new empty
     * list, and a null or empty list is saved as "[]".
     */
    public static class HiddenDangersConverter implements PropertyConverter<List<HiddenDangers2>, String> {

        @Override
        public List<HiddenDangers2> convertToEntityProperty(String databaseValue) {
            if (!TextUtils.isEmpty(databaseValue)) {
                Type type = new TypeToken<List<HiddenDangers2>>() {
                }.getType();
                List<HiddenDangers2> bean = GsonUtil.getGson().fromJson(databaseValue, type);
                return bean;
            } else {
                return new ArrayList<>();
            }
        }
        @Override
        public String convertToDatabaseValue(List<HiddenDangers2> entityProperty) {
            if (entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

    /**
     * Stores entourage people as a JSON array string; the TypeToken keeps CompanyPeopleBean as the
     * element type so Gson builds those objects rather than maps.
     */
    public static class CompanyPeopleConverter implements PropertyConverter<List<CompanyPeopleBean>, String> {

        @Override
        public List<CompanyPeopleBean> convertToEntityProperty(String databaseValue) {
            if (!TextUtils.isEmpty(databaseValue)) {
                Type type = new TypeToken<List<CompanyPeopleBean>>() {
                }.getType();
                List<CompanyPeopleBean> bean = GsonUtil.getGson().fromJson(databaseValue, type);
                return bean;
            } else {
                return new ArrayList<>();
            }
        }
        @Override
        public String convertToDatabaseValue(List<CompanyPeopleBean> entityProperty) {
            if (entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

    /**
     * Works like CompanyPeopleConverter for OtherPeopleBean lists; a null list saved here is read
     * back as an empty list, not null.
     */
    public static class OtherPeopleConverter implements PropertyConverter<List<OtherPeopleBean>, String> {

        @Override
        public List<OtherPeopleBean> convertToEntityProperty(String databaseValue) {
            if (!TextUtils.isEmpty(databaseValue)) {
                Type type = new TypeToken<List<OtherPeopleBean>>() {
                }.getType();
                List<OtherPeopleBean> bean = GsonUtil.getGson().fromJson(databaseValue, type);
                return bean;
            } else {
                return new ArrayList<>();
            }
        }
        @Override
        public String convertToDatabaseValue(List<OtherPeopleBean> entityProperty) {
            if (entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

    public static final Creator<UpLoadParamSeasonBean2> CREATOR = new Creator<UpLoadParamSeasonBean2>() {
        @Override
        public UpLoadParamSeasonBean2 createFromParcel(Parcel in) {
            return new UpLoadParamSeasonBean2(in);
        }

        @Override
        public UpLoadParamSeasonBean2[] newArray(int size) {
            return new UpLoadParamSeasonBean2[size];
        }
    };

    /**
     * Order is two ints, five strings, then three typed lists; the Parcel constructor reads in the
     * same order, and each list element is written by its own Parcelable code.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.taskId);
        parcel.writeInt(this.taskType);
        parcel.writeString(this.recordId);
        parcel.writeString(this.enterId);
        parcel.writeString(this.inspection);
        parcel.writeString(this.signature);
        parcel.writeString(this.escortPhoto);
        parcel.writeTypedList(this.taskContentVO);
        parcel.writeTypedList(this.entourageInfoList);
        parcel.writeTypedList(this.extUserInfosList);
    }

    protected UpLoadParamSeasonBean2(Parcel in) {
        this.taskId = in.readInt();
        this.taskType = in.readInt();
        this.recordId = in.readString();
        this.enterId = in.readString();
        this.inspection = in.readString();
        this.signature = in.readString();
        this.escortPhoto = in.readString();
        // Each list is rebuilt with its element type's CREATOR; a list written as null comes back
        // as null.
        this.taskContentVO = in.createTypedArrayList(HiddenDangers2.CREATOR);
        this.entourageInfoList = in.createTypedArrayList(CompanyPeopleBean.CREATOR);
        this.extUserInfosList = in.createTypedArrayList(OtherPeopleBean.CREATOR);
    }
}

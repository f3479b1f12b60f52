/*
 * Holds one inspection record to be uploaded: inspection content, result, photo and signature
 * strings, risk-point and user identifiers, and a list of HiddenDangers. Instances are filled
 * through one of the two field-wise constructors or through setters. They move between Android
 * components as a Parcel through writeToParcel and the protected Parcel constructor, which must
 * read the fields in exactly the order they are written. The nested HiddenDangersConverter is a
 * greenDAO PropertyConverter that turns a List of HiddenDangers2 into a JSON string column and
 * back, using the Gson returned by GsonUtil.getGson().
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

public class UpLoadParamSeasonBean implements Parcelable {
    /**
     * The only field with public access; it is also the first value written to and read from the
     * Parcel, and neither field-wise constructor sets it.
     */
    public String id;

    private String inspectContent;
    private String inspectContentResult;
    private String inspectResultPhoto;
    private String inspectSituation;
    private String inspectResult;
    private String inspectContentPhoto;
    private String riskPointId;
    private String inspectUserName;

    private String inspectUserId;
    private String enterpriseId;

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public String getEscortPhoto() {
        return escortPhoto;
    }

    public void setEscortPhoto(String escortPhoto) {
        this.escortPhoto = escortPhoto;
    }

    public String getInspectUserSign() {
        return inspectUserSign;
    }

    public void setInspectUserSign(String inspectUserSign) {
        this.inspectUserSign = inspectUserSign;
    }

    public String getAccompanyUsersSign() {
        return accompanyUsersSign;
    }

    public void setAccompanyUsersSign(String accompanyUsersSign) {
        this.accompanyUsersSign = accompanyUsersSign;
    }

    private String inspectData;

    private String riskPointName;

    private String inspectType;

    private String escortPhoto;

    private String inspectUserSign;

    private String accompanyUsersSign;

    private String inspectUserPhoto;

    /**
     * Parcelled with writeTypedList, so each element goes through its own writeToParcel and is
     * rebuilt with HiddenDangers.CREATOR; a null list comes back as null and an empty list as an
     * empty list.
     */
    private List<HiddenDangers> hiddenDangers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets every field except id, which stays null until setId is called or the object is rebuilt
     * from a Parcel.
     */
    public UpLoadParamSeasonBean(String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto, String riskPointId, String inspectUserName, String inspectUserId, String enterpriseId, List<HiddenDangers> hiddenDangers, String inspectData, String riskPointName, String inspectType, String escortPhoto, String inspectUserSign, String accompanyUsersSign, String inspectUserPhoto) {
        this.inspectContent = inspectContent;
        this.inspectContentResult = inspectContentResult;
        this.inspectResultPhoto = inspectResultPhoto;
        this.inspectSituation = inspectSituation;
        this.inspectResult = inspectResult;
        this.inspectContentPhoto = inspectContentPhoto;
        this.riskPointId = riskPointId;
        this.inspectUserName = inspectUserName;
        this.inspectUserId = inspectUserId;
        this.enterpriseId = enterpriseId;
        this.hiddenDangers = hiddenDangers;
        this.inspectType = inspectType;
        this.escortPhoto = escortPhoto;
        this.inspectUserSign = inspectUserSign;
        this.accompanyUsersSign = accompanyUsersSign;
        this.inspectData = inspectData;
        this.riskPointName = riskPointName;
        this.inspectUserPhoto = inspectUserPhoto;
    }

    /**
     * Same as the longer constructor without its last parameter, so both inspectUserPhoto and id
     * are left null.
     */
    public UpLoadParamSeasonBean(String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto, String riskPointId, String inspectUserName, String inspectUserId, String enterpriseId, List<HiddenDangers> hiddenDangers, String inspectData, String riskPointName, String inspectType, String escortPhoto, String inspectUserSign, String accompanyUsersSign) {
        this.inspectContent = inspectContent;
        this.inspectContentResult = inspectContentResult;
        this.inspectResultPhoto = inspectResultPhoto;
        this.inspectSituation = inspectSituation;
        this.inspectResult = inspectResult;
        this.inspectContentPhoto = inspectContentPhoto;
        this.riskPointId = riskPointId;
        this.inspectUserName = inspectUserName;
        this.inspectUserId = inspectUserId;
        this.enterpriseId = enterpriseId;
        this.hiddenDangers = hiddenDangers;
        this.inspectType = inspectType;
        this.escortPhoto = escortPhoto;
        this.inspectUserSign = inspectUserSign;
        this.accompanyUsersSign = accompanyUsersSign;
        this.inspectData = inspectData;
        this.riskPointName = riskPointName;
    }

    public String getInspectContent() {
        return inspectContent;
    }

    public void setInspectContent(String inspectContent) {
        this.inspectContent = inspectContent;
    }

    public String getInspectContentResult() {
        return inspectContentResult;
    }

    public void setInspectContentResult(String inspectContentResult) {
        this.inspectContentResult = inspectContentResult;
    }

    public String getInspectResultPhoto() {
        return inspectResultPhoto;
    }

    public void setInspectResultPhoto(String inspectResultPhoto) {
        this.inspectResultPhoto = inspectResultPhoto;
    }

    public String getInspectSituation() {
        return inspectSituation;
    }

    public void setInspectSituation(String inspectSituation) {
        this.inspectSituation = inspectSituation;
    }

    public String getInspectResult() {
        return inspectResult;
    }

    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }


    public String getInspectContentPhoto() {
        return inspectContentPhoto;
    }

    public void setInspectContentPhoto(String inspectContentPhoto) {
        this.inspectContentPhoto = inspectContentPhoto;
    }

    public String getRiskPointId() {
        return riskPointId;
    }

    public void setRiskPointId(String riskPointId) {
        this.riskPointId = riskPointId;
    }

    public String getInspectUserName() {
        return inspectUserName;
    }

    public void setInspectUserName(String inspectUserName) {
        this.inspectUserName = inspectUserName;
    }

    public String getInspectUserId() {
        return inspectUserId;
    }

    public void setInspectUserId(String inspectUserId) {
        this.inspectUserId = inspectUserId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public List<HiddenDangers> getHiddenDangers() {
        return hiddenDangers;
    }

    public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
        this.hiddenDangers = hiddenDangers;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores a list as JSON text so greenDAO can keep it in one string column; the two methods
     * undo each other except that a null list is read back as an empty list rather than null.
     */
    public static class HiddenDangersConverter implements PropertyConverter<List<HiddenDangers2>, String> {
        @Override
        public List<HiddenDangers2> convertToEntityProperty(String databaseValue) {
            // A null or empty column yields a new mutable empty list rather than null, so callers
            // can iterate over it and add to it without a null check.
            if (!TextUtils.isEmpty(databaseValue)) {
                // The anonymous TypeToken subclass keeps the element type HiddenDangers2, which
                // erasure would otherwise drop, so Gson builds HiddenDangers2 objects instead of
                // generic maps.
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
            // Both a null and an empty list are saved as "[]", so this method never returns an
            // empty string; reading "[]" back goes through the Gson branch and gives an empty
            // list.
            if (entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray only allocates an array of the
     * given size filled with nulls.
     */
    public static final Creator<UpLoadParamSeasonBean> CREATOR = new Creator<UpLoadParamSeasonBean>() {
        @Override
        public UpLoadParamSeasonBean createFromParcel(Parcel in) {
            return new UpLoadParamSeasonBean(in);
        }

        @Override
        public UpLoadParamSeasonBean[] newArray(int size) {
            return new UpLoadParamSeasonBean[size];
        }
    };

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one;
     * adding, removing or reordering a field on only one side shifts every later read. The flags
     * argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.inspectContent);
        parcel.writeString(this.inspectContentResult);
        parcel.writeString(this.inspectResultPhoto);
        parcel.writeString(this.inspectSituation);
        parcel.writeString(this.inspectResult);
        parcel.writeString(this.inspectContentPhoto);
        parcel.writeString(this.riskPointId);
        parcel.writeString(this.inspectUserName);
        parcel.writeString(this.inspectUserId);
        parcel.writeString(this.enterpriseId);
        parcel.writeString(this.inspectData);
        parcel.writeString(this.riskPointName);
        // The list sits between riskPointName and inspectType; its position must match the
        // createTypedArrayList call in the Parcel constructor.
        parcel.writeTypedList(this.hiddenDangers);
        parcel.writeString(this.inspectType);
        parcel.writeString(this.escortPhoto);
        parcel.writeString(this.inspectUserSign);
        parcel.writeString(this.accompanyUsersSign);
        parcel.writeString(this.inspectUserPhoto);
    }

    /**
     * Mirror of writeToParcel: for example the 14th item read, after id and the twelve strings up
     * to riskPointName, is the hidden-danger list, matching the 14th item written.
     */
    protected UpLoadParamSeasonBean(Parcel in) {
        this.id = in.readString();
        this.inspectContent = in.readString();
        this.inspectContentResult = in.readString();
        this.inspectResultPhoto = in.readString();
        this.inspectSituation = in.readString();
        this.inspectResult = in.readString();
        this.inspectContentPhoto = in.readString();
        this.riskPointId = in.readString();
        this.inspectUserName = in.readString();
        this.inspectUserId = in.readString();
        this.enterpriseId = in.readString();
        this.inspectData = in.readString();
        this.riskPointName = in.readString();
        this.hiddenDangers = in.createTypedArrayList(HiddenDangers.CREATOR);
        this.inspectType = in.readString();
        this.escortPhoto = in.readString();
        this.inspectUserSign = in.readString();
        this.accompanyUsersSign = in.readString();
        this.inspectUserPhoto=in.readString();
    }

}

/*
 * Carries a result string, a description and one HiddenDangers value through an Android Parcel. It
 * also holds two greenDAO converters that store lists of ItemScoresBean or HiddenDangers as JSON
 * text through GsonUtil. writeToParcel writes the three fields in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DayControlCheckTaskDangersBean implements Parcelable {

    public String result;
    public String describe;
    public HiddenDangers hiddenDanger;

    public DayControlCheckTaskDangersBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(result);
        parcel.writeString(describe);
        parcel.writeParcelable(hiddenDanger,i);
    }

    protected DayControlCheckTaskDangersBean(Parcel in) {
        this.result = in.readString();
        this.describe = in.readString();
        // The class loader of HiddenDangers is passed so the nested object can be rebuilt. A null
        // written by writeParcelable reads back as null.
        this.hiddenDanger = in.readParcelable(HiddenDangers.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DayControlCheckTaskDangersBean> CREATOR = new Parcelable.Creator<DayControlCheckTaskDangersBean>(){

        @Override
        public DayControlCheckTaskDangersBean createFromParcel(Parcel in) {
            return new DayControlCheckTaskDangersBean(in);
        }

        @Override
        public DayControlCheckTaskDangersBean[] newArray(int size) {
            return new DayControlCheckTaskDangersBean[size];
        }
    };


    public static class ItemScoresBeanConverter implements PropertyConverter<List<ItemScoresBean>, String> {

        @Override
        public String convertToDatabaseValue(List<ItemScoresBean> list) {

            // Follows the same rule as the converter in DangerSourceBean: null or empty lists
            // become "[]", and null or empty text becomes a new empty list.
            if (null != list && list.size() > 0) {
                return GsonUtil.getGson().toJson(list);
            } else {
                return "[]";
            }
        }

        @Override
        public List<ItemScoresBean> convertToEntityProperty(String json) {
            if (!TextUtils.isEmpty(json)) {
                return GsonUtil.getGson().fromJson(json, new TypeToken<List<ItemScoresBean>>() {
                }.getType());
            } else {
                return new ArrayList<>();
            }
        }

    }

    public static class HiddenDangersConverter implements PropertyConverter<List<HiddenDangers>, String> {

        @Override
        public String convertToDatabaseValue(List<HiddenDangers> list) {

            if (null != list && list.size() > 0) {
                return GsonUtil.getGson().toJson(list);
            } else {
                return "[]";
            }
        }

        @Override
        public List<HiddenDangers> convertToEntityProperty(String json) {
            if (!TextUtils.isEmpty(json)) {
                return GsonUtil.getGson().fromJson(json, new TypeToken<List<HiddenDangers>>() {
                }.getType());
            } else {
                return new ArrayList<>();
            }
        }

    }
}

/*
 * Carries one danger entry (a pay string, a score id, a harm type and a HiddenDangers object) that
 * can be written to and rebuilt from an Android Parcel. Two greenDAO converters store lists as
 * JSON text through Gson. The write method and the Parcel constructor must keep the same field
 * order, or values land in the wrong fields.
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

/**
 * 隐患排查
 **/
public class GovernmentCheckTaskDangersBean implements Parcelable {

    public String checkPay;
    public int checkScoreId;
    public HiddenDangers hiddenDanger;

    public String harmType;

    public GovernmentCheckTaskDangersBean(){}

    // not written to the parcel
    public Integer itemId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is harmType, checkPay, checkScoreId, hiddenDanger; the Parcel constructor reads in
        // this exact order.
        dest.writeString(this.harmType);
        dest.writeString(this.checkPay);
        dest.writeInt(this.checkScoreId);
        dest.writeParcelable(this.hiddenDanger, flags);
    }

    protected GovernmentCheckTaskDangersBean(Parcel in) {
        this.harmType = in.readString();
        this.checkPay = in.readString();
        this.checkScoreId = in.readInt();
        // The HiddenDangers class loader lets the nested object be rebuilt; a hiddenDanger written
        // as null comes back null.
        this.hiddenDanger = in.readParcelable(HiddenDangers.class.getClassLoader());
    }

    public static final Creator<GovernmentCheckTaskDangersBean> CREATOR = new Creator<GovernmentCheckTaskDangersBean>() {

        @Override
        public GovernmentCheckTaskDangersBean createFromParcel(Parcel source) {
            return new GovernmentCheckTaskDangersBean(source);
        }

        @Override
        public GovernmentCheckTaskDangersBean[] newArray(int size) {
            return new GovernmentCheckTaskDangersBean[size];
        }
    };

    /**
     * Null or empty text becomes a new empty list, and a null or empty list is stored as "[]", so
     * a null list saved and read back becomes an empty list.
     */
    public static class ItemScoresBeanConverter implements PropertyConverter<List<ItemScoresBean>, String> {
        @Override
        public List<ItemScoresBean> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return new ArrayList<>();
            } else {
                // Any other text is parsed by Gson as a JSON array; text that is not valid JSON
                // makes Gson throw.
                return GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<ItemScoresBean>>(){}.getType());
            }
        }

        @Override
        public String convertToDatabaseValue(List<ItemScoresBean> entityProperty) {
            if(entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

    /**
     * Same rules as ItemScoresBeanConverter, applied to HiddenDangers lists.
     */
    public static class HiddenDangersConverter implements PropertyConverter<List<HiddenDangers>, String> {
        @Override
        public List<HiddenDangers> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return new ArrayList<>();
            } else {
                return GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<HiddenDangers>>(){}.getType());
            }
        }

        @Override
        public String convertToDatabaseValue(List<HiddenDangers> entityProperty) {
            if(entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

}

/*
 * Holds one item record (ids, an item id string, a company code, a hasDanger int and a list of
 * GovernmentCheckTaskDangersBean) that can be written to and rebuilt from an Android Parcel. Two
 * greenDAO converters keep lists as JSON text through Gson. The list is parceled element by
 * element through GovernmentCheckTaskDangersBean's own writeToParcel and CREATOR, so each element
 * loses its itemId on the way.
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
 * 执法检查分项信息
 **/
public class GovernmentInspectItemBean implements Parcelable{

    public int id;
    public int taskId;
    public int enterId;
    public String itemId;
    public String companyCode;
    /**
     * An int, not a boolean; nothing here ties it to whether checkTaskDangers is empty.
     */
    public int hasDanger;
    public List<GovernmentCheckTaskDangersBean> checkTaskDangers;

    public GovernmentInspectItemBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is enterId, id, itemId, taskId, checkTaskDangers, hasDanger, companyCode;
        // the Parcel constructor must read in this same order.
        dest.writeInt(this.enterId);
        dest.writeInt(this.id);
        dest.writeString(this.itemId);
        dest.writeInt(this.taskId);
        // A null list is written as a marker, and createTypedArrayList gives null back, so null
        // survives the round trip rather than turning into an empty list.
        dest.writeTypedList(this.checkTaskDangers);
        dest.writeInt(this.hasDanger);
        dest.writeString(this.companyCode);
    }

    protected GovernmentInspectItemBean(Parcel in) {
        this.enterId = in.readInt();
        this.id = in.readInt();
        this.itemId = in.readString();
        this.taskId = in.readInt();
        this.checkTaskDangers = in.createTypedArrayList(GovernmentCheckTaskDangersBean.CREATOR);
        this.hasDanger = in.readInt();
        this.companyCode = in.readString();
    }

    public static final Creator<GovernmentInspectItemBean> CREATOR = new Creator<GovernmentInspectItemBean>() {

        @Override
        public GovernmentInspectItemBean createFromParcel(Parcel source) {
            return new GovernmentInspectItemBean(source);
        }

        @Override
        public GovernmentInspectItemBean[] newArray(int size) {
            return new GovernmentInspectItemBean[size];
        }
    };

    /**
     * Same behaviour as the converter of the same name in GovernmentCheckTaskDangersBean: empty
     * text gives a new empty list, and a null or empty list is stored as "[]".
     */
    public static class ItemScoresBeanConverter implements PropertyConverter<List<ItemScoresBean>, String> {
        @Override
        public List<ItemScoresBean> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return new ArrayList<>();
            } else {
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
     * Unlike the class of the same name in GovernmentCheckTaskDangersBean, this one stores lists
     * of GovernmentCheckTaskDangersBean; null or empty text still reads back as a new empty list.
     */
    public static class HiddenDangersConverter implements PropertyConverter<List<GovernmentCheckTaskDangersBean>, String> {
        @Override
        public List<GovernmentCheckTaskDangersBean> convertToEntityProperty(String databaseValue) {
            if (TextUtils.isEmpty(databaseValue)) {
                return new ArrayList<>();
            } else {
                return GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<GovernmentCheckTaskDangersBean>>(){}.getType());
            }
        }

        @Override
        public String convertToDatabaseValue(List<GovernmentCheckTaskDangersBean> entityProperty) {
            if(entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            } else {
                return "[]";
            }
        }
    }

}

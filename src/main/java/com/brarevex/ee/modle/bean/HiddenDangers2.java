/*
 * Holds one inspection check item with its list of HiddenDangers, and carries that whole tree
 * through an Android Parcel by nesting each HiddenDangers through its CREATOR.
 * HiddenDangersConverter lets greenDAO store the same list as one JSON string column and read it
 * back, turning empty or missing text into an empty list.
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

public class HiddenDangers2 implements Parcelable{
    public HiddenDangers2(){
    }

    /**
     * Keeps the caller's list reference; every other field keeps its default of 0 or null.
     */
    public HiddenDangers2(List<HiddenDangers> hiddenDangers){
        this.hiddenDangers = hiddenDangers;
    }

    public int id;
    // 检测任务id
    public int taskId;
    // 检测记录id
    public int recordId;
    public int enterId;

    // 检测项
    public String taskItem;
    // 有害因素
    public String harmFactor;
    // 后果
    public String aftermath;
    // 影响范围
    public String influenceScope;
    public String potentialConsequences;
    // 是否拍照
    public int isPhoto;
    // 照片
    public String photo;
    // 检查人签名
    public String signature;

    public String inspectArea;
    public String dangerDesc;
    public String hiddenDangerStr;
    // 隐患
    public List<HiddenDangers> hiddenDangers;

    /**
     * 是否立即整改
     * 1:立即整改
     * 2:限期整改
     */
    public int rectifyType;


    /**
     * Order must mirror writeToParcel field for field; on both sides the list sits between
     * hiddenDangerStr and rectifyType.
     */
    protected HiddenDangers2(Parcel in) {
        id = in.readInt();
        taskId = in.readInt();
        recordId = in.readInt();
        enterId = in.readInt();
        taskItem = in.readString();
        harmFactor = in.readString();
        aftermath = in.readString();
        influenceScope = in.readString();
        potentialConsequences = in.readString();
        isPhoto = in.readInt();
        photo = in.readString();
        signature = in.readString();
        inspectArea = in.readString();
        dangerDesc = in.readString();
        hiddenDangerStr = in.readString();
        // Rebuilds each element with HiddenDangers.CREATOR. A list written as null comes back
        // null, not empty.
        hiddenDangers = in.createTypedArrayList(HiddenDangers.CREATOR);
        rectifyType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(taskId);
        dest.writeInt(recordId);
        dest.writeInt(enterId);
        dest.writeString(taskItem);
        dest.writeString(harmFactor);
        dest.writeString(aftermath);
        dest.writeString(influenceScope);
        dest.writeString(potentialConsequences);
        dest.writeInt(isPhoto);
        dest.writeString(photo);
        dest.writeString(signature);
        dest.writeString(inspectArea);
        dest.writeString(dangerDesc);
        dest.writeString(hiddenDangerStr);
        // Writes a length followed by each element's own writeToParcel output. A null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(hiddenDangers);
        dest.writeInt(rectifyType);
    }

    public static final Creator<HiddenDangers2> CREATOR = new Creator<HiddenDangers2>() {
        @Override
        public HiddenDangers2 createFromParcel(Parcel in) {
            return new HiddenDangers2(in);
        }

        @Override
        public HiddenDangers2[] newArray(int size) {
            return new HiddenDangers2[size];
        }
    };

    /**
     * greenDAO calls convertToDatabaseValue when saving and convertToEntityProperty when loading,
     * so both sides must agree on the JSON form.
     */
    public static class HiddenDangersConverter implements PropertyConverter<List<HiddenDangers>, String> {
        @Override
        public List<HiddenDangers> convertToEntityProperty(String databaseValue) {
            List<HiddenDangers> list;
            if (!TextUtils.isEmpty(databaseValue)) {
                // The TypeToken keeps the element type HiddenDangers available at runtime; a plain
                // List.class would not tell Gson what the elements are.
                Type type = new TypeToken<List<HiddenDangers>>(){}.getType();
                list = GsonUtil.getGson().fromJson(databaseValue, type);
            }else {
                // Null or empty text becomes a new empty ArrayList, so this path never hands the
                // entity a null list.
                list = new ArrayList<>();
            }
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<HiddenDangers> entityProperty) {
            // Null and empty lists both become "[]", which parses back to an empty list. For
            // example, an empty list is saved as "[]" and loads as a new empty list.
            return entityProperty!=null&&entityProperty.size()>0?GsonUtil.getGson().toJson(entityProperty):"[]";
        }
    }
}

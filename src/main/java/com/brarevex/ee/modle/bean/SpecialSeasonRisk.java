/*
 * Wraps a response of code, message and a list of risk items, and each item can be passed between
 * Android components as a Parcelable. The list is typed as ArrayList, the form that
 * Bundle.putParcelableArrayList accepts. ObjectBean has no public constructor, so new items come
 * only through its Parcel constructor, which CREATOR calls. writeToParcel must write fields in the
 * same order that constructor reads them. The outer envelope is not Parcelable, so only the items
 * can cross that boundary.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecialSeasonRisk {

    private int code;
    private String message;
    private ArrayList<ObjectBean> object;

    /**
     * One risk item. Its protected Parcel constructor is the only constructor, so code outside the
     * package and its subclasses cannot build an empty item with new.
     */
    public static class ObjectBean implements Parcelable {
        private int id;
        private String riskContent;
        private String harmFactor;
        private String possibleAccident;
        private String influenceScope;
        private String consequence;
        private String classify;
        private int riskPointId;
        /**
         * An int flag, defaulting to 0 when absent.
         */
        private int isPhoto;
        /**
         * 检查人ID
         */
        private int taskUserId;
        /**
         * 检查人
         */
        private String taskUserName;
        /**
         * 陪同人ID 多，分割
         */
        private String accompanyUsers;

        /**
         * The layout is two ints, six strings, two ints and two strings. Swapping, say,
         * riskContent and harmFactor in only one of the two methods would silently exchange their
         * values rather than fail.
         */
        protected ObjectBean(Parcel in) {
            id = in.readInt();
            riskPointId = in.readInt();
            riskContent = in.readString();
            harmFactor = in.readString();
            possibleAccident=in.readString();
            influenceScope=in.readString();
            consequence=in.readString();
            classify=in.readString();
            isPhoto = in.readInt();
            taskUserId = in.readInt();
            taskUserName = in.readString();
            accompanyUsers = in.readString();
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild items. Each item is
         * created by the Parcel constructor, and newArray sizes the array that holds them.
         */
        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel in) {
                return new ObjectBean(in);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };

        public int getId() {
            return id;
        }
        public String getRiskContent() {
            return riskContent;
        }
        public int getRiskPointId() {
            return riskPointId;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setRiskContent(String riskContent) {
            this.riskContent = riskContent;
        }
        public void setRiskPointId(int riskPointId) {
            this.riskPointId = riskPointId;
        }

        public String getHarmFactor() {
            return harmFactor;
        }

        public void setHarmFactor(String harmFactor) {
            this.harmFactor = harmFactor;
        }

        public int getIsPhoto() {
            return isPhoto;
        }

        public void setIsPhoto(int isPhoto) {
            this.isPhoto = isPhoto;
        }

        public int getTaskUserId() {
            return taskUserId;
        }

        public void setTaskUserId(int taskUserId) {
            this.taskUserId = taskUserId;
        }

        public String getTaskUserName() {
            return taskUserName;
        }

        public void setTaskUserName(String taskUserName) {
            this.taskUserName = taskUserName;
        }

        public String getAccompanyUsers() {
            return accompanyUsers;
        }

        public void setAccompanyUsers(String accompanyUsers) {
            this.accompanyUsers = accompanyUsers;
        }

        public String getPossibleAccident() {
            return possibleAccident;
        }

        public void setPossibleAccident(String possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public String getInfluenceScope() {
            return influenceScope;
        }

        public void setInfluenceScope(String influenceScope) {
            this.influenceScope = influenceScope;
        }

        public String getConsequence() {
            return consequence;
        }

        public void setConsequence(String consequence) {
            this.consequence = consequence;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored, and every field is written each time in the fixed order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(riskPointId);
            dest.writeString(riskContent);
            dest.writeString(harmFactor);
            dest.writeString(possibleAccident);
            dest.writeString(influenceScope);
            dest.writeString(consequence);
            dest.writeString(classify);
            dest.writeInt(isPhoto);
            dest.writeInt(taskUserId);
            dest.writeString(taskUserName);
            dest.writeString(accompanyUsers);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, which may be null, so changes made by the caller affect this
     * response.
     */
    public ArrayList<ObjectBean> getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ArrayList<ObjectBean> object) {
        this.object = object;
    }
}

/*
 * Stores a list of danger-source entries with an int code, a message and a nullable Long _id. It
 * also supplies a greenDAO PropertyConverter that turns that list into a JSON string and back
 * through the shared Gson from GsonUtil. An instance can be built empty with the no-argument
 * constructor and filled through setters, or built in one step with the four-argument constructor.
 * convertToDatabaseValue writes the list as text and convertToEntityProperty reads it back, and
 * the two work as a pair: a null list is written as "[]" and reads back as an empty list, not
 * null.
 */
package com.brarevex.ee.modle.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DangerSourceBean {
    /**
     * A boxed Long, so it can hold null, unlike the primitive code.
     */
    public Long _id;

    public int code;
    public String message;
    public List<ObjectBean> object;


    /**
     * Assigns all four fields as given, and the list is kept by reference, not copied.
     */
    public DangerSourceBean(Long _id, int code, String message, List<ObjectBean> object) {
        this._id = _id;
        this.code = code;
        this.message = message;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public Long get_id() {
        return _id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Leaves _id, message and the list null and code at 0.
     */
    public DangerSourceBean() {
    }

    /**
     * Converts between the list and its JSON text, so the whole list fits in one string column.
     */
    public static class ObjectBeanConverter implements PropertyConverter<List<DangerSourceBean.ObjectBean>, String> {

        @Override
        public String convertToDatabaseValue(List<ObjectBean> list) {

            // Null and empty lists both take the second branch, so each is written as "[]". A
            // one-element list [a] becomes a JSON array holding one object.
            if(null != list && list.size() > 0){
                return GsonUtil.getGson().toJson(list);
            } else {
                return "[]";
            }
        }

        @Override
        public List<ObjectBean> convertToEntityProperty(String json) {
            // TextUtils.isEmpty treats null and "" alike, so both give a new empty ArrayList
            // instead of null.
            if(!TextUtils.isEmpty(json)){
                // The anonymous TypeToken subclass keeps the generic type List<ObjectBean>, so
                // Gson builds ObjectBean elements rather than generic maps. Malformed JSON makes
                // fromJson throw, and that exception is not caught here.
                return GsonUtil.getGson().fromJson(json, new TypeToken<List<ObjectBean>>(){}.getType());
            } else {
                return new ArrayList<>();
            }
        }

    }

    /**
     * Lacks the person fields and the user list of DangerListBean.ObjectBean. Gson ignores JSON
     * names that have no matching field, so data of that larger shape parses here with those
     * values dropped.
     */
    public static class ObjectBean {

        private String activityLocation;
        private int chargePerson;
        private String controllerMeasures;
        private String createDate;
        private String dangerSourceNo;
        private String eliminationDate;
        private int enterpriseId;
        /**
         * id and enterpriseId are ints. When they are absent from the JSON, Gson leaves them at
         * the default 0.
         */
        private int id;
        private int isRelateHd;
        private String possibleAccident;
        private String presentStuation;
        private String serialNum;
        private String sourceBasis;
        private String sourceLevel;
        private String sourceName;
        private String sourceType;
        private String startDate;
        private String surroundEnviron;
        private String userName;


        public String getActivityLocation() {
            return activityLocation;
        }

        public int getChargePerson() {
            return chargePerson;
        }

        public String getControllerMeasures() {
            return controllerMeasures;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDangerSourceNo() {
            return dangerSourceNo;
        }

        public String getEliminationDate() {
            return eliminationDate;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public int getId() {
            return id;
        }

        public int getIsRelateHd() {
            return isRelateHd;
        }

        public String getPossibleAccident() {
            return possibleAccident;
        }

        public String getPresentStuation() {
            return presentStuation;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getSourceBasis() {
            return sourceBasis;
        }

        public String getSourceLevel() {
            return sourceLevel;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getSurroundEnviron() {
            return surroundEnviron;
        }

        public String getUserName() {
            return userName;
        }

        public void setActivityLocation(String activityLocation) {
            this.activityLocation = activityLocation;
        }

        public void setChargePerson(int chargePerson) {
            this.chargePerson = chargePerson;
        }

        public void setControllerMeasures(String controllerMeasures) {
            this.controllerMeasures = controllerMeasures;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDangerSourceNo(String dangerSourceNo) {
            this.dangerSourceNo = dangerSourceNo;
        }

        public void setEliminationDate(String eliminationDate) {
            this.eliminationDate = eliminationDate;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRelateHd(int isRelateHd) {
            this.isRelateHd = isRelateHd;
        }

        public void setPossibleAccident(String possibleAccident) {
            this.possibleAccident = possibleAccident;
        }

        public void setPresentStuation(String presentStuation) {
            this.presentStuation = presentStuation;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public void setSourceBasis(String sourceBasis) {
            this.sourceBasis = sourceBasis;
        }

        public void setSourceLevel(String sourceLevel) {
            this.sourceLevel = sourceLevel;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSurroundEnviron(String surroundEnviron) {
            this.surroundEnviron = surroundEnviron;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}

/*
 * Stores the personal hidden-danger reply as a greenDAO table row. _id is the auto-increment key,
 * and code and message are plain columns. On write, the nested converter turns the list of
 * NotZgRiskDetailRecord.ObjectBean into one String; on read, it parses that String back into the
 * list. Both directions use the Gson instance from GsonUtil, so that Gson's settings decide the
 * stored text and how it is read back. Loading a row therefore depends on the stored JSON still
 * matching the current ObjectBean fields.
 */
package com.brarevex.ee.modle.bean;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * The hidden dangers assigned to the user (getHiddenByPersonal), cached for offline
 * rectification. The list is stored as JSON text in the OBJECT column.
 */
@Entity
public class GetHiddenByPersonalRecord {

    /**
     * Leaving _id null on insert lets greenDAO assign the next key; a non-null _id targets that
     * exact row.
     */
    @Id(autoincrement = true)
    public Long _id;
    public int code;
    public String message;
    /**
     * The column holds text, so any change to ObjectBean's field names changes what older rows
     * parse into; unmatched fields are left at their defaults.
     */
    @Convert(converter = GetHiddenByPersonalRecordConverter.class, columnType = String.class)
    public List<NotZgRiskDetailRecord.ObjectBean> object;

    /**
     * Stores the list reference as given, without copying it.
     */
    public GetHiddenByPersonalRecord(Long _id, int code, String message, List<NotZgRiskDetailRecord.ObjectBean> object) {
        this._id = _id;
        this.code = code;
        this.message = message;
        this.object = object;
    }

    public GetHiddenByPersonalRecord() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<NotZgRiskDetailRecord.ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<NotZgRiskDetailRecord.ObjectBean> object) {
        this.object = object;
    }

    public static class GetHiddenByPersonalRecordConverter implements PropertyConverter<List<NotZgRiskDetailRecord.ObjectBean>, String> {

        /**
         * A null column maps back to a null list. Text "[]" yields an empty list, and malformed
         * JSON makes Gson throw JsonSyntaxException.
         */
        @Override
        public List<NotZgRiskDetailRecord.ObjectBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken subclass captures the full generic type, so Gson builds
            // ObjectBean elements rather than generic maps.
            return GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<NotZgRiskDetailRecord.ObjectBean>>() {
            }.getType());
        }

        /**
         * A null list is stored as a null column, keeping null distinct from an empty list, which
         * is written as "[]".
         */
        @Override
        public String convertToDatabaseValue(List<NotZgRiskDetailRecord.ObjectBean> entityProperty) {
            return entityProperty == null ? null : GsonUtil.getGson().toJson(entityProperty);
        }
    }
}

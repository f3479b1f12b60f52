/*
 * Models a server reply with a status code, a message and a list of item records, plus a Long _id
 * key for local storage. ObjectBean carries each record's fields, including a groups string.
 * ObjectBeanConverter, a greenDAO PropertyConverter, turns the record list into a JSON string and
 * back so the list can be kept in a single text column.
 */
package com.brarevex.ee.ui.activity.xj;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RiskXjDataBean {
    public int code;
    /**
     * Nullable local row key, kept apart from the reply's own fields; it is null when the
     * no-argument constructor is used.
     */
    public Long _id;
    public String message;
    public List<ObjectBean> object;


    /**
     * Takes _id first, then the reply fields, and stores all four as given; the list reference is
     * kept, not copied.
     */
    public RiskXjDataBean(Long _id,int code, String message, List<ObjectBean> object) {
        this._id = _id;
        this.code = code;
        this.message = message;
        this.object = object;
    }

    /**
     * Leaves code at 0 and every reference null, to be filled field by field.
     */
    public RiskXjDataBean() {
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ObjectBean> getObject() {
        return this.object;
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
     * One record of the reply, with the same item fields as RiskXjChildBean plus busiId,
     * createTime and groups, and without postion.
     */
    public static class ObjectBean {
        private int busiId;
        private String cate;
        private String createTime;
        private String dataType;
        private String dataVal;
        private String enterId;
        private String groups;
        private int id;
        private String iname;
        private int itemId;
        private String name;
        private String subType;
        private String unit;
        private int warnId;

        public int getBusiId() {
            return this.busiId;
        }

        public String getCate() {
            return this.cate;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getDataType() {
            return this.dataType;
        }

        public String getDataVal() {
            return this.dataVal;
        }

        public String getEnterId() {
            return this.enterId;
        }

        public String getGroups() {
            return this.groups;
        }

        public int getId() {
            return this.id;
        }

        public String getIname() {
            return this.iname;
        }

        public int getItemId() {
            return this.itemId;
        }

        public String getName() {
            return this.name;
        }

        public String getSubType() {
            return this.subType;
        }

        public String getUnit() {
            return this.unit;
        }

        public int getWarnId() {
            return this.warnId;
        }

        public void setBusiId(int busiId) {
            this.busiId = busiId;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDataVal(String dataVal) {
            this.dataVal = dataVal;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public void setGroups(String groups) {
            this.groups = groups;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIname(String iname) {
            this.iname = iname;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWarnId(int warnId) {
            this.warnId = warnId;
        }


    }

    /**
     * Stores a null or empty list as the text "[]", and reads a null or empty column back as a new
     * empty ArrayList, so empty storage never yields a null list.
     */
    public static class ObjectBeanConverter implements PropertyConverter<List<ObjectBean>, String> {
        @Override
        public String convertToDatabaseValue(List<ObjectBean> entityProperty) {
            // For example, a list with one record becomes a one-element JSON array built by the
            // shared Gson from GsonUtil, while a list of size 0 skips Gson entirely.
            if (entityProperty != null && entityProperty.size() > 0) {
                return GsonUtil.getGson().toJson(entityProperty);
            }
            return "[]";
        }

        @Override
        public List<ObjectBean> convertToEntityProperty(String databaseValue) {
            if (!TextUtils.isEmpty(databaseValue)) {
                // The anonymous TypeToken subclass keeps the List<ObjectBean> element type that
                // erasure would otherwise lose, so elements come back as ObjectBean rather than
                // generic maps. Reading "[]" yields an empty list.
                return GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<ObjectBean>>() {
                }.getType());
            }
            return new ArrayList<>();
        }
    }
}

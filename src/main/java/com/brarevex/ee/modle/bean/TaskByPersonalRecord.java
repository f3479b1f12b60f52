package com.brarevex.ee.modle.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 查询个人任务的返回结果
 */
@Entity
public class TaskByPersonalRecord {

    /**
     * 与数据库保持一致，应设置为long型
     */
    @Id
    public Long _id;
    public int code;
    public String message;
    @Convert(converter = TaskByPersonalRecord.XjListBeanConverter.class, columnType = String.class)
    public List<XjMissionsRecord.XjListBean> object;

    @Generated(hash = 1055953438)
    public TaskByPersonalRecord(Long _id, int code, String message,
            List<XjMissionsRecord.XjListBean> object) {
        this._id = _id;
        this.code = code;
        this.message = message;
        this.object = object;
    }

    @Generated(hash = 1650400453)
    public TaskByPersonalRecord() {
    }

    public int getCode() {
        return code;
    }

    public Long getId() {
        return _id;
    }

    public String getMessage() {
        return message;
    }

    public List<XjMissionsRecord.XjListBean> getObject() {
        return object;
    }

    public Long get_id() {
        return _id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(Long id) {
        this._id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<XjMissionsRecord.XjListBean> object) {
        this.object = object;
    }

    public void set_id(Long id) {
        this._id = id;
    }
    @Override
    public String toString() {
        return "TaskByPersonalRecord{" +
                "_id=" + _id +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", object=" + object +
                '}';
    }

    /**
     * 这里实现了gson与数据库的绑定，这样在greenDao的存取中都可以完成对列表的存储
     */
    public static class XjListBeanConverter implements PropertyConverter<List<XjMissionsRecord.XjListBean>, String> {
        @Override
        public List<XjMissionsRecord.XjListBean> convertToEntityProperty(String databaseValue) {
            List<XjMissionsRecord.XjListBean> list = TextUtils.isEmpty(databaseValue) ? new ArrayList<>()
                    : GsonUtil.getGson().fromJson(databaseValue, new TypeToken<List<XjMissionsRecord.XjListBean>>() {
            }.getType());
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<XjMissionsRecord.XjListBean> entityProperty) {
            String json = entityProperty != null && entityProperty.size() > 0
                    ? GsonUtil.getGson().toJson(entityProperty) : "[]";
            return json;
        }
    }


}

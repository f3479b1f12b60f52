package com.brarevex.ee.modle.bean;

import java.util.List;

public class GetHiddenByPersonalRecord {

    public Long _id;
    public long code;
    public String message;
    public List<NotZgRiskDetailRecord.ObjectBean> object;

    public Long get_id() {
        return _id;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NotZgRiskDetailRecord.ObjectBean> getObject() {
        return object;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<NotZgRiskDetailRecord.ObjectBean> object) {
        this.object = object;
    }

    public static class GetHiddenByPersonalRecordConverter {
    }
}

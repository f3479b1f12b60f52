package com.brarevex.ee.modle.bean;

public class CacheVersionBean {

    private Long _id;
    private int errorTimes;
    private String fetchTime;
    private String name;
    private String updateTime;
    private String version;

    public Long get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFetchTime() {
        return fetchTime;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFetchTime(String fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }
}

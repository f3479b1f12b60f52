package com.brarevex.ee.modle.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row per offline cache ("risk", "user", "task", "hd", "xj", "danger"): the version last
 * fetched ("err" after a failed run), when it last succeeded and when it last ran, and how many
 * runs in a row failed.
 */
@Entity
public class CacheVersionBean {

    @Id(autoincrement = true)
    private Long _id;
    private String name;
    private String version;
    private String updateTime;
    private String fetchTime;
    private int errorTimes;

    public CacheVersionBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(String fetchTime) {
        this.fetchTime = fetchTime;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }
}

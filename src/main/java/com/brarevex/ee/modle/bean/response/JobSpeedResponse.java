/*
 * Reply holding a list of ObjectBean entries that declare no fields, so only the list's size is
 * usable.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class JobSpeedResponse {

    public int code;
    public List<JobSpeedResponse.ObjectBean> object;

    public List<JobSpeedResponse.ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
    }
}

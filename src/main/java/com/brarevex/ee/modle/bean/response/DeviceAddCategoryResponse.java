/*
 * Reply holder whose object is a single DeviceCategoryBean, reached through public fields only.
 */
package com.brarevex.ee.modle.bean.response;

import com.brarevex.ee.modle.bean.DeviceCategoryBean;

public class DeviceAddCategoryResponse {

    public int code;
    public String message;
    public DeviceCategoryBean object;
}

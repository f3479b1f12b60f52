/*
 * Reply of a code and a bare list of DeviceCategoryBean; it has no message field.
 */
package com.brarevex.ee.modle.bean.response;

import com.brarevex.ee.modle.bean.DeviceCategoryBean;
import java.util.List;

public class DeviceCategoryResponse {

    public int code;
    public List<DeviceCategoryBean> object;
}

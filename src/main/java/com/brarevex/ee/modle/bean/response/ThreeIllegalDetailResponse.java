/*
 * Reply of a code and one ThreeIllegalDetailBean object, null unless filled.
 */
package com.brarevex.ee.modle.bean.response;

import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;

public class ThreeIllegalDetailResponse {

    public int code;
    public ThreeIllegalDetailBean object;
}

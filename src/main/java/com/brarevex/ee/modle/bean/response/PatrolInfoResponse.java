/*
 * Reply of a code and a single PatrolInfoBean object, null unless filled.
 */
package com.brarevex.ee.modle.bean.response;

import com.brarevex.ee.modle.bean.PatrolInfoBean;

public class PatrolInfoResponse {

    public int code;
    public PatrolInfoBean object;
}

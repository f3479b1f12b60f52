/*
 * Reply of a code and a bare list of AqCsItemBean, with no message field.
 */
package com.brarevex.ee.modle.bean.response;

import com.brarevex.ee.modle.bean.AqCsItemBean;
import java.util.List;

public class AqCsInfoResponse {

    public int code;
    public List<AqCsItemBean> object;
}

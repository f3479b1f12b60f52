/*
 * Holds a reply whose object is a list of JobTicketUpdateApproveBean entries.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import java.util.List;

public class JobTicketProgressBean {

    public int code;
    public String message;
    public List<JobTicketUpdateApproveBean> object;
}

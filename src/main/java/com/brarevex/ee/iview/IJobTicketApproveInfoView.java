/*
 * A callback pair that delivers SearchUserBarbarismRecord ListBean entries for ticket approval, or
 * an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;

import java.util.List;

public interface IJobTicketApproveInfoView {
    void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> list);
    void getJobTicketApproveInfoError(String error);

}

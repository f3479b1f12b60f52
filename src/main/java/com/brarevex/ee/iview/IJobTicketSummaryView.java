/*
 * Start, success and error callbacks; start takes no arguments and success carries a
 * ZyAndEnterpriseRecord.ObjectBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;

public interface IJobTicketSummaryView {
    void jobTicketSummaryStart();

    void jobTicketSummarySuccess(ZyAndEnterpriseRecord.ObjectBean obj);

    void jobTicketSummaryError(String message);
}

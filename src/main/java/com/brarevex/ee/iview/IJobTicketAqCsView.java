/*
 * Three outcomes are reported: data as AqCsResponse ObjectBean entries, an empty result with a
 * message, or an error message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.AqCsResponse;

import java.util.List;

public interface IJobTicketAqCsView {
    void getDataOk(List<AqCsResponse.ObjectBean> list);
    void getDataNone(String message);
    void getDataError(String error);
}

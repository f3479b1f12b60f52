/*
 * Declares callbacks that receive one ElectronTicketDetailBean.ObjectBean on success, or a message
 * string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ElectronTicketDetailBean;

public interface ElectronTicketDetailView {
    void onDataSuccess(ElectronTicketDetailBean.ObjectBean objectBean);
    void onDataError(String msg);
}

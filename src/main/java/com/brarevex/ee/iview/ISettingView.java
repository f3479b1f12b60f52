/*
 * Logout results carry message strings; the officer check passes a SelectPhoneRecord.ObjectBean or
 * fails without detail.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SelectPhoneRecord;

public interface ISettingView {

    void onLogoutSuccess(String msg);

    void onLogoutError(String msg);

    void onCheckOfficerSuccess(SelectPhoneRecord.ObjectBean objectBean);

    void onCheckOfficerError();
}

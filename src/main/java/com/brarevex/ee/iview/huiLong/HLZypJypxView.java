/*
 * Declares callbacks receiving HLEducationBean entries or HLJobTicketBean entries, with one
 * onError carrying an error string for either.
 */
package com.brarevex.ee.iview.huiLong;

import com.brarevex.ee.modle.bean.huiLong.HLEducationBean;
import com.brarevex.ee.modle.bean.huiLong.HLJobTicketBean;

import java.util.List;

public interface HLZypJypxView {
    void onEducationSuccess(List<HLEducationBean.ObjectBean> data);
    void onJobTicketSuccess(List<HLJobTicketBean.ObjectBean> data);
    void onError(String data);
}

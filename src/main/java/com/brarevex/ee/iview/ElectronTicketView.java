/*
 * Declares two independent pairs of callbacks: one for a paged ticket list and one for the current
 * user's attributes.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CommonUserAttrBean;
import com.brarevex.ee.modle.bean.ElectronTicketBean;

import java.util.List;

public interface ElectronTicketView {
    /**
     * Tickets arrive as ElectronTicketBean's nested ListBean entries, not as the outer ObjectBean.
     */
    void onSuccess(List<ElectronTicketBean.ObjectBean.ListBean> list);
    void onError(String msg);
    /**
     * Receives a CommonUserAttrBean.ObjectBean, separate from the ticket list result.
     */
    void onUserAttrSuccess(CommonUserAttrBean.ObjectBean objectBean);
    void onUserAttrError(String msg);
}

/*
 * A callback pair that delivers AqCsItemBean entries; the method names start with a capital
 * letter, and the error callback carries no detail.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AqCsItemBean;

import java.util.List;

public interface IJobTicketAqcsInfoView {
    void JobTicketAqcsInfoOk(List<AqCsItemBean> list);
    void JobTicketAqcsInfoError();

}

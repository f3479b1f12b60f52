/*
 * Callback pair that delivers SpecialOpeRecord ListBean entries as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SpecialOpeRecord;

import java.util.List;

public interface PersonCertificateView {
    void onSuccess(List<SpecialOpeRecord.ObjectBean.ListBean> result);
    void onError(String error);
}

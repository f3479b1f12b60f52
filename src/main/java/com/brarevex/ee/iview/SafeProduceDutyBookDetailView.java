/*
 * Two callback pairs: loading one SafeProduceDutyBookBaseBean and signing, whose success arrives
 * as a String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafeProduceDutyBookBaseBean;

public interface SafeProduceDutyBookDetailView {
    void onSuccess(SafeProduceDutyBookBaseBean result);
    void onError(String error);

    void onSignSuccess(String result);
    void onSignError(String error);
}

/*
 * Two callback pairs: loading the disclose ObjectBean and receiving a submission's String outcome,
 * each with an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SafeDiscloseBean;

public interface SafeDiscloseView {
    void onGetSuccess(SafeDiscloseBean.ObjectBean result);
    void onGetError(String error);

    void onSubmitSuccess(String result);
    void onSubmitError(String error);
}

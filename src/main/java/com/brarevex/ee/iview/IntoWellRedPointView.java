/*
 * Delivers an IntoWellRedPointBean.ObjectBean or a failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.IntoWellRedPointBean;

public interface IntoWellRedPointView {
    void onGetSuccess(IntoWellRedPointBean.ObjectBean bean);
    void onGetError(String message);
}

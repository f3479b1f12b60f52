/*
 * Delivers an InstitutionFileDetailBean.ObjectBean on success or a message on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;

public interface InstitutionFileDetailView {
    void onSuccess(InstitutionFileDetailBean.ObjectBean bean);

    void onError(String message);
}

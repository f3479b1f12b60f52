/*
 * Declares callbacks that pass one DangerChemicalInfoBean on success, or a message string on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;

public interface DangerChemicalDetailView {
    void onGetDataSuccess(DangerChemicalInfoBean record);
    void onGetDataError(String msg);
}

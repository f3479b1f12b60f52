/*
 * Callback pair that delivers DangerChemicalInfoBean entries as a list, or an error message on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;

import java.util.List;

public interface SelectDangerChemicalListView {
    void onGetDangerChemicalListSuccess(List<DangerChemicalInfoBean> data);
    void onGetDangerChemicalListError(String msg);
}

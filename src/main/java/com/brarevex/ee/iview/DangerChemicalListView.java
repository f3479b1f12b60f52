/*
 * Declares callbacks that pass a list of DangerChemicalInfoBean on success, or a message string on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;

import java.util.List;

public interface DangerChemicalListView {
    void onGetListSuccess(List<DangerChemicalInfoBean> list);
    void onGetListError(String msg);
}

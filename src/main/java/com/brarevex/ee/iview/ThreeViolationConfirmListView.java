/*
 * Delivers whole ThreeViolationDetailBean objects as a List, the type the detail view takes
 * singly, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;

import java.util.List;

public interface ThreeViolationConfirmListView {
    void onSuccess(List<ThreeViolationDetailBean> listBeans);

    void onError(String error);
}

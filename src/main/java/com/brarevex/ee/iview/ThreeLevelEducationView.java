/*
 * Delivers ThreeLevelEducationBean.ObjectBean.ListBean items as a List on success, or an error
 * message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;

import java.util.List;

public interface ThreeLevelEducationView {
    void onSuccess(List<ThreeLevelEducationBean.ObjectBean.ListBean> listBeans);

    void onError(String error);
}

/*
 * Delivers a list of IntoWellProgressBean.ObjectBean items or a failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.IntoWellProgressBean;

import java.util.List;

public interface IntoWellProgressView {
    void onSuccess(List<IntoWellProgressBean.ObjectBean> list);

    void onError(String message);
}

/*
 * Delivers a LongJiBean.ObjectBean or a failure message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.LongJiBean;

public interface LongjiView {
    void getLongjiSuccess(LongJiBean.ObjectBean obj);

    void getLongjiError(String message);
}

/*
 * Declares callbacks that pass a CheckGuardianBean.ObjectBean on success, or a message string on
 * failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CheckGuardianBean;

public interface CheckGuardianView {
    void checkSuccess(CheckGuardianBean.ObjectBean guardianBean);
    void checkError(String msg);
}

/*
 * A callback pair for a HiddenDangerPointBean result or an error; the bean is imported from the
 * modle package, not modle.bean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.HiddenDangerPointBean;

public interface HiddenDangerPointView {
    void onHiddenDangerPointSuccess(HiddenDangerPointBean bean);

    void onHiddenDangerPointError(String msg);
}

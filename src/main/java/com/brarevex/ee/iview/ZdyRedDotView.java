/*
 * Delivers one CustomJobTicketRedDotBean.ObjectBean on success, or an info String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;

public interface ZdyRedDotView {

    void getRedDotSuccess(CustomJobTicketRedDotBean.ObjectBean bean);

    void getRedDotError(String info);
}

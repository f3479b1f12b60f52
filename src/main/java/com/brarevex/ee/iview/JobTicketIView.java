/*
 * Three outcomes for a load: an error, no data with a message, or an ArrayList of
 * SelectByTypeAndIdRecord.ObjectBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;

import java.util.ArrayList;

public interface JobTicketIView {
    void getDataError(String errMessage);

    void getDataNone(String message);

    void getDataOk(ArrayList<SelectByTypeAndIdRecord.ObjectBean> objectBeans);
}

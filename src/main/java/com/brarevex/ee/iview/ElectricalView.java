/*
 * Declares callbacks that pass a list of ElectricaRecord.ObjectBean entries on success, or a
 * message string through getError.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ElectricaRecord;

import java.util.List;

public interface ElectricalView {
    void getDataSuccess(List<ElectricaRecord.ObjectBean> objectBean);

    void getError(String msg);

}

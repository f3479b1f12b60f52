/*
 * Declares callbacks that receive a list of SubEnterpriseAllRecord.ObjectBean entries on success,
 * or a message string on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;

import java.util.List;

public interface GetAllEnterpriseView {
    void onGetAllSuccess(List<SubEnterpriseAllRecord.ObjectBean> list);
    void onGetAllError(String msg);
}

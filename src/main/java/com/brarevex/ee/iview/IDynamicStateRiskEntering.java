/*
 * Callbacks for entering a dynamic risk: loading work-place names, a user, and sub-enterprises,
 * and uploading the risk. Only the name lookup and the upload have error callbacks.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;

import java.util.List;

public interface IDynamicStateRiskEntering {

    void onGetDangerNameSuccess(List<WorkPlaceRecordNew.ObjectBean> list);

    void onGetDangerNameError(String error);

    /**
     * There is no matching error callback, so a failed user lookup produces no call on this
     * interface.
     */
    void onGetZgUserSuccess(DispatchUserBean.DisUserBean bean);

    /**
     * Upload success carries no data; failure arrives through onUpLoadRiskError with a message.
     */
    void onUpLoadRiskSuccess();

    void onUpLoadRiskError(String error);

    /**
     * There is no matching error callback for this lookup either.
     */
    void onGetSubEnterprisesAllSuccess(List<SubEnterpriseAllRecord.ObjectBean> list);


}

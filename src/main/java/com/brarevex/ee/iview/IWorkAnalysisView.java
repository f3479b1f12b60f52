/*
 * Sub-enterprise list, auto-analysis data, analysis project list and work-analysis submission each
 * report through this interface. All of them except the sub-enterprise load have an error callback
 * carrying a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.response.AutoAnalysisResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;

import java.util.ArrayList;
import java.util.List;

public interface IWorkAnalysisView {

    /**
     * No error callback exists for this load.
     */
    void onGetSubEnterprisesSuccess(ArrayList<SubEnterpriseAllRecord.ObjectBean> objectBeans);

    void onGetAutoAnalysisDataSuccess(AutoAnalysisResponse.ObjectBean objectBean);

    void onGetAutoAnalysisDataError(String msg);

    void onGetAnalysisProjectSuccess(List<WorkAnalysisProjectResponse.ObjectBean> objectBeans);

    void onGetAnalysisProjectError(String msg);

    void onSubmitWorkAnalysisSuccess();

    void onSubmitWorkAnalysisError(String message);
}

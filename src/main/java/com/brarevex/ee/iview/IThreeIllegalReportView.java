/*
 * Config and sub-enterprise loads have success callbacks only; a report submission reports success
 * without data, or failure with a message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;

import java.util.ArrayList;

public interface IThreeIllegalReportView {

    void onGetConfigSuccess(ThreeIllegalConfigResponse.ObjectBean objectBean);

    void onGetSubEnterpriseSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> subEnterpriseRecords);

    void onSubmitReportSuccess();

    void onSubmitReportError(String msg);
}

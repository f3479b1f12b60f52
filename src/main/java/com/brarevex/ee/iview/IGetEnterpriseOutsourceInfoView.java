/*
 * A callback pair that delivers OutsourceResponse ObjectBean entries for an enterprise, or an
 * error message when the lookup fails.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.OutsourceResponse;

import java.util.List;

public interface IGetEnterpriseOutsourceInfoView {
    void getEnterpriseOutsourceInfoOk(List<OutsourceResponse.ObjectBean> list);
    void getEnterpriseOutsourceInfoError(String error);
}

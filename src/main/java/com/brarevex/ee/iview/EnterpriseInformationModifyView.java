/*
 * Declares four independent success and error pairs, for the area list, the industry list, the
 * sub-industry list and the modify submit.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.bean.AreaListBean;

import java.util.List;

public interface EnterpriseInformationModifyView {
    /**
     * Areas come as AreaListBean.ObjectBean entries, imported from the bean package.
     */
    void onGetAreaListSuccess(List<AreaListBean.ObjectBean> list);
    void onGetAreaListError(String msg);
    /**
     * IndustryTypeListBean is imported from the modle package, not from bean like AreaListBean.
     */
    void onGetIndustryListSuccess(List<IndustryTypeListBean.ObjectBean> objectList);
    void onGetIndustryListError(String msg);
    /**
     * Sub-industries use the same IndustryTypeListBean.ObjectBean type as industries, so both
     * lists share a single element type.
     */
    void onGetSubIndustryListSuccess(List<IndustryTypeListBean.ObjectBean> objectList);
    void onGetSubIndustryListError(String msg);
    /**
     * The modify outcome carries only a message string and no updated record.
     */
    void onModifySuccess(String msg);
    void onModifyError(String msg);
}

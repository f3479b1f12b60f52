/*
 * Has no error callback: showData receives a NotZgRiskDetailRecord.ObjectBean with an isExamine
 * flag, and permissionResult receives a whole CheckPermissionRecord.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.CheckPermissionRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;

public interface ZgOrTransIView {
    /**
     * 返回数据
     * @param bean
     */
    void showData(NotZgRiskDetailRecord.ObjectBean bean,boolean isExamine);

    /**
     * 是否允许进行编辑
     * @param checkPermissionRecord
     */
    void permissionResult(CheckPermissionRecord checkPermissionRecord);
}

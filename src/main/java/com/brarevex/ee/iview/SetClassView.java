/*
 * Three callback pairs, each of which reports failure with a String: a ClassInfomationRecord load,
 * then the confirm and task results, which arrive as Strings.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ClassInfomationRecord;

/**
 * 设置-值班班组界面回调
 */
public interface SetClassView {

    void getDataSuccess(ClassInfomationRecord record);
    void getDataError(String error);

    void confirmSuccess(String result);
    void confirmError(String error);
    void getTaskSuccess(String result);
    void getTaskError(String error);
}

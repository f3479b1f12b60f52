/*
 * Callback pair that delivers SignRecord ObjectBeans as a list, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SignRecord;

import java.util.List;

public interface SignRecordView {
    void onSuccess(List<SignRecord.ObjectBean> signRecordList);
    void onError(String error);
}

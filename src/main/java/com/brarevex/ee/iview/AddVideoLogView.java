/*
 * Declares callbacks where success hands over an AddVideoLogRecord object, while failure passes
 * only a message string.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AddVideoLogRecord;

public interface AddVideoLogView {
    void onSuccess(AddVideoLogRecord record);
    void onError(String msg);
}

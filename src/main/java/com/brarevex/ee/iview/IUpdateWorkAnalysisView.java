/*
 * The update result arrives as a WorkAnalysisNetResponse; failure takes no arguments.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;

public interface IUpdateWorkAnalysisView {
    void updateWorkAnalysisOk(WorkAnalysisNetResponse response);

    void updateWorkAnalysisError();
}

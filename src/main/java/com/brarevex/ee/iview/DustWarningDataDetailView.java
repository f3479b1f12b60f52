/*
 * Declares callbacks for a get and a submit on one DustWarningDataBaseBean; onGetError is the only
 * failure callback, so both requests report failure through it.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DustWarningDataBaseBean;

public interface DustWarningDataDetailView {
    void onGetSuccess(DustWarningDataBaseBean dustWarningDataBaseBean);
    void onSubmitSuccess(String msg);
    void onGetError(String msg);
}

/*
 * Declares callbacks for a LockListItemBean list or a fetch error, plus submit success and error
 * strings.
 */
package com.brarevex.ee.iview.yingDe;

import com.brarevex.ee.modle.bean.yingDe.LockListItemBean;

import java.util.List;

public interface LockListView {
    void onGetSuccess(List<LockListItemBean> data);
    void onGetError(String data);
    void onSubmitSuccess(String data);
    void onSubmitError(String data);
}

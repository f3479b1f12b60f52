package com.brarevex.ee.iview;

import com.brarevex.ee.modle.IntoWellListBean;

import java.util.List;

/**
 * The bean type comes from com.brarevex.ee.modle, not from the bean subpackage the other views use.
 */
public interface IntoWellListView {
    void onGetSuccess(List<IntoWellListBean.ObjectBean.ListBean> list);

    void onGetError(String message);
}

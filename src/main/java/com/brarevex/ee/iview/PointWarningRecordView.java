/*
 * Three independent callback pairs, each of which reports failure with a String: the warning
 * ListBean list, a post's String response, and the warning count ObjectBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PointWarningCountBean;
import com.brarevex.ee.modle.bean.PointWarningRecordBean;

import java.util.List;

public interface PointWarningRecordView {
    void onGetSuccess(List<PointWarningRecordBean.ObjectBean.ListBean> listBeans) ;
    void onGetError(String error) ;

    void onPostSuccess(String response) ;
    void onPostError(String error) ;

    void onGetCountSuccess(PointWarningCountBean.ObjectBean response) ;
    void onGetCountError(String code) ;
}

/*
 * Delivers VideoAiAnalyseBean.ObjectBean.ListBean items as a List on success, or an error message
 * String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.VideoAiAnalyseBean;

import java.util.List;

public interface VideoAiAnalyseView {
    void onDataSuccess(List<VideoAiAnalyseBean.ObjectBean.ListBean> listBeans);

    void onDataError(String error);
}

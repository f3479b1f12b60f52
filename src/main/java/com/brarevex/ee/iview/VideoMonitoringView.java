/*
 * Receives a List of WarnVideoListBean.ObjectBean and a VideoInfoCountBean.ObjectBean through
 * separate success callbacks; onError is its only error callback.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.WarnVideoListBean;

import java.util.List;

public interface VideoMonitoringView {
    void onGetDealCountSuccess(List<WarnVideoListBean.ObjectBean> successMsg);

    void onGetVideoCountSuccess(VideoInfoCountBean.ObjectBean successMsg);

    void onError(String error);
}

/*
 * Two independent callback pairs: one delivers a list of ListBean entries, the other a single
 * MeetingFzrBean ObjectBean, and each has its own error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ManagePersonBean;
import com.brarevex.ee.modle.bean.MeetingFzrBean;

import java.util.List;

public interface ManagePersonView {
    void onSuccess(List<ManagePersonBean.ObjectBean.ListBean> result);
    void onError(String error);

     void onPersonSuccess(MeetingFzrBean.ObjectBean result);
    void onPersonError(String error);
}

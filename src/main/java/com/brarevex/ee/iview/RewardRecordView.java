/*
 * Callback pair that delivers a reward record ObjectBean, or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.RewardRecordBean;

/**
 * 奖励记录
 */
public interface RewardRecordView {
    void onSuccess(RewardRecordBean.ObjectBean data);
    void onError(String error);
}

/*
 * Two callback pairs: a reward request's String outcome, and a permission load that delivers an
 * ObjectBean, each with an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.RewardPermissionRecord;

/**
 * 奖励申请
 */
public interface RewardView {
    void rewardSuccess(String result);
    void rewardError(String error);

    void permissionSuccess(RewardPermissionRecord.ObjectBean data);
    void permissionError(String code);
}

/*
 * Delivers a List of WaitingDoTaskBean from the jpush package on success, or an info String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.jpush.WaitingDoTaskBean;

import java.util.List;

public interface WaitingDoTaskView {

    void getDataSuccess(List<WaitingDoTaskBean> bean);

    /**
     * 失败回调
     * @param info
     */
    void getDataError(String info);
}

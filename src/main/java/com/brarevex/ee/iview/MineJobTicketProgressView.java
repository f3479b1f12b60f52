/*
 * Callback pair that delivers a list of MineJobTicketProcessListBean entries or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MineJobTicketProcessListBean;

import java.util.List;

public interface MineJobTicketProgressView {
    void onSuccess(List<MineJobTicketProcessListBean> result);

    void onError(String error);
}

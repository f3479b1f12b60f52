/*
 * Callback pair that delivers a list of MineJobTicketBean items or an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.MineJobTicketBean;

import java.util.List;

public interface MineJobTicketListView {

    void onSuccess(List<MineJobTicketBean> result);

    void onError(String error);
}

/*
 * Callback pair whose success delivers an AnyItem list and the MembersRecord ObjectBean together
 * in a single call.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.MembersRecord;

import java.util.List;

public interface MembersIView {
    void getMembersOk(List<AnyItem> list, MembersRecord.ObjectBean objectBean);
    void getMembersError(String error);
}

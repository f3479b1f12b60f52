/*
 * Delivers an ArrayList of SubEnterpriseRecord.ObjectBean on success, or an error message String;
 * implementers must accept that concrete list type.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SubEnterpriseRecord;

import java.util.ArrayList;

public interface SubEnterprisesAllView {
    void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> subEnterprises);

    void onGetSubEnterprisesAllError(String error);
}

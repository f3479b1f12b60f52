package com.brarevex.ee.iview;

import com.brarevex.ee.modle.EnterpriseInfoBean;

/**
 * EnterpriseInfoBean comes from com.brarevex.ee.modle, not its bean package.
 */
public interface EnterpriseInformationView {
    void onSuccess(EnterpriseInfoBean record);
    void onError(String msg);
}

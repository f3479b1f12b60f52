/*
 * Two pairs: on-duty data as an OnDutyResponse.ObjectBean, and a first BanCi submission whose
 * success carries nothing.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.OnDutyResponse;

public interface IOnDutyView {
    void onGetOnDutySuccess(OnDutyResponse.ObjectBean responseModel);

    void onGetOnDutyError(String message);

    void onSubmitFirstBanCiSuccess();

    void onSubmitFirstBanCiError(String message);
}

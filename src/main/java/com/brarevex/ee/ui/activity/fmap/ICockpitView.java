/*
 * Callbacks CockpitPresenter uses to report each request: error methods receive the server message
 * or "" (location search receives none), and success methods receive the payload, with the lists
 * always non-empty.
 */
package com.brarevex.ee.ui.activity.fmap;

import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.modle.bean.response.DefaultCarPeopleResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;

import java.util.List;

public interface ICockpitView {
    void onGetCockpitInfoError(String msg);
    void onGetCockpitInfoSuccess(CockpitInfoResponse.ObjectBean bean);
    void onDefaultCarPeopleInfoError(String msg);
    void onDefaultCarPeopleInfoSuccess(List<DefaultCarPeopleResponse.ObjectBean> data);
    void onOtherSearchInfoError(String msg);
    void onOtherSearchInfoSuccess(OtherSearchResponse.ObjectBean bean);
    void onSearchLocationError();
    void onSearchLocationSuccess(List<SearchLocationResponse.ObjectBean> data);
}

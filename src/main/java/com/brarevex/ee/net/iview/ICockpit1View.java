/*
 * Callback contract for the latest tag position request: the whole response is passed on success.
 */
package com.brarevex.ee.net.iview;

import com.brarevex.ee.net.model.response.DefaultCarPeople1Response;

public interface ICockpit1View extends IAddPresenterView {

    void onDefaultCarPeopleInfoSuccess(DefaultCarPeople1Response result);

    void onDefaultCarPeopleInfoError();
}

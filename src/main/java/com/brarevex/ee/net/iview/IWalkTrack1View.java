/*
 * Callback contract for the track request: success passes the whole track response.
 */
package com.brarevex.ee.net.iview;

import com.brarevex.ee.net.model.response.WalkTrackResponse;

public interface IWalkTrack1View extends IAddPresenterView {

    void onWalkTrackLocationSuccess(WalkTrackResponse result);

    void onWalkTrackLocationError();
}

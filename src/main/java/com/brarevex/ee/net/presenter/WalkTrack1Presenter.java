/*
 * Sends one track query through NetWork with the map id, key, time range, point interval and card
 * MAC, then reports either the reply body or an error to the view. Nothing is kept between calls
 * apart from the view holder.
 */
package com.brarevex.ee.net.presenter;

import com.brarevex.ee.net.MvpSafetyObserver;
import com.brarevex.ee.net.NetWork;
import com.brarevex.ee.net.exception.ApiException;
import com.brarevex.ee.net.iview.IWalkTrack1View;
import com.brarevex.ee.net.manager.NetManager;
import com.brarevex.ee.net.model.StrongReference;
import com.brarevex.ee.net.model.response.WalkTrackResponse;

import retrofit2.adapter.rxjava2.Result;

/**
 * Asks the positioning server for one card's track between two times.
 */
public class WalkTrack1Presenter {

    private final StrongReference<IWalkTrack1View> mView;

    public WalkTrack1Presenter(IWalkTrack1View view) {
        mView = new StrongReference<>(view);
    }

    /**
     * interval is the spacing of the track points the server returns.
     */
    public void getWalkTrackLocationInfo(String mapId, String key, String startTime, String endTime, int interval, String mac) {
        // The parameters go to NetManager unchanged; neither the time order nor the interval is
        // checked here.
        NetWork.getInstance()
                .sendRequest(NetManager.getWalkTrackLocationInfo(mapId, key, startTime, endTime, interval, mac))
                .subscribe(new MvpSafetyObserver<Result<WalkTrackResponse>>(mView) {
                    @Override
                    protected void onSuccess(Result<WalkTrackResponse> result) {
                        WalkTrackResponse body = result.response().body();
                        // An empty body counts as a failure, so onWalkTrackLocationSuccess only
                        // ever receives a non-null reply.
                        if (body == null) {
                            mView.get().onWalkTrackLocationError();
                        } else {
                            mView.get().onWalkTrackLocationSuccess(body);
                        }
                    }

                    // Left empty, because completion needs no handling beyond onSuccess and
                    // onError.
                    @Override
                    protected void onDone() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Every failure, whatever its ApiException kind, ends in the same error
                        // callback, without details.
                        mView.get().onWalkTrackLocationError();
                    }
                });
    }
}

/*
 * Builds a tag list for one card and sends it through NetWork together with the map id and key.
 * The view then hears either success, with the reply body, or an error. Nothing is kept between
 * calls apart from the view holder.
 */
package com.brarevex.ee.net.presenter;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.net.MvpSafetyObserver;
import com.brarevex.ee.net.NetWork;
import com.brarevex.ee.net.exception.ApiException;
import com.brarevex.ee.net.iview.ICockpit1View;
import com.brarevex.ee.net.manager.NetManager;
import com.brarevex.ee.net.model.LocBean;
import com.brarevex.ee.net.model.StrongReference;
import com.brarevex.ee.net.model.response.DefaultCarPeople1Response;

import java.util.Collections;

import retrofit2.adapter.rxjava2.Result;

/**
 * Asks the positioning server for the latest position of one card.
 */
public class Cockpit1Presenter {

    /**
     * The view holder handed to MvpSafetyObserver for each request and read in every callback.
     */
    private final StrongReference<ICockpit1View> mView;

    public Cockpit1Presenter(ICockpit1View view) {
        mView = new StrongReference<>(view);
    }

    /**
     * The card goes as the tag list [{"mac": mac}], as on the position socket.
     */
    public void getDefaultCarPeopleInfo(String mapId, String key, String mac) {
        // Serialized with the app's shared Gson; since the list holds a single element, each call
        // asks about exactly one card.
        String tags = GsonUtil.getGson().toJson(Collections.singletonList(new LocBean(mac)));
        NetWork.getInstance()
                .sendRequest(NetManager.getDefaultCarPeopleInfo(mapId, key, tags))
                .subscribe(new MvpSafetyObserver<Result<DefaultCarPeople1Response>>(mView) {
                    @Override
                    protected void onSuccess(Result<DefaultCarPeople1Response> result) {
                        // A reply with no body is reported as an error as well, so the success
                        // callback never receives null.
                        DefaultCarPeople1Response body = result.response().body();
                        if (body == null) {
                            mView.get().onDefaultCarPeopleInfoError();
                        } else {
                            mView.get().onDefaultCarPeopleInfoSuccess(body);
                        }
                    }

                    // Nothing runs on completion, because each outcome is already handled in
                    // onSuccess or onError.
                    @Override
                    protected void onDone() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException's kind and message are not passed on; the view only
                        // learns that the request failed.
                        mView.get().onDefaultCarPeopleInfoError();
                    }
                });
    }
}

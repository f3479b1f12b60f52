/*
 * Fetches the people list for a site-exploration screen. It sends a map the caller builds to
 * getKszyCommonProcess and reports to SiteExplorationPeopleView. Success needs a non-null reply
 * with code 1 and a non-null object, and anything else reaches onPeopleError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SiteExplorationPeopleView;
import com.brarevex.ee.modle.bean.SiteExplorationPeopleListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SiteExplorationPeoplePresenter {

    private SiteExplorationPeopleView mView;

    public SiteExplorationPeoplePresenter(SiteExplorationPeopleView mView) {
        this.mView = mView;
    }

    public void getPeopleData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyCommonProcess(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SiteExplorationPeopleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards the exception's own message. The view may receive null when the
                        // throwable carries no message.
                        mView.onPeopleError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SiteExplorationPeopleListBean result) {
                        // Example: a reply with code 1 but a null object falls to the else branch,
                        // which reports the server message as an error.
                        if (result != null && result.code == 1 && result.object != null) {
                            mView.onPeopleSuccess(result.object);
                        } else {
                            mView.onPeopleError(result.message);
                        }
                    }
                });
    }
}

/*
 * Fetches the detail of one online training for an enterprise and login and hands the returned
 * object to IFindOnlineTrainDetailView. All three ids are strings and are passed through
 * unchanged, with one request per call.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IFindOnlineTrainDetailView;
import com.brarevex.ee.modle.bean.FindTrainDetailRecord;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class FindOnlineTrainDetailPresenter {
    private final IFindOnlineTrainDetailView iView;

    public FindOnlineTrainDetailPresenter(IFindOnlineTrainDetailView iView) {
        this.iView = iView;
    }

    public void getFindOnlineTrainDetail(String enterpriseId, String loginId, String trainId) {
        HttpUtil.getInstance().findOnlineTrainDetail(enterpriseId, loginId, trainId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindTrainDetailRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull FindTrainDetailRecord record) {
                        // Only the code is checked, so findOnlineTrainDetailOk can receive a null
                        // object on a code-1 reply.
                        if (record.code == 1) {
                            iView.findOnlineTrainDetailOk(record.object);
                        } else {
                            // The error callback takes no argument, so neither the server message
                            // nor the failure cause is passed on. A rejection therefore looks
                            // exactly like a network failure.
                            iView.findOnlineTrainDetailError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.findOnlineTrainDetailError();
                    }
                });
    }
}

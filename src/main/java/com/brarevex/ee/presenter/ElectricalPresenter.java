/*
 * Loads electrical records for an ElectricalView and keeps its subscriptions in a
 * CompositeDisposable. Each Disposable handed to onSubscribe is added to that shared set.
 * detachView clears the set, which disposes pending requests so their callbacks stop reaching the
 * view. Only a code-1 reply with a non-empty list reaches getDataSuccess, and every other outcome
 * calls getError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ElectricalView;
import com.brarevex.ee.modle.bean.ElectricaRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ElectricalPresenter implements BasePresenter {
    private ElectricalView iView;
    /**
     * This set is shared across all getContents calls. clear() disposes every tracked request but,
     * unlike dispose(), leaves the container usable for later subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ElectricalPresenter(ElectricalView iView) {
        this.iView = iView;
    }

    @Override
    public void detachView() {
        disposables.clear();
    }

    /**
     * Loads records filtered by enterprise, status and meter address. All three strings are
     * passed on unchanged.
     */
    public void getContents(String enterpriseId,String status,String meterAddr) {
        HttpUtil.getInstance().getElectricalBean(enterpriseId,status,meterAddr)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ElectricaRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here, before any result arrives, is what lets
                        // detachView cancel a request that is still in flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure passes an empty string, the same value used for an
                        // empty result.
                        iView.getError("");
                    }

                    @Override
                    public void onSuccess(ElectricaRecord record) {
                        if (record == null||record.code != 1) {
                            iView.getError(record.message);
                            return;
                        }
                        List<ElectricaRecord.ObjectBean> list = record.object;
                        // A code-1 reply whose list has size 0 is reported through getError with
                        // an empty message, not as success with no rows.
                        if (list == null || list.size() <= 0) {
                            iView.getError("");
                            return;
                        }
                        iView.getDataSuccess(record.object);

                    }

                });
    }
}

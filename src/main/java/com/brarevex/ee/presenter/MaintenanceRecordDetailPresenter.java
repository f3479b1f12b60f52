/*
 * Loads one repair record's details and runs the four actions on it: deal, accept, engineer
 * confirm and reporter confirm. Each method passes its map unchanged to the matching HttpUtil call
 * and treats code 1 as success. Details go to onGetSuccess, while every action reports success
 * through onOperationSuccess with the server message. All failures, whether from loading or from
 * an action, arrive at the single onGetError callback. The view therefore cannot tell from the
 * callback which request failed.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MaintenanceRecordDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.MaintenanceRecordDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MaintenanceRecordDetailPresenter {

    private MaintenanceRecordDetailView mView;


    public MaintenanceRecordDetailPresenter(MaintenanceRecordDetailView view) {
        this.mView = view;
    }

    /**
     * Requires code 1 and a non-null object before calling onGetSuccess; otherwise the server
     * message goes to onGetError.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getRepairRecordDetailApp(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MaintenanceRecordDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(MaintenanceRecordDetailBean obj) {
                        if (obj == null || obj.code != 1 || obj.object == null) {
                            mView.onGetError(obj.message);
                        } else {
                            mView.onGetSuccess(obj.object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetError(e.getMessage());
                    }
                });
    }

    /**
     * Handles the record through dealRecord. On code 1 the server message goes to
     * onOperationSuccess, which the view should follow with a fresh getData to see the new state.
     */
    public void dealRecord(Map<String, Object> map) {
        HttpUtil.getInstance().dealRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(BaseRecord obj) {
                        // Same success rule as the other actions: code 1 only, with the response's
                        // message reused for both outcomes.
                        if (obj == null || obj.code != 1) {
                            mView.onGetError(obj.message);
                        } else {
                            mView.onOperationSuccess(obj.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetError(e.getMessage());
                    }
                });
    }

    /**
     * Accepts the record; its result handling is identical to dealRecord, so the callbacks do not
     * say which action completed.
     */
    public void acceptRecord(Map<String, Object> map) {
        HttpUtil.getInstance().acceptRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(BaseRecord obj) {
                        if (obj == null || obj.code != 1) {
                            mView.onGetError(obj.message);
                        } else {
                            mView.onOperationSuccess(obj.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetError(e.getMessage());
                    }
                });
    }

    /**
     * Confirmation by the engineer user, with the same code-1 rule and the same shared callbacks
     * as the other actions.
     */
    public void engineerUserConfirmRecord(Map<String, Object> map) {
        HttpUtil.getInstance().engineerUserConfirmRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(BaseRecord obj) {
                        if (obj == null || obj.code != 1) {
                            mView.onGetError(obj.message);
                        } else {
                            mView.onOperationSuccess(obj.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetError(e.getMessage());
                    }
                });
    }

    /**
     * Confirmation by the reporting user, reported through the same onOperationSuccess and
     * onGetError pair.
     */
    public void reportUserConfirmRecord(Map<String, Object> map) {
        HttpUtil.getInstance().reportUserConfirmRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onSuccess(BaseRecord obj) {
                        if (obj == null || obj.code != 1) {
                            mView.onGetError(obj.message);
                        } else {
                            mView.onOperationSuccess(obj.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with every request in this class, a transport failure sends only the
                        // exception message.
                        mView.onGetError(e.getMessage());
                    }
                });
    }

}

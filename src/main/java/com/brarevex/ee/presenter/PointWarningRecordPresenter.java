/*
 * Sends warning-record requests and reports each result to the PointWarningRecordView given to the
 * constructor. Each public method takes a parameter map built by the caller, gets the matching
 * call from the shared HttpUtil instance, passes it through RxUtils.toSimpleSingle and subscribes
 * an anonymous observer. The three write calls (confirm, add reason, resume) all report through
 * the same onPostSuccess/onPostError pair, so from the callback alone the view cannot tell which
 * of them finished. The count and list reads each have their own success and error callbacks. Only
 * a reply code of 1 counts as success; any other code, and any error raised in the stream, goes to
 * the error callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PointWarningRecordView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.PointWarningCountBean;
import com.brarevex.ee.modle.bean.PointWarningRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class PointWarningRecordPresenter {

    /**
     * Receives every result; it is set once in the constructor and never replaced, so all
     * callbacks reach the view passed in there.
     */
    private PointWarningRecordView iView;

    public PointWarningRecordPresenter(PointWarningRecordView iView) {
        this.iView = iView;
    }

    /**
     * Posts a state confirmation built from the map; the server message is passed on in both
     * outcomes, e.g. code 1 calls onPostSuccess(message) and code 0 calls onPostError(message).
     */
    public void confirmRecordState(Map<String, Object> map) {
        HttpUtil.getInstance().confirmRecordState(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    // The Disposable is not stored, so this presenter keeps no handle for
                    // cancelling the request once it has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        if (bean.code == 1) {
                            iView.onPostSuccess(bean.message);

                        } else {
                            iView.onPostError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any stream error is replaced by the fixed network-error text, so the
                        // view never sees the exception's own details.
                        iView.onPostError("网络异常");
                    }
                });
    }

    /**
     * Fetches the record counts; a reply with code 1 but a null object is treated as a failure and
     * sends the server message to onGetCountError.
     */
    public void getCount(Map<String, Object> map) {
        HttpUtil.getInstance().getBjWarnRecordTimes(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PointWarningCountBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull PointWarningCountBean bean) {
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetCountSuccess(bean.object);

                        } else {
                            iView.onGetCountError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetCountError("网络异常");
                    }
                });
    }

    /**
     * Fetches the record list; onGetSuccess runs only when code is 1, object is present and its
     * list is non-null, so an empty list still counts as success while a missing list counts as an
     * error.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getBjWarnRecordList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PointWarningRecordBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull PointWarningRecordBean bean) {
                        if (bean.code == 1 && bean.object != null && bean.object.getList() != null) {
                            iView.onGetSuccess(bean.object.getList());

                        } else {
                            iView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetError("网络异常");
                    }
                });
    }

    /**
     * Posts an added reason and shares the post callbacks with confirmRecordState.
     */
    public void postAddReason(Map<String, Object> map) {
        HttpUtil.getInstance().postAddReason(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        if (bean.code == 1) {
                            iView.onPostSuccess(bean.message);

                        } else {
                            iView.onPostError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onPostError("网络异常");
                    }
                });
    }

    /**
     * Posts a resume request; its result also arrives through onPostSuccess/onPostError, the pair
     * shared with the other two write calls.
     */
    public void resumeRecord(Map<String, Object> map) {
        HttpUtil.getInstance().resumeRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        if (bean.code == 1) {
                            iView.onPostSuccess(bean.message);

                        } else {
                            iView.onPostError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onPostError("网络异常");
                    }
                });
    }
}

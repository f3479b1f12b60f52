/*
 * Runs one permission query for a user id and routes the reply to an IOnDutySituationView. The
 * Single from HttpUtil passes through RxUtils.toSimpleSingle and an anonymous observer picks the
 * success or the error callback. The view is the only state and each call subscribes a fresh
 * observer.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IOnDutySituationView;
import com.brarevex.ee.modle.bean.response.CheckClockInRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Asks the server whether clock-in records may be viewed by the given user.
 */
public class OnDutySituationPresenter {

    private final IOnDutySituationView iView;

    public OnDutySituationPresenter(IOnDutySituationView iView) {
        this.iView = iView;
    }

    /**
     * userId is forwarded to the server unchecked.
     */
    public void checkClockInRecordPermission(int userId) {
        HttpUtil.getInstance().checkClockInRecordPermission(userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CheckClockInRecordResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull CheckClockInRecordResponse response) {
                        // The permission object reaches the view only with code 1 and a non-null
                        // object.
                        if (response.code == 1 && response.object != null) {
                            iView.onCheckClockInRecordPermissionSuccess(response.object);
                        } else {
                            // The error text is the server message or an empty string, never null;
                            // there is no fallback text, so the view must handle an empty message.
                            iView.onCheckClockInRecordPermissionError(TextUtils.isEmpty(response.message) ? "" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A signalled error also sends an empty string, so from the text alone the
                        // view cannot tell it from a rejected reply with no message.
                        iView.onCheckClockInRecordPermissionError("");
                    }
                });
    }
}

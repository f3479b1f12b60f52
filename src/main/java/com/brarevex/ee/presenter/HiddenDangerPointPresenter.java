/*
 * Fetches hidden-danger point data for a single enterprise id and reports to a
 * HiddenDangerPointView. The success callback receives the whole HiddenDangerPointBean rather than
 * its object field, so the view gets the code and message as well.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.HiddenDangerPointView;
import com.brarevex.ee.modle.HiddenDangerPointBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class HiddenDangerPointPresenter {
    /**
     * Final, so a presenter stays tied to the view it was built with.
     */
    private final HiddenDangerPointView iView;

    public HiddenDangerPointPresenter(HiddenDangerPointView iView) {
        this.iView = iView;
    }

    /**
     * The request takes an int enterId rather than a parameter map.
     */
    public void getData(int enterId) {
        HttpUtil.getInstance().getHiddenDangerPoint(enterId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HiddenDangerPointBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onSuccess(@NonNull HiddenDangerPointBean bean) {
                // The object check only decides whether to call onHiddenDangerPointSuccess. Once
                // past it, the full bean the view receives has a non-null object.
                if (bean.code != 1 || bean.object == null) {
                    iView.onHiddenDangerPointError(bean.message);
                    return;
                }
                iView.onHiddenDangerPointSuccess(bean);
            }
            @Override
            public void onError(@NonNull Throwable e) {
                // Transport errors show only the fixed network-error text.
                iView.onHiddenDangerPointError("网络异常");
            }
        });
    }
}

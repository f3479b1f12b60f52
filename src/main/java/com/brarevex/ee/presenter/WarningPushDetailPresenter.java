/*
 * Loads the detail of one pushed warning, selected by the caller's parameter map, and passes it to
 * a WarningPushDetailView. The request goes through the HttpUtil singleton and
 * RxUtils.toSimpleSingle. Code 1 with a non-null object reaches onGetSuccess. A rejected reply's
 * message or a transport failure's exception message reaches onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningPushDetailView;
import com.brarevex.ee.modle.bean.WarningPushDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WarningPushDetailPresenter {
    private WarningPushDetailView mView;
    public WarningPushDetailPresenter(WarningPushDetailView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyWarnSendDetail(map).
                compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarningPushDetailBean>() {
            // No Disposable is kept, so this class cannot cancel the request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarningPushDetailBean bean) {
                // A reply with code 1 but no object still counts as an error.
                if(bean != null && bean.code == 1 && bean.object != null){
                    mView.onGetSuccess(bean.object);
                }else {
                    mView.onError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
        });
    }
}

/*
 * Loads one monitoring detail record by forwarding the caller's query map unchanged to
 * HttpUtil.getBjPointByDangerSource. The result is handed to the GongKongMonitorDetailView given
 * at construction. A reply counts as success only with code 1 and a non-null object; otherwise the
 * server's message goes to onError. For a transport failure, the exception's own message goes to
 * onError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.GongKongMonitorDetailView;
import com.brarevex.ee.modle.bean.GongKongMonitorDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GongKongMonitorDetailPresenter {

    private GongKongMonitorDetailView mView;

    public GongKongMonitorDetailPresenter(GongKongMonitorDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getBjPointByDangerSource(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GongKongMonitorDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GongKongMonitorDetailBean result) {
                // The null test on result comes first, so its fields are read only after it
                // passes.
                if (result != null && result.code == 1 && result.object != null) {
                    mView.onSuccess(result.object);
                } else {
                    mView.onError(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage may be null, and no fallback text is substituted, so the
                // view must cope with a null message.
                mView.onError(e.getMessage());
            }
        });
    }
}

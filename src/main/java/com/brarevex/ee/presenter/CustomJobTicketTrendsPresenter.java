/*
 * Fetches job-ticket trend data for a caller-built parameter map and reports the outcome to a
 * CustomJobTicketTrendsView. The request goes through RxUtils::toSimpleSingle, and the anonymous
 * SingleObserver turns the one result of the Single into one view callback.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CustomJobTicketTrendsView;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CustomJobTicketTrendsPresenter {

    private CustomJobTicketTrendsView iView;

    public CustomJobTicketTrendsPresenter(CustomJobTicketTrendsView iView) {
        this.iView = iView;
    }

    /**
     * The map goes to HttpUtil unchanged. The call returns at once, and the view hears back later
     * through getDataSuccess or getDataError.
     */
    public void getWorkTicketInfoFirst(Map<String, Object> map) {
        HttpUtil.getInstance().getWorkTicketInfoFirst(map) .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CustomJobTicketTrendsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CustomJobTicketTrendsBean record) {
                // Success needs a non-null body, code 1 and a non-null object. Any other code,
                // such as 0, sends the server's message to getDataError.
                if (record != null && record.code == 1 && record.object != null) {
                    iView.getDataSuccess(record.object);
                } else {
                    iView.getDataError(record.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error signalled by the Single ends here. The Throwable is dropped and the
                // view gets a fixed message.
                iView.getDataError("网络异常~");
            }
        });
    }

}

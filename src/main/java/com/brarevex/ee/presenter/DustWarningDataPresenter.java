/*
 * Fetches the dust warning list through HttpUtilFcsb's shared instance with a caller-built
 * parameter map and passes it to the DustWarningDataView in mView. Each response ends in exactly
 * one onGetSuccess or onGetError call.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtilFcsb;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DustWarningDataView;
import com.brarevex.ee.modle.bean.DustWarningDataBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DustWarningDataPresenter {

    private DustWarningDataView mView;

    public DustWarningDataPresenter(DustWarningDataView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map){
        HttpUtilFcsb.getInstance().getFCWarnList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DustWarningDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DustWarningDataBean dustWarningDataBean) {
                // Success requires code 1 and a non-null object; otherwise the server message is
                // forwarded as is.
                if (dustWarningDataBean == null || dustWarningDataBean.code != 1 || dustWarningDataBean.object == null){
                    mView.onGetError(dustWarningDataBean.message);
                }else{
                    mView.onGetSuccess(dustWarningDataBean.object);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception's message is forwarded and may be null, since no fixed
                // network-error text is substituted here.
                mView.onGetError(e.getMessage());
            }
        });
    }

}

/*
 * Fetches weather monitoring data for the filters in a caller map and passes the reply's object to
 * a WeatherMonitorDataView. The request runs through the HttpUtil singleton and
 * RxUtils.toSimpleSingle. Code 1 with a non-null object calls onGetSuccess. A rejected reply sends
 * its message to onGetError, and so does a transport failure.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WeatherMonitorDataView;
import com.brarevex.ee.modle.bean.WeatherMonitorDataBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WeatherMonitorDataPresenter {
    private WeatherMonitorDataView mView;

    /**
     * The parameter has the same name as the field, which is why the assignment needs this.
     */
    public WeatherMonitorDataPresenter(WeatherMonitorDataView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getQxWeatherData(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WeatherMonitorDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WeatherMonitorDataBean bean) {
                if(bean != null && bean.code == 1 && bean.object != null){
                    // The whole object is passed on, not an inner list as in the list presenters.
                    mView.onGetSuccess(bean.object);
                }else {
                    mView.onGetError(bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetError(e.getMessage());
            }
        });
    }
}

/*
 * Loads two independent data sets for choosing Aqcs entries: SetUpAqcsBean data through
 * getEnterSecuMeas, and GetAqcsDataBean data through getAqcsData. Each request has its own success
 * and error callbacks on the view, and nothing here orders the two calls or links their results.
 * Both requests map a failed call to a fixed network-error message rather than the exception text.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.bean.GetAqcsDataBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelectAqcsPresenter {

    /**
     * Final and set once in the constructor; both observers call back into it.
     */
    private final SelectAqcsView iView;

    public SelectAqcsPresenter(SelectAqcsView iView) {
        this.iView = iView;
    }

    public void getEnterSecuMeas(Map<String, Object> map){
        HttpUtil.getInstance().getEnterSecuMeas(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SetUpAqcsBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SetUpAqcsBean bean) {
                        // Only the code is checked here, so bean.object can reach
                        // onGetSetUpAqcsSuccess as null, and the view has to handle that case.
                        if (bean.code == 1) {
                            iView.onGetSetUpAqcsSuccess(bean.object);
                        } else {
                            iView.onGetSetUpAqcsError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetSetUpAqcsError("网络异常");
                    }
                });
    }

    public void getAqcsData(Map<String, Object> map){
        HttpUtil.getInstance().getAqcsData(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GetAqcsDataBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GetAqcsDataBean bean) {
                        // Unlike getEnterSecuMeas, this path also requires a non-null object
                        // before it reports success.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetAqcsDataSuccess(bean.object);
                        } else {
                            iView.onGetAqcsDataError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetAqcsDataError("网络异常");
                    }
                });
    }

}

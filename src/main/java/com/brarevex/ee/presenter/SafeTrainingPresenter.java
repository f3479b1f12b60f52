/*
 * Loads the safety training list from the given query parameters and reports either the response
 * object or an error message to the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafeTrainingView;
import com.brarevex.ee.modle.bean.SafeTrainingBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SafeTrainingPresenter {

    private SafeTrainingView iView;

    public SafeTrainingPresenter(SafeTrainingView iView) {
        this.iView = iView;
    }
    /**
     *入驻企业-安全培训列表
     */
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getProjTrainList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SafeTrainingBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SafeTrainingBean data) {
                        // Success needs code 1 and a non-null object; otherwise the server message
                        // is shown, so for example a code 0 reply sends data.message to
                        // onGetError.
                        if (data.code == 1 && data.object != null) {
                            iView.onGetSuccess(data.object);
                        } else {
                            iView.onGetError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Request failures drop the exception and always report the same fixed
                        // network-error text, so the view cannot tell one cause from another.
                        iView.onGetError("网络异常");
                    }
                });
    }

}

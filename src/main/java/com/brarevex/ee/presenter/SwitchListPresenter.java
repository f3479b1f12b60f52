/*
 * Loads a switch list for the filters in a map and hands it to a SwitchListView. It follows the
 * same path as SwitchApprovalPresenter but calls getEnterMineSwitchList. The reply goes through
 * RxUtils.toSimpleSingle. Code 1 with a non-null object and list then goes to onGetSuccess, and
 * anything else goes to onGetError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SwitchListView;
import com.brarevex.ee.modle.bean.SwitchListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SwitchListPresenter {

    private SwitchListView iView;

    public SwitchListPresenter(SwitchListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getEnterMineSwitchList(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SwitchListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SwitchListBean response) {
                // An empty list is still success. Only a null object or a null list is refused.
                if (response.code == 1 && response.object != null && response.object.getList() != null) {
                    iView.onGetSuccess(response.object.getList());
                } else {
                    iView.onGetError(response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request carries a fixed string, and a refusal carries the server
                // message.
                iView.onGetError("网络异常");
            }
        });
    }
}

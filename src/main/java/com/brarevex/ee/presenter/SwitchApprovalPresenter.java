/*
 * Loads a list of switch approvals for the filters in the caller's map and hands the list, or an
 * error message, to a SwitchListView. The map goes to HttpUtil.getEnterMineSwitchApprove
 * unchanged. The reply passes through RxUtils.toSimpleSingle and then to exactly one of the view's
 * two callbacks.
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

public class SwitchApprovalPresenter {

    private SwitchListView iView;

    public SwitchApprovalPresenter(SwitchListView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getEnterMineSwitchApprove(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SwitchListBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SwitchListBean response) {
                // Only a missing object or a null list is refused, so an empty list still counts as
                // success. Any other code sends the server message to onGetError.
                if (response.code == 1 && response.object != null && response.object.getList() != null) {
                    iView.onGetSuccess(response.object.getList());
                } else {
                    iView.onGetError(response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request reports a fixed string, while a refused reply reports the
                // server message. The view can tell the two apart only by the text.
                iView.onGetError("网络异常");
            }
        });

    }
}

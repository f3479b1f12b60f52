/*
 * Looks up an enterprise attribute using a caller-supplied parameter map. It reports only the
 * attribute's attrValue to EnterprisePermissionView, not the whole response object.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EnterprisePermissionView;
import com.brarevex.ee.modle.bean.EnterprisePermissionBean;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EnterprisePermissionPresenter {
    private final EnterprisePermissionView iView;

    public EnterprisePermissionPresenter(EnterprisePermissionView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getEnterpriseAttrByCode(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EnterprisePermissionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull EnterprisePermissionBean bean) {
                        // object is checked for null before getAttrValue is read, so a code-1
                        // reply without an object takes the error path instead.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onPermissionSuccess(bean.object.getAttrValue());
                        } else {
                            iView.onPermissionError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure text appends the throwable's own message after the
                        // network-error prefix. If that message is null, Java string concatenation
                        // ends the text with "null".
                        iView.onPermissionError("网络异常：" + e.getMessage());
                    }
                });
    }
}

/*
 * Queries a company's rules and regulations files and gives the view the unwrapped list, not the
 * whole response object, or an error message when the call or reply fails.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SafetyManagerFileView;
import com.brarevex.ee.modle.bean.SafetyManagerFileBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class SafetyManagerFilePresenter {

    private SafetyManagerFileView iView;

    public SafetyManagerFilePresenter(SafetyManagerFileView iView) {
        this.iView = iView;
    }

    /**
     * 查询企业规章制度文件
     */
    public void getData(Map<String, Object> map){
        HttpUtil.getInstance().getProductRuleList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SafetyManagerFileBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SafetyManagerFileBean data) {
                        // The list is unwrapped two levels, data.object then getList(), and each
                        // level must be non-null. An empty but non-null list still counts as
                        // success.
                        if (data.code == 1 && data.object != null && data.object.getList() != null) {
                            iView.onGetDataSuccess(data.object.getList());
                        } else {
                            iView.onGetDataError(data.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The fixed network-error prefix is joined directly to the exception
                        // message with no separator; by Java string rules, a null message appears
                        // as the text "null".
                        iView.onGetDataError("网络异常" + e.getMessage());
                    }
                });
    }
}

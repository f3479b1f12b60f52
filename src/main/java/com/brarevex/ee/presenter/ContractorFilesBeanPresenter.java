/*
 * Fetches one detail record through HttpUtil.getInEnterDetail using a parameter map built by the
 * caller, and reports the detail object or an error message to the view given at construction. The
 * presenter holds no state besides the view, so repeated calls just issue independent requests.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ContractorFilesBeanView;
import com.brarevex.ee.modle.bean.ContractorDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ContractorFilesBeanPresenter {

    private ContractorFilesBeanView iView;

    public ContractorFilesBeanPresenter(ContractorFilesBeanView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getInEnterDetail(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ContractorDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ContractorDetailBean contractorFilesBean) {
                // Success needs code 1 and a non-null object. Otherwise the raw server message is
                // forwarded, even if it is null.
                if(contractorFilesBean.code == 1 && contractorFilesBean.object != null){
                    iView.onGetSuccess(contractorFilesBean.object);
                }else{
                    iView.onGetError(contractorFilesBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors from the Single report the fixed 网络异常 text instead of the exception's
                // message.
                iView.onGetError("网络异常");
            }
        });
    }

}

/*
 * Fetches a list of entries through HttpUtil.getInEnterByEnterId using a parameter map built by
 * the caller, and passes the inner list, not the wrapper object, to the view given at
 * construction. Failures are reported as a single error message.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ContractorFilesView;
import com.brarevex.ee.modle.bean.ContractorFilesBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class ContractorFilesPresenter {

    private ContractorFilesView iView;

    public ContractorFilesPresenter(ContractorFilesView iView) {
        this.iView = iView;
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getInEnterByEnterId(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ContractorFilesBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ContractorFilesBean contractorFilesBean) {
                // The unwrap is guarded by three checks: code 1, a non-null object and a non-null
                // list. An empty list still passes, so the view's success path must handle zero
                // items.
                if(contractorFilesBean.code == 1 && contractorFilesBean.object != null && contractorFilesBean.object.getList() != null){
                    iView.onGetSuccess(contractorFilesBean.object.getList());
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

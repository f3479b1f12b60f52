/*
 * Converts the numeric arguments to strings, calls HttpUtil.findSpecialOpe and gives the view
 * either the list from the response or a message. Each getData call is a separate request with no
 * paging state kept here, so the caller tracks which page to ask for next.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonCertificateView;
import com.brarevex.ee.modle.bean.SpecialOpeRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * Loads one page of records from findSpecialOpe for one enterprise.
 */
public class PersonCertificatePresenter {
    private PersonCertificateView iView;

    public PersonCertificatePresenter(PersonCertificateView iView) {
        this.iView = iView;
    }

    public void getData(int enterpriseId, int pageNum ,int pageSize) {
        // The three ints become decimal strings by concatenation, so 12, 1 and 20 become "12", "1"
        // and "20". The two trailing arguments are fixed at empty strings.
        HttpUtil.getInstance().findSpecialOpe(""+enterpriseId,""+pageNum,""+pageSize,"","" )
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SpecialOpeRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SpecialOpeRecord specialOpeRecord) {
                        // Checks the code, the object and the list inside it, so a null list is
                        // reported as an error with the server message rather than passed on. An
                        // empty list still counts as success.
                        if (specialOpeRecord.getCode()==1&&specialOpeRecord.getObject()!=null&&specialOpeRecord.getObject().getList()!=null){
                            iView.onSuccess(specialOpeRecord.getObject().getList());
                        }else {
                            iView.onError(specialOpeRecord.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request gives the view a fixed network-error text, and the
                        // exception itself is dropped.
                        iView.onError("网络异常");
                    }
                });
    }

}

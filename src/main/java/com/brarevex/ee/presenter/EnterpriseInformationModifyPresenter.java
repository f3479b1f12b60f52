/*
 * Backs an enterprise edit screen in two ways: it loads picker data and it submits the edited
 * enterprise record. The picker data is the areas under a code, the top-level industries, and the
 * sub-industries of a parent. Each of the four methods fires one independent HttpUtil request and
 * reports to its own success/error pair on EnterpriseInformationModifyView, so results of
 * different calls never share a callback. Nothing is stored beyond the view, and the code imposes
 * no call order. An area or sub-industry list is requested only when the caller supplies its
 * parent code.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EnterpriseInformationModifyView;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.bean.AreaListBean;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnterpriseInformationModifyPresenter {
    /**
     * Final, so every callback in this presenter reports to the view given at construction.
     */
    private final EnterpriseInformationModifyView iView;

    public EnterpriseInformationModifyPresenter(EnterpriseInformationModifyView iView) {
        this.iView = iView;
    }

    /**
     * Returns only the areas under areaCode, and the view receives that single level.
     */
    public void getAreaList(String areaCode) {
        HttpUtil.getInstance().getAreaList(areaCode)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AreaListBean>() {
                    // The Disposable is discarded, so this presenter has no handle to cancel a
                    // request once it has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull AreaListBean bean) {
                        // Success needs code 1 plus a non-null object. A code-1 reply that carries
                        // no list still goes to the error callback with the server message.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetAreaListSuccess(bean.object);
                        } else {
                            iView.onGetAreaListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable is dropped on failure and the view receives only this
                        // fixed network-error text.
                        iView.onGetAreaListError("网络异常");
                    }
                });
    }

    /**
     * Takes no argument and asks for the whole top-level list. Children of a chosen entry come
     * from getSubIndustryType.
     */
    public void getIndustryList() {
        HttpUtil.getInstance().getIndustryType()
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IndustryTypeListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IndustryTypeListBean bean) {
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetIndustryListSuccess(bean.object);
                        } else {
                            iView.onGetIndustryListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetIndustryListError("网络异常");
                    }
                });
    }

    /**
     * Returns only the children of belongsIndustry. The result has the same IndustryTypeListBean
     * shape as the top-level list but goes to separate sub-industry callbacks.
     */
    public void getSubIndustryType(String belongsIndustry) {
        HttpUtil.getInstance().getSubIndustryType(belongsIndustry)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<IndustryTypeListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull IndustryTypeListBean bean) {
                        // Uses the same code-1-and-non-null-object rule as the other loaders, but
                        // reports to the sub-industry pair, so the two industry lists can be told
                        // apart.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetSubIndustryListSuccess(bean.object);
                        } else {
                            iView.onGetSubIndustryListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onGetSubIndustryListError("网络异常");
                    }
                });
    }

    public void updateEnterprise(EnterpriseInfoBean body) {
        HttpUtil.getInstance().updateEnterprise(body)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        // Unlike the three loaders, this decides success by code alone and reads
                        // no object from BaseRecord. The server message is passed to the view in
                        // both outcomes.
                        if (bean.code == 1) {
                            iView.onModifySuccess(bean.message);
                        } else {
                            iView.onModifyError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iView.onModifyError("网络异常");
                    }
                });
    }
}

/*
 * Fetches workshop configuration for the given query map and passes the reply object to
 * WorkShopView, or an error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WorkShopView;
import com.brarevex.ee.modle.bean.WorkShopBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WorkShopPresenter {
    private WorkShopView mView;
    public WorkShopPresenter(WorkShopView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().qryEgyWorkshopConfig(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkShopBean>() {
            @Override
            public void onSubscribe(final Disposable disposable) {

            }

            @Override
            public void onSuccess(final WorkShopBean response) {
                // Code 1 with a non-null object counts as success. Otherwise the server message
                // goes to the same error callback that a transport failure feeds with a fixed
                // text, so the view handles both cases in one place.
                if(response.code==1 && response.object!=null){
                    mView.onWorkShopListSuccess(response.object);
                }else{
                    mView.onWorkShopListError(response.message);
                }
            }

            @Override
            public void onError(final Throwable e) {
                mView.onWorkShopListError("网络异常");
            }
        });
    }
}

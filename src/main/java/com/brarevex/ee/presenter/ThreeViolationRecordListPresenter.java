/*
 * Loads a list of punishment records for the parameters in the map. It uses the same view type and
 * bean type as ThreeViolationConfirmListPresenter; only the endpoint, getKszyPunishRecordList,
 * differs.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationConfirmListView;
import com.brarevex.ee.modle.bean.ThreeViolationListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ThreeViolationRecordListPresenter {

    private ThreeViolationConfirmListView mView;

    public ThreeViolationRecordListPresenter(ThreeViolationConfirmListView mView){
        this.mView = mView;
    }

    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getKszyPunishRecordList(param)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeViolationListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeViolationListBean bean) {
                        // The view gets bean.object.getList() only for a non-null reply with code
                        // 1 and an object; otherwise the server's or the exception's message goes
                        // to onError.
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onSuccess(bean.object.getList());
                        }else{
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }
}

/*
 * Loads the records returned by HttpUtil's getZrDutyUserRecord for a caller-built parameter map
 * and reports them to the DutySignRecordView in mView.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DutySignRecordView;
import com.brarevex.ee.modle.bean.DutySignRecordBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DutySignRecordPresenter {
    private DutySignRecordView mView;

    public DutySignRecordPresenter(DutySignRecordView view){
        this.mView = view;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getZrDutyUserRecord(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DutySignRecordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DutySignRecordBean dutySignRecordBean) {
                // Only code 1 with a non-null object counts as success. Otherwise the server
                // message goes to onError unchanged, while transport failures below send the fixed
                // network-error text.
                if (dutySignRecordBean.code == 1 && dutySignRecordBean.object != null){
                    mView.onSuccess(dutySignRecordBean.object);
                }else{
                    mView.onError(dutySignRecordBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError("网络异常");
            }
        });

    }

}

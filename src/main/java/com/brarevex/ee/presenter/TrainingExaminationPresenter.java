/*
 * Loads one page of training or exam records filtered by enterprise, user, type and name, and
 * hands the view the inner list from the reply.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.TrainingExaminationView;
import com.brarevex.ee.modle.bean.TrainingExaminationRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class TrainingExaminationPresenter {

    private TrainingExaminationView mView;

    public TrainingExaminationPresenter(TrainingExaminationView mView){
        this.mView = mView;
    }

    public void getData(int enterId, int loginUserId, int type, String jName, int page, int pageSize){
        // Arguments go to getFindTrainRecord in this order, with page before pageSize.
        HttpUtil.getInstance().getFindTrainRecord(enterId, loginUserId, type, jName, page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TrainingExaminationRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(TrainingExaminationRecord record) {
                        // A code other than 1 shows the server's message as a toast and does not
                        // call the view. A transport error calls onError with a fixed text and
                        // shows no toast.
                        if (record != null && record.getCode() == 1){
                            mView.onSuccess(record.getObject().getList());
                        }else{
                            DebugUtil.toast(record.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("网络异常~");
                    }
                });
    }
}

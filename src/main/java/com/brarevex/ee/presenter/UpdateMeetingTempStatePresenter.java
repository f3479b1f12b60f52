/*
 * Sends a state change for a meeting record, described by the caller's map, and reports the
 * outcome to the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.UpdateMeetingTempStateView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UpdateMeetingTempStatePresenter {

    private UpdateMeetingTempStateView iView;

    public UpdateMeetingTempStatePresenter(UpdateMeetingTempStateView iView){
        this.iView = iView;
    }

    /**
     * The map is forwarded unchanged to updateMeetingTempState.
     */
    public void updateMeetingTempState(Map<String, Object> hashMap){
        HttpUtil.getInstance().updateMeetingTempState(hashMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseRecord record) {
                        // Code 1 passes the server's message to updateSuccess, and any other code
                        // passes it to updateError; a transport error passes a fixed text to
                        // updateError instead of the exception's message.
                        if (record != null && record.code == 1){
                            iView.updateSuccess(record.message);
                        }else{
                            iView.updateError(record.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.updateError("网络异常~");
                    }
                });
    }

}

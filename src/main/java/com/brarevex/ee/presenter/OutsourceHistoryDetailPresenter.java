/*
 * Loads one outsourced job history detail through getWbJobHisDetail and reports it to an
 * OutsourceHistoryDetailView. The Single passes through RxUtils.toSimpleSingle and an anonymous
 * observer maps the reply to getDataSuccess or getDataError. The view is the only state.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.OutsourceHistoryDetailView;
import com.brarevex.ee.modle.bean.OutsourceHistoryDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class OutsourceHistoryDetailPresenter  {
    private OutsourceHistoryDetailView iView;

    public OutsourceHistoryDetailPresenter(OutsourceHistoryDetailView iView) {
        this.iView = iView;
    }
    /**
     * paramMap is forwarded unchanged; the caller chooses the keys that identify the record.
     */
    public void getData( Map<String , Object> paramMap){
        HttpUtil.getInstance().getWbJobHisDetail(paramMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OutsourceHistoryDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull OutsourceHistoryDetailBean bean) {
                        // The whole bean goes to the view, not only its object, and only after
                        // object was found non-null.
                        if (bean.code == 1 && bean.object!=null) {
                            iView.getDataSuccess(bean);
                        } else {
                            // The server message is passed with no fallback, so it may be null or
                            // empty.
                            iView.getDataError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any signalled error gets the fixed fallback text, not the Throwable's
                        // message.
                        iView.getDataError("网络异常");
                    }
                });
    }
}

/*
 * Loads analysis records through getYkAnalysisRecord with a query map built by the caller, and
 * hands a non-empty list or an error text to YkWorkAnalysisRecordView.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.YkWorkAnalysisRecordView;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public class YkWorkAnalysisRecordPresenter {

    private final YkWorkAnalysisRecordView iView;

    public YkWorkAnalysisRecordPresenter(YkWorkAnalysisRecordView iView) {
        this.iView = iView;
    }

    public void getWorkAnalysisRecord(@QueryMap Map<String, Object> map){
        HttpUtil.getInstance().getYkAnalysisRecord(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisRecordResponse>() {
             @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

             @Override
            public void onError(@NonNull Throwable e) {
                // The exception message is appended after the fixed prefix; a null message becomes
                // the text "null".
                iView.getDataError("网络异常！" + e.getMessage());
            }

             @Override
            public void onSuccess(WorkAnalysisRecordResponse response) {
                // Unlike WorkAnalysisRecordPresenter, an empty list is reported through
                // getDataError rather than a separate callback. A non-1 code forwards the server
                // message from getMessage() instead of a fixed text.
                if (response.code == 1) {
                    List<WorkAnalysisRecordResponse.ObjectBean> list = response.object;
                    if (CollectionUtil.notEmpty(list)) {
                        iView.getDataOk(list);
                    }else {
                        iView.getDataError("没有作业分析内容！");
                    }
                }else {
                    iView.getDataError(response.getMessage());
                }
            }
        });
    }
}

/*
 * Turns three kinds of outcome into view callbacks. A non-empty record list goes to getDataOk. An
 * empty list, a code other than 1, or a failed request each go to getDataError with a fixed
 * message. The presenter keeps no state besides the view it was built with.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CustomWorkAnalysisRecordView;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * Loads the work-analysis records of one applyId and hands them to the view.
 */
public class CustomWorkAnalysisRecordPresenter {

    private final CustomWorkAnalysisRecordView iView;

    public CustomWorkAnalysisRecordPresenter(CustomWorkAnalysisRecordView iView) {
        this.iView = iView;
    }

    public void getWorkAnalysisRecord(int applyId) {
        HttpUtil.getInstance().getCustomWorkAnalysisRecord(applyId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisRecordResponse>() {


            @Override
            public void onSuccess(WorkAnalysisRecordResponse response) {
                // Code 1 alone is not enough, because the list must also pass
                // CollectionUtil.notEmpty. A code-1 reply with zero records is therefore reported
                // as an error, not as an empty success.
                if (response.code == 1) {
                    List<WorkAnalysisRecordResponse.ObjectBean> object = response.object;
                    if (CollectionUtil.notEmpty(object)) {
                        iView.getDataOk(object);
                    } else {
                        iView.getDataError("没有作业分析内容！");
                    }
                } else {
                    // A code other than 1 and a failed request share this same fixed message, so
                    // the view cannot tell them apart from the text.
                    iView.getDataError("获取作业分析内容异常！");
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.getDataError("获取作业分析内容异常！");
            }
        });
    }

}

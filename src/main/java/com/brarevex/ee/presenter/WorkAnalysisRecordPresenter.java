/*
 * Backs a screen of work-analysis records: it deletes records, loads job-ticket details, loads the
 * analysis records of an application and reads an isAnalysisPersion flag for the logged-in user.
 * Each method issues one request through HttpUtil, passes it through RxUtils.toSimpleSingle and
 * turns the single result into IWorkAnalysisRecordView callbacks. Requests are independent, and
 * the presenter stores nothing besides the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IWorkAnalysisRecordView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.response.IsAnalysisResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisRecordResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public class WorkAnalysisRecordPresenter {

    private final IWorkAnalysisRecordView iView;

    public WorkAnalysisRecordPresenter(IWorkAnalysisRecordView iView) {
        this.iView = iView;
    }

    /**
     * Code 1 reports the server message as success text, and any other code reports it as error
     * text. A transport error puts a fixed prefix in front of the exception message.
     */
    public void deleteAnalysisRecord(@QueryMap Map<String, Object> map){
        HttpUtil.getInstance().deleteAnalysis(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.deleteError("网络异常！" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseRecord record) {
                if (record.code == 1) {
                    iView.deleteSuccess(record.message);
                }else {
                    iView.deleteError(record.message);
                }
            }
        });
    }

    public void getJobTicketInfo(String aId, int loginUserId){
        HttpUtil.getInstance().selectByaId(aId,loginUserId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<JobTicketDetailRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull JobTicketDetailRecord record) {
                // A code-1 reply without an object is treated as a failure. On success the view
                // gets the whole record, not just its object.
                if (record.code == 1 && record.object != null) {
                    iView.getJobTicketGetInfoOk(record);
                }else {
                    iView.getJobTicketGetInfoError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.getJobTicketGetInfoError();
            }
        });
    }

    /**
     * There are three outcomes: a non-empty list goes to getDataOk, and a code-1 reply with a null
     * or empty list goes to getDataNone. A non-1 code or a transport error gets the same fixed
     * error text, and the server message is ignored.
     */
    public void getWorkAnalysisRecord(int applyId, int id){
        HttpUtil.getInstance().getWorkAnalysisRecord(applyId,id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisRecordResponse>() {
             @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

             @Override
            public void onError(@NonNull Throwable e) {
                iView.getDataError("获取作业分析内容异常！");
            }

             @Override
            public void onSuccess(WorkAnalysisRecordResponse response) {
                if (response.code == 1) {
                    List<WorkAnalysisRecordResponse.ObjectBean> list = response.object;
                    if (CollectionUtil.notEmpty(list)) {
                        iView.getDataOk(list);
                    }else {
                        iView.getDataNone("没有作业分析内容！");
                    }
                }else {
                    iView.getDataError("获取作业分析内容异常！");
                }
            }
        });
    }

    /**
     * Only a code-1 reply with an object reaches the view. Other replies and transport errors
     * produce no callback at all, so a caller that waits for judgeIsAnalysisSuccess hears nothing
     * when the check fails.
     */
    public void judgeIsAnalysis(int applyId, int loginUserId){
        HttpUtil.getInstance().judgeIsAnalysis(applyId,loginUserId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<IsAnalysisResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull IsAnalysisResponse response) {
                if (response.code == 1 && response.object != null) {
                    iView.judgeIsAnalysisSuccess(response.object.isAnalysisPersion);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }
}

/*
 * Drives the work-analysis screen: it fetches auto-analysis data, the sub-enterprise list and the
 * list of analysis items, and sends analysis submissions through three different endpoints. Each
 * method starts one request on the shared HttpUtil client, passes it through
 * RxUtils.toSimpleSingle and maps the single outcome onto IWorkAnalysisView callbacks. All three
 * submit methods report through the same success and error callbacks, so the view cannot tell
 * which endpoint answered. The calls are independent, and the presenter keeps no state beyond the
 * view reference.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IWorkAnalysisView;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;
import com.brarevex.ee.modle.bean.response.AutoAnalysisResponse;
import com.brarevex.ee.modle.bean.response.WorkAnalysisProjectResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class WorkAnalysisPresenter {

    /**
     * Receives every callback; it is set once in the constructor and never reassigned.
     */
    private IWorkAnalysisView iView;

    public WorkAnalysisPresenter(IWorkAnalysisView iView) {
        this.iView = iView;
    }

    /**
     * Sends an analysis update through submitUpdateTZyAnalysis. Code 1 means success. Any other
     * code forwards the server message, or a fixed fallback text when that message is null or
     * empty.
     */
    public void doSubmitToNet(SubmitWorkAnalysisBean bean){
        HttpUtil.getInstance().submitUpdateTZyAnalysis(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisNetResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure only shows a toast and calls no view method, so the view
                // gets no callback on this path, unlike a rejected reply.
                DebugUtil.toast("提交失败！");
            }

            @Override
            public void onSuccess(@NonNull WorkAnalysisNetResponse response) {
                if (response.code == 1) {
                    iView.onSubmitWorkAnalysisSuccess();
                }else {
                    iView.onSubmitWorkAnalysisError(TextUtils.isEmpty(response.message) ? "提交失败！" : response.message);
                }
            }
        });
    }

    /**
     * Loads auto-analysis data for an application and type. Success needs both code 1 and a
     * non-null object. Otherwise the server message is passed on unchanged, with no fallback, so
     * it may be null or empty.
     */
    public void getAutoAnalysisData(int applyId, int type){
        HttpUtil.getInstance().getAutoAnalysisData(applyId,type).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<AutoAnalysisResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetAutoAnalysisDataError("网络异常！");
            }

            @Override
            public void onSuccess(@NonNull AutoAnalysisResponse response) {
                if (response.code == 1 && response.object != null) {
                    iView.onGetAutoAnalysisDataSuccess(response.object);
                }else {
                    iView.onGetAutoAnalysisDataError(response.message);
                }
            }
        });
    }

    /**
     * Fetches the sub-enterprises of the given enterprise, with the second argument fixed to "1".
     * Only a code-1 reply with a non-empty list reaches the view. Rejected replies, empty lists
     * and transport errors produce no callback, so the view keeps whatever it showed before.
     */
    public void getSubEnterprisesAll(String enterpriseId) {
        HttpUtil.getInstance().getSubEnterprisesAll(enterpriseId,"1").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SubEnterpriseAllRecord subEnterpriseAllRecord) {
                if (subEnterpriseAllRecord.code == 1 && CollectionUtil.notEmpty(subEnterpriseAllRecord.object)) {
                    iView.onGetSubEnterprisesSuccess(subEnterpriseAllRecord.object);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * Loads the analysis item list. An empty list counts as failure, just like any code other than
     * 1. Both cases use the server message, falling back to a fixed text when it is empty.
     */
    public void getWorkAnalysisProjectList() {
        HttpUtil.getInstance().getWorkAnalysisProjectList().compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisProjectResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetAnalysisProjectError("获取检查内容异常！");
            }

            @Override
            public void onSuccess(@NonNull WorkAnalysisProjectResponse response) {
                if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                    iView.onGetAnalysisProjectSuccess(response.object);
                }else {
                    iView.onGetAnalysisProjectError(TextUtils.isEmpty(response.message) ? "获取检查内容异常！" : response.message);
                }
            }
        });
    }

    /**
     * Submits through submitYkAddAnalysis; a reply is handled the same way as in doSubmitToNet.
     */
    public void submitYkAddAnalysis(SubmitWorkAnalysisBean bean) {
        HttpUtil.getInstance().submitYkAddAnalysis(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisNetResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Unlike the other submit paths, the toast appends the exception message, and
                // string concatenation turns a null message into the text "null".
                DebugUtil.toast("提交失败！" + e.getMessage());
            }

            @Override
            public void onSuccess(@NonNull WorkAnalysisNetResponse response) {
                if (response.code == 1) {
                    iView.onSubmitWorkAnalysisSuccess();
                }else {
                    iView.onSubmitWorkAnalysisError(TextUtils.isEmpty(response.message) ? "提交失败！" : response.message);
                }
            }
        });
    }

    /**
     * Submits through submitZyAnalysis, with the same reply handling and the same toast-only error
     * path as doSubmitToNet.
     */
    public void submitZyAnalysis(SubmitWorkAnalysisBean bean) {
        HttpUtil.getInstance().submitZyAnalysis(bean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkAnalysisNetResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                DebugUtil.toast("提交失败！");
            }

            @Override
            public void onSuccess(@NonNull WorkAnalysisNetResponse response) {
                if (response.code == 1) {
                    iView.onSubmitWorkAnalysisSuccess();
                }else {
                    iView.onSubmitWorkAnalysisError(TextUtils.isEmpty(response.message) ? "提交失败！" : response.message);
                }
            }
        });
    }
}

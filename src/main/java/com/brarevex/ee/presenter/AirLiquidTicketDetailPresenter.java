/*
 * Drives the ticket detail screen by issuing one HttpUtil request per public method and reporting
 * each result to a single AirLiquidTicketDetailView. Every method follows the same pattern:
 * compose the request through RxUtils.toSimpleSingle, subscribe, and treat code 1 as success that
 * calls a method-specific view callback. Any other code, or a transport error, goes to
 * onBaseError. The methods share only the view reference and need no call order among themselves,
 * and three different submissions report success through the same onApprovalSuccess callback.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AirLiquidTicketDetailView;
import com.brarevex.ee.modle.bean.AirLiquidIsAnalysisBean;
import com.brarevex.ee.modle.bean.AirLiquidIsYanShouBean;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketAqcsBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketDetailBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.SubmitWorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisNetResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

/**
 * 票证详情
 */
public class AirLiquidTicketDetailPresenter {
    /**
     * Set once in the constructor and shared by every callback below; failures from all methods
     * end up in its onBaseError.
     */
    private final AirLiquidTicketDetailView iView;

    public AirLiquidTicketDetailPresenter(AirLiquidTicketDetailView iView) {
        this.iView = iView;
    }

    /**
     * Loads the ticket detail for the given query parameters; on code 1 the response object is
     * handed to onGetSuccess as is.
     */
    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getApplyOrderPlanDetail(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidTicketDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull AirLiquidTicketDetailBean bean) {
                        if (bean.code == 1) {
                            iView.onGetSuccess(bean.object);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is the prefix joined to getMessage(); when the exception has no
                        // message, Java string concatenation renders it as the text "null".
                        iView.onBaseError("网络异常：" + e.getMessage());
                    }
                });
    }

    /**
     * Asks the server to cancel the ticket; on success only the server's message, not a data
     * object, is passed to onCancelTicketSuccess.
     */
    public void cancelTicket(Map<String, Object> params) {
        HttpUtil.getInstance().cannelApply(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        if (bean.code == 1) {
                            iView.onCancelTicketSuccess(bean.message);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("网络异常：" + e.getMessage());
                    }
                });
    }

    public void getIsCanYanShou(Map<String, Object> params) {
        HttpUtil.getInstance().getIsCanYanpiao(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidIsYanShouBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull AirLiquidIsYanShouBean bean) {
                        // Both code 1 and a non-null object are required before
                        // onGetYanShouSuccess; a code-1 response without an object is reported
                        // through onBaseError with whatever message the server sent.
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetYanShouSuccess(bean.object);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("网络异常：" + e.getMessage());
                    }
                });
    }

    /**
     * Takes a whole bean built by the caller rather than a parameter map like the read requests
     * above.
     */
    public void postDealApplyProcess(AirLiquidProcessListBean processListBean) {
        HttpUtil.getInstance().postDealApplyProcess(processListBean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        if (bean.code == 1) {
                            // This callback is shared with both security-measure submissions
                            // below, so the view cannot tell from the callback alone which
                            // submission finished.
                            iView.onApprovalSuccess(bean.message);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("网络异常：" + e.getMessage());
                    }
                });
    }

    /**
     * Submits the security-measure bean; result handling is identical to postDealApplyProcess.
     */
    public void submitApplySecuMeas(AirLiquidTicketAqcsBean bean) {
        HttpUtil.getInstance().postApplySecuMeas(bean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord bean) {
                        if (bean.code == 1) {
                            iView.onApprovalSuccess(bean.message);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("网络异常：" + e.getMessage());
                    }
                });
    }

    /**
     * Same as submitApplySecuMeas but for an AirLiquidTicketRayBean; its transport-error text uses
     * the submit-failure prefix shared with submitYkApplyAnalysis instead of the network-error
     * prefix used by the read requests.
     */
    public void submitApplySecuMeasSheXian(AirLiquidTicketRayBean bean) {
        HttpUtil.getInstance().submitApplySecuMeasSheXian(bean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord bean) {
                        if (bean.code == 1) {
                            iView.onApprovalSuccess(bean.message);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("提交失败！" + e.getMessage());
                    }
                });
    }

    /**
     * Like getIsCanYanShou, a missing object counts as failure even when code is 1.
     */
    public void getIsNeedAddAnalysis(Map<String, Object> params) {
        HttpUtil.getInstance().getIsNeedAddAnalysis(params).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AirLiquidIsAnalysisBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull AirLiquidIsAnalysisBean bean) {
                        if (bean.code == 1 && bean.object != null) {
                            iView.onGetAnalysisSuccess(bean.object);
                        } else {
                            iView.onBaseError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("网络异常：" + e.getMessage());
                    }
                });
    }

    /**
     * Submits a work analysis; the result is delivered as the server message, and only this method
     * substitutes a fallback text for an empty message.
     */
    public void submitYkApplyAnalysis(SubmitWorkAnalysisBean bean) {
        HttpUtil.getInstance().submitYkApplyAnalysis(bean).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WorkAnalysisNetResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WorkAnalysisNetResponse bean) {
                        if (bean.code == 1) {
                            iView.onSubmitWorkAnalysisSuccess(bean.message);
                        } else {
                            // TextUtils.isEmpty covers both null and "", so this branch never
                            // passes an empty message to onBaseError. For example, code 0 with a
                            // null message yields the fallback text, while code 0 with "x" yields
                            // "x".
                            iView.onBaseError(TextUtils.isEmpty(bean.message) ? "提交失败！" : bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onBaseError("提交失败！" + e.getMessage());
                    }
                });
    }
}

/*
 * Handles three reward actions for a reward screen: checking whether a user may give a reward,
 * paying a reward described by a parameter map, and paying one described by explicit enterprise,
 * type, remark and amount values. Each method shows the caller's LoadingDialog before the request.
 * It then dismisses the dialog first thing in both onSuccess and onError. Results go partly to the
 * view and partly to toasts through DebugUtil.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.RewardView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.RewardPermissionRecord;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RewardPresenter {
    private RewardView mView;
    public RewardPresenter(RewardView mView){
        this.mView = mView;
    }

    public void qryRewardPermission(int enterpriseid, int type, int userId, LoadingDialog loadingDialog){
        // The dialog is shown before subscribing. A Single ends in exactly one of onSuccess or
        // onError, and both dismiss it, so each show is paired with one dismiss.
        loadingDialog.show();
        HttpUtil.getInstance().qryRewardPermission(enterpriseid,type,userId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<RewardPermissionRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RewardPermissionRecord result) {
                loadingDialog.dismiss();
                // The view receives the permission only with code 1 and an object. Otherwise the
                // server message is toasted and the view gets no callback.
                if (result!=null && result.code==1 && result.object!=null){
                    mView.permissionSuccess(result.object);
                }else {
                    DebugUtil.toast(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                // On a transport failure the view is told through permissionError, and the
                // exception message is also toasted.
                mView.permissionError("网络异常");
                DebugUtil.toast("网络异常~"+e.getMessage());
            }
        });
    }

    public void rewardMoney(Map<String, Object> params, LoadingDialog loadingDialog){
        loadingDialog.show();
        HttpUtil.getInstance().rewardMoney(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                loadingDialog.dismiss();
                // Success both notifies the view and toasts the same message. A failure only
                // toasts, so the view hears nothing from rewardMoney when it fails.
                if (result!=null && result.code==1){
                    mView.rewardSuccess(result.message);
                    DebugUtil.toast(result.message);
                }else {
                    DebugUtil.toast(result.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                DebugUtil.toast("网络异常~"+e.getMessage());
            }
        });
    }


    /**
     * Follows the same flow as rewardMoney, but builds the request from separate arguments instead
     * of a map.
     */
    public void rewardMoneySG(int enterpriseId, int rewardType, String rewardRemark, int amount, LoadingDialog loadingDialog){
        loadingDialog.show();
        HttpUtil.getInstance().rewardMoneySG(enterpriseId,rewardType,rewardRemark,amount).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord result) {
                loadingDialog.dismiss();
                if (result!=null && result.code==1){
                    mView.rewardSuccess(result.message);
                    DebugUtil.toast(result.message);
                }else {
                    DebugUtil.toast(result.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                // Unlike the other two methods, this toast leaves out the exception message.
                DebugUtil.toast("网络异常~");
            }
        });
    }


}

/*
 * Supports a shift-switch form with three requests: loading shift users, loading the shift list,
 * and submitting a new switch request. Each request reports to the view given at construction
 * through its own pair of success and error callbacks. The three requests are independent and
 * share only the view. Every response is judged by its code, with 1 meaning success.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CreateSwitchView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.CreateSwitchBean;
import com.brarevex.ee.modle.bean.ShiftClassBean;
import com.brarevex.ee.modle.bean.SwitchClassBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class CreateSwitchPresenter {


    private CreateSwitchView iView;


    public CreateSwitchPresenter(CreateSwitchView iView) {
        this.iView = iView;
    }


    /**
     * Takes a parameter map, so it overloads Object.getClass() rather than replacing it; a call
     * with no arguments still reaches the Object method.
     */
    public void getClass(Map<String, Object> params){
        HttpUtil.getInstance().getShiftUser(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ShiftClassBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull ShiftClassBean shiftClassBean) {
                // Unlike getData, only the code is checked here, so onGetClassSuccess can receive
                // a null object when the server returns code 1 without data.
                if(shiftClassBean.code == 1){
                    iView.onGetClassSuccess(shiftClassBean.object);
                }else{
                    iView.onGetClassError(shiftClassBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetClassError("网络异常");
            }
        });
    }

    public void getData(Map<String, Object> params) {
        HttpUtil.getInstance().getShiftList(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SwitchClassBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull SwitchClassBean switchClassBean) {
                // Here a null object is also treated as failure, and the server message is
                // forwarded as the error text.
                if(switchClassBean.code == 1 && switchClassBean.object != null){
                    iView.onGetSuccess(switchClassBean.object);
                }else{
                    iView.onGetError(switchClassBean.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetError("网络异常");
            }
        });
    }

    public void submit(CreateSwitchBean params) {
        HttpUtil.getInstance().addEnterMineSwitch(params).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseRecord baseRecord) {
                // Both outcomes forward the server message, so a successful submission can show
                // the server's confirmation text.
                if(baseRecord.code == 1){
                    iView.onSubmitSuccess(baseRecord.message);
                }else{
                    iView.onSubmitError(baseRecord.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors from the Single report the fixed 网络异常 text, as in the other two requests.
                iView.onSubmitError("网络异常");
            }
        });
    }
}

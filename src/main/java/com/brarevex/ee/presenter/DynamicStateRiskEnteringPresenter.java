/*
 * Serves a risk entry view by loading work places for a sub-enterprise id, the full sub-enterprise
 * list for an id and dispatch users for an area and location, and by uploading a filled
 * DynamicUploadParamBean. Each request goes through HttpUtil's shared instance and
 * RxUtils.toSimpleSingle and reports to the IDynamicStateRiskEntering view in iView. The calls
 * share no state and can run in any order. getPosition and upLoadRisk report both outcomes, while
 * getSubEnterprisesAll and getZgUser report only success.
 */
package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IDynamicStateRiskEntering;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.UpLoadRiskRecord;
import com.brarevex.ee.modle.bean.WorkPlaceRecordNew;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DynamicStateRiskEnteringPresenter {
    private final IDynamicStateRiskEntering iView;

    public DynamicStateRiskEnteringPresenter(IDynamicStateRiskEntering iView) {
        this.iView = iView;
    }

    public void getPosition(int subEnterIds){
        HttpUtil.getInstance().getWorkPlaceNew(subEnterIds).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WorkPlaceRecordNew>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull WorkPlaceRecordNew wprn) {
                // Success needs code 1 and a non-empty list. The early return keeps it from
                // falling through to the error call, which otherwise fires with the server message
                // for a bad code or an empty or null list.
                if (wprn.code == 1) {
                    List<WorkPlaceRecordNew.ObjectBean> object = wprn.object;
                    if (object != null && CollectionUtil.notEmpty(object)) {
                        iView.onGetDangerNameSuccess(wprn.object);
                        return;
                    }
                }
                iView.onGetDangerNameError(wprn.message);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                iView.onGetDangerNameError("网络异常！");
            }
        });
    }

    public void getSubEnterprisesAll(String id){
        // The second argument is always the fixed string "1", so callers choose only the id.
        HttpUtil.getInstance().getSubEnterprisesAll(id, "1").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull SubEnterpriseAllRecord record) {
                // A bad code or empty list is dropped silently, as is a transport error in
                // onError, so the view hears about this lookup only when there is data.
                if (record.code == 1 && CollectionUtil.notEmpty(record.object)) {
                    iView.onGetSubEnterprisesAllSuccess(record.object);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Looks up users for the given area code, longitude and latitude. Only success is reported, since rejection
     * and transport failure produce no callback. A caller waiting for a result must not depend on
     * one arriving.
     */
    public void getZgUser(String areaCode, String longitude, String latitude){
        HttpUtil.getInstance().getZgUser(areaCode, longitude, latitude).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DispatchUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull DispatchUserBean bean) {
                if(bean.code == 1 && bean.object != null){
                    iView.onGetZgUserSuccess(bean.object);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void upLoadRisk(DynamicUploadParamBean dynamicUploadParamBean){
        HttpUtil.getInstance().upLoadRisk(dynamicUploadParamBean).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UpLoadRiskRecord>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull UpLoadRiskRecord mRecord) {
                // Any code other than 1 is reported as an upload failure with the server message;
                // code 1 needs no payload.
                if (mRecord.code != 1) {
                    iView.onUpLoadRiskError(mRecord.message);
                } else {
                    iView.onUpLoadRiskSuccess();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The network-error text is prefixed to the exception message, and when that
                // message is null, string concatenation appends the literal text null.
                iView.onUpLoadRiskError("网络异常~" + e.getMessage());
            }
        });
    }
}

/*
 * Determines a user's face state for an enterprise through two chained requests and delivers a
 * FaceStateBean to an ICheckFaceInfoView. checkFaceInfo fetches the enterprise's expand info and
 * builds the bean from its isFace and isZyFace values. Only then does it call checkRecordFaceInfo,
 * which records whether the user has a stored face before onCheckFaceInfoSuccess fires. A failure
 * at either step ends the chain with onCheckFaceInfoError.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ICheckFaceInfoView;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.response.EnterpriseExpandResponse;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class CheckFaceInfoPresenter {
    private final ICheckFaceInfoView iView;
    /**
     * User and enterprise ids are fixed at construction and reused by both requests.
     */
    private final int mUserId;
    private final int mEnterId;

    public CheckFaceInfoPresenter(ICheckFaceInfoView iView, int userId, int enterId) {
        this.iView = iView;
        this.mUserId = userId;
        this.mEnterId = enterId;
    }

    public void checkFaceInfo(){
        HttpUtil.getInstance().checkEnterpriseExpandInfo(mEnterId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EnterpriseExpandResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull EnterpriseExpandResponse response) {
                        if (response.code == 1 && response.object != null) {
                            EnterpriseExpandResponse.ObjectBean object = response.object;
                            // The second request starts only after this one succeeds, so a success
                            // callback always carries data from both responses.
                            checkRecordFaceInfo(new FaceStateBean(object.getIsFace(), object.getIsZyFace()));
                        } else {
                            // A null or empty server message is passed on as "".
                            iView.onCheckFaceInfoError(TextUtils.isEmpty(response.message) ?
                                    "" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A transport error at this first step gives an empty message, whereas the
                        // second step passes the Throwable's message.
                        iView.onCheckFaceInfoError("");
                    }
                });
    }

    private void checkRecordFaceInfo(FaceStateBean bean){
        HttpUtil.getInstance().checkRecordFaceInfo(mUserId, mEnterId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FaceRecordResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(@NonNull FaceRecordResponse response) {
                        if (response.code == 1) {
                            // The bean built in the first step is completed here and then handed
                            // to the view.
                            bean.setHasRecordFace(response.object);
                            iView.onCheckFaceInfoSuccess(bean);
                        } else {
                            iView.onCheckFaceInfoError(TextUtils.isEmpty(response.message) ?
                                    "" : response.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        iView.onCheckFaceInfoError(throwable.getMessage());
                    }
                });
    }
}

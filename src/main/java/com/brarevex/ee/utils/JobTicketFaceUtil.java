/*
 * Works out whether the user's face data is entered and synced for an enterprise by chaining two
 * HTTP calls. It stores the result as an int under the preference key "face_state" instead of
 * returning it. getFaceState starts checkEnterpriseExpandInfo; on success, its isFace and isZyFace
 * flags go into a FaceStateBean, which is carried into checkRecordFaceInfo for the second call.
 * Any non-1 response code or request error ends the chain with a toast of the message.
 */
package com.brarevex.ee.utils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FaceStateBean;
import com.brarevex.ee.modle.bean.response.EnterpriseExpandResponse;
import com.brarevex.ee.modle.bean.response.FaceRecordResponse;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

public class JobTicketFaceUtil {

    /**
     * The second request runs only when this one returns code 1 with a non-null object; any other
     * outcome toasts and stops the chain.
     */
    private static void checkFaceInfo(int userId, int enterId) {
        HttpUtil.getInstance().checkEnterpriseExpandInfo(enterId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EnterpriseExpandResponse>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull EnterpriseExpandResponse response) {
                if (response.code == 1) {
                    if (response.object != null) {
                        FaceStateBean faceStateBean = new FaceStateBean(response.object.getIsFace(), response.object.getIsZyFace());
                        checkRecordFaceInfo(faceStateBean, userId, enterId);
                    } else {
                        DebugUtil.toast(response.message);
                    }
                } else {
                    DebugUtil.toast(response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                DebugUtil.toast(e.getMessage());
            }
        });
    }

    private static void checkRecordFaceInfo(FaceStateBean faceStateBean, int userId, int enterId) {
        HttpUtil.getInstance().checkRecordFaceInfo(userId, enterId)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<FaceRecordResponse>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull FaceRecordResponse response) {
                if (response.code == 1) {
                    faceStateBean.setHasRecordFace(response.object);
                    // 人脸信息 0 未录入
                    int faceState = 0;
                    // Both enterprise flags must be 1 for face data to count as entered. For
                    // example, isZyFace=1, isFace=1, hasRecordFace=0 gives 1; all three set to 1
                    // gives 2; isFace=0 gives 0 whatever the record says.
                    if(faceStateBean.isZyFace == 1 && faceStateBean.isFace == 1){
                        // 录入
                        faceState = 1;
                        // 有人脸记录
                        if(faceStateBean.hasRecordFace == 1){
                            // 已录入
                            faceState = 2;
                        }
                    }
                    DebugUtil.log("faceState="+faceState);
                    // Written only on this success path, so after an error or non-1 code the
                    // previous face_state stays in place.
                    SPUtil.put("face_state", faceState);
                } else {
                    DebugUtil.toast(response.message);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                DebugUtil.toast(e.getMessage());
            }
        });
    }

    /***
     * @description 通过人脸相关信息判断人脸是否录入，作业人员录入的人脸是否同步了
     */
    public static void getFaceState(int userId, int enterId) {
        // Nothing is returned to the caller; the outcome is only written to SPUtil under
        // face_state.
        checkFaceInfo(userId, enterId);
    }
}

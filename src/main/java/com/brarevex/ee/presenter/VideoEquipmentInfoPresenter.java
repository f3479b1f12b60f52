package com.brarevex.ee.presenter;

import androidx.annotation.NonNull;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IVideoEquipmentInfoView;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class VideoEquipmentInfoPresenter {

    private final IVideoEquipmentInfoView iView;

    public VideoEquipmentInfoPresenter(final IVideoEquipmentInfoView iView) {
        this.iView = iView;
    }

    /**
     * Looks up equipment for the given enterId. The view is called only when the code is 1 and the
     * list is non-empty. Every other outcome is only logged, so the view hears nothing.
     */
    public void getVideoEquipmentInfo(final int enterId) {
        HttpUtil.getInstance().getVideoEquipmentInfo(enterId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoEquipmentInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull VideoEquipmentInfoResponse response) {
                if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
                    iView.onVideoEquipmentInfoReturned(response.object);
                } else {
                    DebugUtil.log("VideoEquipmentInfoPresenter", "获取视频设备信息异常！");
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.log("VideoEquipmentInfoPresenter", "获取视频设备信息异常！");
            }
        });
    }

}

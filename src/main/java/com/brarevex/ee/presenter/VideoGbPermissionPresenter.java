/*
 * Asks the server whether viewing is allowed for the query in the caller's map. The reply is
 * reduced to the single value from getIsCanLook, which is passed to the view.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.VideoGbPermissionView;
import com.brarevex.ee.modle.bean.VideoGbPermissionBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VideoGbPermissionPresenter {

    private VideoGbPermissionView mView;

    public VideoGbPermissionPresenter(VideoGbPermissionView view){
        mView = view;
    }

    public void getVideoGbPermission(Map<String, Object> map) {

        HttpUtil.getInstance().checkVideoGbUserCfg(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<VideoGbPermissionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(VideoGbPermissionBean baseRecord) {
                // The object must be non-null before getIsCanLook is read. Any other code, or a
                // missing object, forwards the server's message; a failed request forwards a fixed
                // literal.
                if (baseRecord.code == 1 && baseRecord.object != null){
                    mView.onDataSuccess(baseRecord.object.getIsCanLook());
                }else {
                    mView.onDataError(baseRecord.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onDataError("网络异常");
            }
        });
    }


}

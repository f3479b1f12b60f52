/*
 * Uploads a portrait from a caller-built map and reports to the view through onUploadSuccess or
 * onUploadError, each with a message string.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.UploadPortraitView;
import com.brarevex.ee.modle.bean.BaseRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UploadPortraitPresenter {

    private UploadPortraitView mView;

    public UploadPortraitPresenter(UploadPortraitView view){
        this.mView = view;
    }

    public void uploadPortrait(Map<String,Object> map){
        HttpUtil.getInstance().uploadPortrait(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord baseRecord) {
                // Success needs a non-null reply with code 1; any other code sends the server's
                // message to onUploadError.
                if (baseRecord != null && baseRecord.code == 1){
                    mView.onUploadSuccess(baseRecord.message);
                }else {
                    mView.onUploadError(baseRecord.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the exception's own message, which can be null, rather
                // than a fixed literal.
                mView.onUploadError(e.getMessage());
            }
        });

    }

}

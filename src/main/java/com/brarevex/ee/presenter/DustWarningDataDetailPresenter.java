/*
 * Loads the detail of one dust warning and submits feedback on it, both through HttpUtilFcsb's
 * shared instance with caller-built parameter maps, reporting to the DustWarningDataDetailView in
 * mView. The two calls are independent, but they share onGetError, so the view gets the same error
 * callback whether the load or the submit failed.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtilFcsb;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DustWarningDataDetailView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.DustWarningDataDetailBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DustWarningDataDetailPresenter {

    private DustWarningDataDetailView mView;

    public DustWarningDataDetailPresenter(DustWarningDataDetailView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map){
        HttpUtilFcsb.getInstance().getFCWarnDetail(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<DustWarningDataDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DustWarningDataDetailBean dustWarningDataDetailBean) {
                if (dustWarningDataDetailBean == null || dustWarningDataDetailBean.code != 1 || dustWarningDataDetailBean.object == null){
                    // A code other than 1 or a missing object reports the server's message; only
                    // the object itself reaches onGetSuccess.
                    mView.onGetError(dustWarningDataDetailBean.message);
                }else{
                    mView.onGetSuccess(dustWarningDataDetailBean.object);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onGetError(e.getMessage());
            }
        });
    }


    public void submitData(Map<String, Object> map){
        HttpUtilFcsb.getInstance().submitFeedback(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseRecord baseRecord) {
                // A submit needs only code 1. The server message goes to onSubmitSuccess on
                // success and to onGetError otherwise, so the view shows server text either way.
                if (baseRecord == null || baseRecord.code != 1 )
                    mView.onGetError(baseRecord.message);
                else
                    mView.onSubmitSuccess(baseRecord.message);
            }

            @Override
            public void onError(Throwable e) {
                // Network failures on submit also land in onGetError, carrying the exception
                // message.
                mView.onGetError(e.getMessage());
            }
        });
    }
}

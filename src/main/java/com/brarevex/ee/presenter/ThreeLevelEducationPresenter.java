package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeLevelEducationView;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the three-level education exam list.
 */
public class ThreeLevelEducationPresenter {

    private ThreeLevelEducationView mView;

    public ThreeLevelEducationPresenter(ThreeLevelEducationView mView){
        this.mView = mView;
    }

    /**
     * page comes before pageSize here, in the same order getYxExamList takes them. On code 1 the
     * view gets only the inner list. Any other code shows the server message as a toast and does
     * not call the view.
     */
    public void getData(int userId, int signState, int page, int pageSize){
        HttpUtil.getInstance().getYxExamList(userId, signState, page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ThreeLevelEducationBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeLevelEducationBean bean) {
                        if (bean != null && bean.getCode() == 1){
                            mView.onSuccess(bean.getObject().getList());
                        }else{
                            DebugUtil.toast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error both notifies the view and shows the same text as a
                        // toast.
                        mView.onError("网络异常~");
                        DebugUtil.toast("网络异常~");
                    }
                });
    }
}

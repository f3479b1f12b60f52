/*
 * Loads the outsourced job history list through getWbJobHisList and hands the result, or an error
 * text, to an OutsourceHistoryView. The Single passes through RxUtils.toSimpleSingle and an
 * anonymous observer makes the choice. The view is the only state.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.OutsourceHistoryView;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OutsourceHistoryPresenter  {
    private OutsourceHistoryView mView;
    public OutsourceHistoryPresenter(OutsourceHistoryView view) {
        mView = view;
    }

    /**
     * paramMap is sent as given; the caller builds the filter and paging keys.
     */
    public void getData( Map<String , Object> paramMap){
        HttpUtil.getInstance().getWbJobHisList(paramMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OutsourceHistoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(OutsourceHistoryBean bean) {
                        // Success needs a non-null bean, code 1 and a non-null object; only object
                        // reaches the view.
                        if (bean != null && bean.code == 1 && bean.object!=null) {
                            mView.onGetSuccess(bean.object);
                        } else {
                            mView.onGetError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the sibling presenters, the Throwable's own message is passed
                        // with no fixed text, so the view may receive null.
                        mView.onGetError(e.getMessage());
                    }
                });
    }
}

/*
 * Fetches a list of records through getDangerChemicalsRecordList with caller-built query
 * parameters and hands the list, or an error text, to an OutEnterRecordListView. The Single goes
 * through RxUtils.toSimpleSingle before an anonymous observer picks one callback. The view is the
 * only state.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.OutEnterRecordListView;
import com.brarevex.ee.modle.bean.OutEnterRecordListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class OutEnterRecordListPresenter{
    private OutEnterRecordListView iView;

    public OutEnterRecordListPresenter(OutEnterRecordListView iView) {
        this.iView = iView;
    }
    /**
     * paramMap is forwarded unchanged, so the callers decide which keys and values the request
     * carries.
     */
    public void getData( Map<String , Object> paramMap) {
        HttpUtil.getInstance().getDangerChemicalsRecordList(paramMap)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<OutEnterRecordListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull OutEnterRecordListBean bean) {
                        // Three checks guard the list: code 1, a non-null object, and a non-null
                        // list inside it; an empty but non-null list still counts as success.
                        if (bean.code == 1 && bean.object!=null && bean.object.getList() != null) {
                            iView.onGetListSuccess(bean.object.getList());
                        } else {
                            // The server message is passed on with no fallback.
                            iView.onGetListError(bean.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable's message is appended to the fallback text; if it has
                        // none, string concatenation appends the word null.
                        iView.onGetListError("网络异常"+e.getMessage());
                    }
                });
    }
}

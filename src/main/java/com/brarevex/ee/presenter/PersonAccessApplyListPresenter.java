/*
 * Loads person-access application records through HttpUtil.getKszyApproveEnterRecord and reports
 * them to a PersonAccessListView. The caller builds the query map, which is passed through
 * untouched. The view then receives either the inner list or a message string.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonAccessListView;
import com.brarevex.ee.modle.bean.PersonAccessListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonAccessApplyListPresenter {

    private PersonAccessListView mView;
    public PersonAccessApplyListPresenter(PersonAccessListView view){
        mView=view;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getKszyApproveEnterRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonAccessListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PersonAccessListBean bean) {
                        // Requires code 1 and a non-null object. The list from object.getList() is
                        // handed over without a check of its own, so it may still be null or
                        // empty.
                        if (bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onSuccess(bean.object.getList());
                        }else {
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports the exception's own message, which may be null.
                        mView.onError(e.getMessage());
                    }
                });
    }
}

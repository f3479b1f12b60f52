/*
 * Loads person-access entry records through HttpUtil.getKszyEnterRecordList and reports them to a
 * PersonAccessListView. The caller's query map is sent unchanged, and the view receives either the
 * inner list or a message string.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonAccessListView;
import com.brarevex.ee.modle.bean.PersonAccessListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PersonAccessRecordListPresenter {

    private PersonAccessListView mView;
    public PersonAccessRecordListPresenter(PersonAccessListView view){
        mView=view;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getKszyEnterRecordList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonAccessListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PersonAccessListBean bean) {
                        // Requires code 1 and a non-null object. The list from object.getList() is
                        // handed over without its own check, so it may be null or empty.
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

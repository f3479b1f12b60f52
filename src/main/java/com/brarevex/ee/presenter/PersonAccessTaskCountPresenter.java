package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonAccessTaskCountView;
import com.brarevex.ee.modle.bean.PersonAccessTaskCountBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

/**
 * Fetches approval task counts for the query map and passes the whole object to the view.
 */
public class PersonAccessTaskCountPresenter {
    private PersonAccessTaskCountView mView;

    public PersonAccessTaskCountPresenter(PersonAccessTaskCountView view){
        mView=view;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getApproveCount(map)
                .d(RxUtils::toSimpleSingle)
                .a(new v<PersonAccessTaskCountBean>() {
                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onSuccess(PersonAccessTaskCountBean bean) {
                        // Success needs code 1 and a non-null object. The server message goes to
                        // the error callback.
                        if (bean!=null&&bean.code==1&&bean.object!=null){
                        mView.onTaskCountSuccess(bean.object);
                    }else {
                            mView.onTaskCountError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message of a failed request can be null.
                        mView.onTaskCountError(e.getMessage());
                    }
                });
    }
}

package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.PersonAccessListView;
import com.brarevex.ee.modle.bean.PersonAccessListBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

public class PersonAccessRecordListPresenter {

    private PersonAccessListView mView;
    public PersonAccessRecordListPresenter(PersonAccessListView view){
        mView=view;
    }

    public void getData(Map<String,Object> map){
        HttpUtil.getInstance().getKszyEnterRecordList(map)
                .d(RxUtils::toSimpleSingle)
                .a(new v<PersonAccessListBean>() {
                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onSuccess(PersonAccessListBean bean) {
                        if (bean!=null&&bean.code==1&&bean.object!=null){
                            mView.onSuccess(bean.object.getList());
                        }else {
                            mView.onError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }
                });
    }
}

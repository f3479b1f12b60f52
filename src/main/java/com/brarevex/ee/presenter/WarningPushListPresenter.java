package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.WarningPushListView;
import com.brarevex.ee.modle.bean.WarningPushListBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

/**
 * Loads the list of pushed warnings for the given query map.
 */
public class WarningPushListPresenter {
    private WarningPushListView mView;

    public WarningPushListPresenter(WarningPushListView view) {
        this.mView = view;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getKszyWarnSendList(map).
                d(RxUtils::toSimpleSingle).a(new v<WarningPushListBean>() {
            @Override
            public void onSubscribe(b d) {

            }

            @Override
            public void onSuccess(WarningPushListBean bean) {
                if (bean != null && bean.code == 1 && bean.object != null) {
                    // Only the list inside the object is handed on. Server failures and transport
                    // errors both go to onError.
                    mView.onSuccess(bean.object.getList());
                } else {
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

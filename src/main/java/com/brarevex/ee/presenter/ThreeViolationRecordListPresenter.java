package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationConfirmListView;
import com.brarevex.ee.modle.bean.ThreeViolationListBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

/**
 * Presenter for the three-violation record list. It reuses the confirmation-list view type, so one
 * view contract serves both lists.
 */
public class ThreeViolationRecordListPresenter {

    private ThreeViolationConfirmListView mView;

    public ThreeViolationRecordListPresenter(ThreeViolationConfirmListView mView){
        this.mView = mView;
    }

    /**
     * Same rules as the confirmation list, but the data comes from getKszyPunishRecordList. Only
     * the inner list reaches onSuccess, and every failure goes to onError with the server or
     * exception message.
     */
    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getKszyPunishRecordList(param)
                .d(RxUtils::toSimpleSingle)
                .a(new v<ThreeViolationListBean>() {
                    @Override
                    public void onSubscribe(b disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeViolationListBean bean) {
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onSuccess(bean.object.getList());
                        }else{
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

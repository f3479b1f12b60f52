package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ThreeViolationCountView;
import com.brarevex.ee.modle.bean.ThreeViolationCountBean;

import g.a.v;
import g.a.z.b;

import java.util.Map;

/**
 * Presenter for three-violation counts.
 */
public class ThreeViolationCountPresenter {

    private ThreeViolationCountView mView;

    public ThreeViolationCountPresenter(ThreeViolationCountView mView){
        this.mView = mView;
    }

    /**
     * The map is passed to getZzkPunishCount as given. The object reaches onZzkSwSuccess only for
     * code 1 with a non-null object. Any other reply sends its server message to onZzkSwError, and
     * a request error sends the exception message there.
     */
    public void getData(Map<String, Object> param){
        HttpUtil.getInstance().getZzkPunishCount(param)
                .d(RxUtils::toSimpleSingle)
                .a(new v<ThreeViolationCountBean>() {
                    @Override
                    public void onSubscribe(b disposable) {

                    }

                    @Override
                    public void onSuccess(ThreeViolationCountBean bean) {
                        if (bean != null && bean.code == 1 && bean.object != null){
                            mView.onZzkSwSuccess(bean.object);
                        }else{
                            mView.onZzkSwError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onZzkSwError(e.getMessage());
                    }
                });
    }
}

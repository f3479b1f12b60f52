/*
 * Requests apply-task data through getCzyApplyTask with the given query map and passes the reply
 * object to ZdyRedDotView, or an error text.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ZdyRedDotView;
import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ZdyRedDotPresenter {
    private ZdyRedDotView iView;

    public ZdyRedDotPresenter(ZdyRedDotView iView) {
        this.iView = iView;
    }

    public void getCzyApplyTask(Map<String,Object> map){
        HttpUtil.getInstance().getCzyApplyTask(map).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CustomJobTicketRedDotBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error sends a fixed text through the same error callback that
                // rejected replies use.
                iView.getRedDotError("网络异常~");
            }

            @Override
            public void onSuccess(CustomJobTicketRedDotBean bean) {
                // Success needs a non-null reply with code 1 and a non-null object. A reply that
                // fails the code or object check passes its own message to getRedDotError.
                if(bean!=null && bean.code==1 && bean.object!=null){
                    iView.getRedDotSuccess(bean.object);
                }else{
                    iView.getRedDotError(bean.message);
                }
            }
        });
    }
}

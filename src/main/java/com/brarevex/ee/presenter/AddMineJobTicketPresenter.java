package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.AddMineJobTicketView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.MineJobTicketBean;

import g.a.v;
import g.a.z.b;

import io.reactivex.annotations.NonNull;

public class AddMineJobTicketPresenter {

    private final AddMineJobTicketView iView;

    public AddMineJobTicketPresenter(AddMineJobTicketView iView) {
        this.iView = iView;
    }

    /**
     * Sends the apply request. Code 1 reports success, and any other code reports the server's
     * message.
     */
    public void submitData(MineJobTicketBean requestBean) {
        HttpUtil.getInstance().addKszyApply(requestBean)
                .d(RxUtils::toSimpleSingle)
                .a(new v<BaseRecord>() {
                    @Override
                    public void onSubscribe(b d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord result) {
                        if(result.code == 1){
                            iView.onAddSuccess(result.message);
                        }else{
                            iView.onAddError(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is passed with no prefix, and it may be null.
                        iView.onAddError(e.getMessage());
                    }
                });
    }
}

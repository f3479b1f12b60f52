/*
 * Loads the check items for a ticket type and check type under the logged-in user's enterprise. It
 * drops items that have no text, then tells the view whether there is data, no data, or an error.
 * getListContent only forwards to getContents, which reads the enterprise id from LoginUtil each
 * time it is called. The request therefore depends on login info being present at that moment.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketIView;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.utils.LoginUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public class JobTicketPresenter {

    private JobTicketIView iView;

    public JobTicketPresenter(JobTicketIView iView) {
        this.iView = iView;
    }

    public void getListContent(int type,int id) {
        getContents(type,id);
    }


    /**
     * 返回的数据中的 content 值是 null，需要过滤出去
     */
    private ArrayList<SelectByTypeAndIdRecord.ObjectBean> filterData(ArrayList<SelectByTypeAndIdRecord.ObjectBean> data) {
        // Removing through the iterator edits the response's own list in place without a
        // ConcurrentModificationException. The returned list is that same object, not a copy.
        Iterator it = data.iterator();
        while (it.hasNext()) {
            SelectByTypeAndIdRecord.ObjectBean obj = (SelectByTypeAndIdRecord.ObjectBean) it.next();
            if (obj == null || TextUtils.isEmpty(obj.content)) {
                it.remove();
            }
        }
        return data;
    }

    private void getContents(int type,int checkType) {
        // All three ids are sent as decimal strings built by concatenation; for example, type 3
        // and checkType 7 become "3" and "7".
        String enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
        HttpUtil.getInstance().selectByTypeAndId(enterpriseId, type+"", checkType+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SelectByTypeAndIdRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDataError("获取检查内容异常！");
                    }

                    @Override
                    public void onSuccess(SelectByTypeAndIdRecord selectByTypeAndIdRecord) {
                        if (selectByTypeAndIdRecord != null && selectByTypeAndIdRecord.code == 1) {
                            ArrayList<SelectByTypeAndIdRecord.ObjectBean> data = selectByTypeAndIdRecord.object;
                            // Two routes lead to the no-content message. One is a null or empty
                            // list. The other is a list whose items all lack text, for example two
                            // items with null content that filter down to size 0.
                            if (data != null && data.size() > 0) {
                                data = filterData(selectByTypeAndIdRecord.object);
                                if (data.size() > 0) {
                                    iView.getDataOk(data);
                                } else {
                                    iView.getDataNone("没有检查内容！");
                                }
                            } else {
                                iView.getDataNone("没有检查内容！");
                            }
                        } else {
                            // A null response or any code other than 1 shows the same fixed error
                            // text that a transport failure shows.
                            iView.getDataError("获取检查内容异常！");
                        }
                    }
                });

    }
}

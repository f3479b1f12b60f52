/*
 * Queries the menu mark for a project and task and passes the returned object to an
 * EducationRedView. A reply is used only when its code is 1 and its object is non-null. Any other
 * reply only shows a toast with the server message. A transport failure calls getRedError and also
 * shows a toast.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.EducationRedView;
import com.brarevex.ee.modle.EducationRedRecord;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EducationRedPresenter {
    private EducationRedView mView;


    public EducationRedPresenter(EducationRedView view) {
        mView = view;
    }

    public void getMenuMark(int projectId,int taskId) {
        HttpUtil.getInstance().qryMenuMark(projectId,taskId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EducationRedRecord>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the text without the trailing tilde that the toast shows.
                        mView.getRedError("网络异常");
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(EducationRedRecord record) {
                        if (record == null || record.code != 1) {
                            DebugUtil.toast(record.message);
                            return;
                        }
                        // A code-1 reply with no object is handled like a failed reply: it only
                        // shows a toast, so getRedSuccess is never called with null.
                        if(record.object == null){
                            DebugUtil.toast(record.message);
                            return;
                        }

                        mView.getRedSuccess(record.object);

                    }

                });
    }
}

/*
 * Drives the repair-record list screen: it loads a page of records and runs the urgent-confirm,
 * cancel and send actions on list items. Each method forwards its map unchanged to HttpUtil and
 * treats code 1 as success. The list goes to onListSuccess as object.getList().
 * urgentConfirmRecord and cancelRecord share the onCancelSuccess and onCancelError pair, while
 * sendRecord reports through onAssignSuccess and onAssignSlError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.MaintenanceRecordListView;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.MaintenanceRecordListBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MaintenanceRecordListPresenter {

    private MaintenanceRecordListView mView;


    public MaintenanceRecordListPresenter(MaintenanceRecordListView view) {
        this.mView = view;
    }

    /**
     * Requires code 1 and a non-null object; only the inner list is passed to the view, not the
     * paging wrapper.
     */
    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getDeviceRepairRecordAppList(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MaintenanceRecordListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MaintenanceRecordListBean r) {
                        // The response is dereferenced without a null check, and a code-1 response
                        // without an object is reported as an error.
                        if (r.code != 1 || r.object == null){
                            mView.onListError(r.message);
                        }else {
                            mView.onListSuccess(r.object.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onListError(e.getMessage());
                    }
                });
    }


    /**
     * Reports through the cancel callbacks, exactly as cancelRecord does, so the view cannot tell
     * these two results apart by callback.
     */
    public void urgentConfirmRecord(Map<String, Object> map) {
        HttpUtil.getInstance().urgentConfirmRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord r) {
                        // Only the code is checked here; the message is forwarded as-is for both
                        // outcomes.
                        if (r.code != 1 ){
                            mView.onCancelError(r.message);
                        }else {
                            mView.onCancelSuccess(r.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCancelError(e.getMessage());
                    }
                });
    }

    /**
     * Cancels a record; both server and transport errors arrive at onCancelError.
     */
    public void cancelRecord(Map<String, Object> map) {
        HttpUtil.getInstance().cancelRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord r) {
                        if (r.code != 1 ){
                            mView.onCancelError(r.message);
                        }else {
                            mView.onCancelSuccess(r.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCancelError(e.getMessage());
                    }
                });
    }

    /**
     * Its results go to the assign callbacks, separate from the cancel pair used by the two
     * methods above.
     */
    public void sendRecord(Map<String, Object> map) {
        HttpUtil.getInstance().sendRecord(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord r) {
                        // Code 1 reports success with the server message; any other code reports
                        // that message as the error.
                        if (r.code != 1 ){
                            mView.onAssignSlError(r.message);
                        }else {
                            mView.onAssignSuccess(r.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onAssignSlError(e.getMessage());
                    }
                });
    }

}

/*
 * Loads one page of the logged-in user's answer records and turns it into a flat list of typed
 * AnyItem rows for ExamRecordIView. getData reads the user from LoginUtil and sends the exam type,
 * page, size and both ids as strings. On reply it wraps each record as a type-0 item, then appends
 * a type-1 item after the last page or a single type-2 item when a refresh returns nothing.
 * isRefresh is echoed back in every callback so the view can tell a reload from a page append.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ExamRecordIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindAnswerRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.utils.LoginUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ExamRecordPresenter implements BasePresenter {

    public static final String TAG = "ExamRecordPresenter";
    private ExamRecordIView iView;

    public ExamRecordPresenter(ExamRecordIView iView) {
        this.iView = iView;
    }

    public void getData(boolean isRefresh, int examTypeIndex, int currPage, int pageSize) {
        LoginRecord.object user = LoginUtil.getUserInfo();
        // Without a logged-in user no request is sent, and the view gets the same error text that
        // a network failure produces.
        if (user == null) {
            iView.getDataError(isRefresh, "网络异常~");
            return;
        }
        // The server receives examTypeIndex plus one as examType, so index 0 is sent as "1". All
        // values go out as strings.
        HttpUtil.getInstance().findAnswerRecord(String.valueOf(examTypeIndex + 1), String.valueOf(currPage),
                        String.valueOf(pageSize), String.valueOf(user.id), String.valueOf(user.enterpriseId))
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindAnswerRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindAnswerRecord record) {
                        // A code other than 1, or any missing layer of the reply down to list, is
                        // reported with the fixed network-error text rather than the server
                        // message.
                        if (record == null || record.code!=1 || record.object == null || record.object.list == null) {
                            iView.getDataError(isRefresh, "网络异常~");
                            return;
                        }
                        List<AnyItem> dataList = new ArrayList<>();
                        int dataCount = record.object.list.size();
                        boolean hasNext = false;
                        if (dataCount > 0) {
                            for (FindAnswerRecord.ListBean dataBean : record.object.list) {
                                dataList.add(new AnyItem(0, dataBean));
                            }
                            // Example: currPage 2 with pages 3 gives hasNext true and no extra
                            // row. currPage 3 with pages 3 gives hasNext false, so a type-1 row is
                            // appended after the records.
                            hasNext = currPage < record.object.pages;
                            if (!hasNext) {
                                dataList.add(new AnyItem(1, null));
                            }
                        } else {
                            // An empty page on a load-more call yields an empty list with hasNext
                            // false. Only a refresh adds the type-2 row.
                            if (isRefresh) {
                                dataList.add(new AnyItem(2, null));
                            }
                        }
                        iView.getDataOk(isRefresh, dataList, hasNext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDataError(isRefresh, "网络异常~");
                    }
                });
    }

    /**
     * Empty. It clears no view reference and cancels no request, because the Disposable from
     * getData is never stored.
     */
    @Override
    public void detachView() {

    }

}

package com.brarevex.ee.presenter;

import android.app.Activity;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.DangerIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.WarmingDangersRecord;
import com.brarevex.ee.utils.LoginUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads hidden-danger reminders page by page and turns them into typed rows for the view.
 */
public class DangerPresenter implements BasePresenter {
    private Activity activity;
    private DangerIView iView;

    public DangerPresenter(Activity context, DangerIView iView) {
        this.activity = context;
        this.iView = iView;
    }

    private void getCommonDangers(boolean fromRefresh, int page, int pageSize, int state) {
        // Needs a logged-in user. The enterprise id and the paging values are all sent as strings.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getHiddenRemind(""+userInfo.enterpriseId, page+"", pageSize+"", state+"").compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<WarmingDangersRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(WarmingDangersRecord record) {
                if (record != null && record.code == 1 && record.object != null && record.object.list != null) {
                    List<AnyItem> data = new ArrayList<>();
                    boolean hasMore = false;
                    // Type-0 rows hold records. A type-1 row follows the last page. A type-2 row
                    // is added only when fromRefresh is true and the page is empty. For example, page 3 of 3
                    // gives hasMore false plus a trailing type-1 row, while page 2 of 3 gives
                    // hasMore true and no type-1 row.
                    if (record.object.list.size() > 0) {
                        for (WarmingDangersRecord.ListBean d : record.object.list) {
                            data.add(new AnyItem(0, d));
                        }
                        if (page < record.object.pages) hasMore = true;
                        if (!hasMore) data.add(new AnyItem(1, null));
                    } else {
                        if (fromRefresh) {
                            data.add(new AnyItem(2, null));
                        }
                    }
                    // fromRefresh is passed back to the view unchanged.
                    iView.getDataOk(fromRefresh, data, hasMore);
                } else {
                    iView.getDataError(fromRefresh, "网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(fromRefresh,  "网络异常~");
            }
        });


    }

    @Override
    public void detachView() {

    }

    /**
     * state is the second argument here but the last one in getCommonDangers, so the
     * arguments are reordered on the way through.
     */
    public void getData(boolean fromRefresh, int state, int page, int pageSize) {
            getCommonDangers(fromRefresh, page, pageSize, state);
    }
}

/*
 * Loads one page of urge-reminder records for the logged-in user and turns it into typed rows for
 * a paged list view. The enterprise and user ids are read from LoginUtil on each call, and every
 * parameter is sent as a String. Each subscription is added to a CompositeDisposable. detachView
 * clears it, so pending replies stop reaching the view once it leaves.
 */
package com.brarevex.ee.presenter;

import android.content.Context;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.UrgeWarmingIView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UrgeWarmingRecord;
import com.brarevex.ee.utils.LoginUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UrgeWarmingPresenter implements BasePresenter {

    private UrgeWarmingIView iView;
    private Context context;
    /**
     * Holds every in-flight request. clear() in detachView disposes them but leaves the container
     * usable for later getData calls.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UrgeWarmingPresenter(Context context, UrgeWarmingIView iView){
        this.context = context;
        this.iView = iView;
    }

    /**
     * isFresh marks a first load or refresh, and state is a filter sent to the server unchanged.
     * currentPage is compared with the reply's pages count to decide whether more pages exist.
     */
    public void getData(final boolean isFresh, final int state, int currentPage, int pageSize){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getUrgeRemind("" + userInfo.enterpriseId,""+currentPage,""+pageSize,""+state,""+userInfo.id)
        .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UrgeWarmingRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(UrgeWarmingRecord urgeWarmingRecord) {
                // All four checks must pass, so a reply with code 1 but no list is reported as an
                // error.
                if (urgeWarmingRecord != null && urgeWarmingRecord.code == 1 && urgeWarmingRecord.object != null && urgeWarmingRecord.object.list != null){
                    List<AnyItem> list = new ArrayList<>();
                    int size = urgeWarmingRecord.object.list.size();
                    boolean canLoadMore = false;
                    if (size > 0){
                        for (UrgeWarmingRecord.ListBean bean : urgeWarmingRecord.object.list){
                            // Type 0 wraps one record, one row per entry, in server order.
                            AnyItem anyItem = new AnyItem(0,bean);
                            list.add(anyItem);
                        }
                        // For example, currentPage 2 with pages 5 allows loading more. currentPage
                        // 5 with pages 5 does not, so a type 1 row is appended after the records.
                        if (currentPage < urgeWarmingRecord.object.pages){
                            canLoadMore = true;
                        }
                        if (!canLoadMore){
                            AnyItem anyItem = new AnyItem(1,null);
                            list.add(anyItem);
                        }
                    }else {
                        // An empty page adds the type 2 row only on refresh. An empty later page
                        // adds nothing, and canLoadMore stays false.
                        if (isFresh){
                            AnyItem anyItem = new AnyItem(2,null);
                            list.add(anyItem);
                        }
                    }
                    iView.getDataOk(isFresh,list,canLoadMore);
                }else {
                    iView.getDataError(isFresh,"网络异常~");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.getDataError(isFresh,"网络异常~");
            }
        });
    }

    @Override
    public void detachView() {
        disposables.clear();
    }

}

/*
 * Shows a paged list of job ticket templates for the logged-in user's enterprise. init builds the
 * adapter over the shared list and calls autoRefresh, which runs refreshData for page 1; load-more
 * gestures run loadMore, which moves to the next page. getData requests pages of 20 and appends
 * type-0 items, a type-2 item once a page comes back short, and a type-1 item when the first page
 * is empty or a request fails; finishFailed undoes the page step on failure. Request subscriptions
 * are collected in disposables and disposed in onDestroy.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTickeTempleRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.customticket.adapter.CustomJobTicketAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义作业票模板列表
 */
public class CustomJobTempleActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = CustomJobTempleActivity.class.getSimpleName();

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    private List<AnyItem> list = new ArrayList<>();
    private CustomJobTicketAdapter adapter;
    /**
     * One-based page number, reset on refresh, advanced before each load-more, and stepped back by
     * finishFailed when that load fails.
     */
    private int page = 1;
    private int pageSize = 20;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void setThemeAndLayoutId() {
        super.activity_theme = APP_THEME.WHITE_THEME;
        super.activity_layoutId = R.layout.custom_job_temple_activity;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void init() {
        setTitleStr("自定义作业票");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        // The adapter works on the same list object, so each change to list is followed by
        // notifyDataSetChanged.
        recycler_view.setAdapter(adapter = new CustomJobTicketAdapter(this, list, 2));
        loadingDialog = new LoadingDialog(this, -1, null);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refreshData(refreshLayout1));
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadMore(refreshLayout1));
        // Fires the refresh listener, so the first page loads through refreshData.
        refreshLayout.autoRefresh();//触发自动刷新
    }

    private void refreshData(RefreshLayout refreshLayout) {
        // An earlier short page may have disabled load-more, so a refresh turns it back on.
        refreshLayout.setEnableLoadMore(true);
        page =1;
        getData(true);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    /**
     * A failed refresh clears the list; a failed load-more steps page back, e.g. from 3 to 2, so
     * the next load-more requests page 3 again, and the items already shown stay in place.
     */
    private void finishFailed(boolean refresh) {
        if (refresh) {
            list.clear();
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    public void getData(boolean refresh) {
        // The enterprise id is sent as a string together with the current page and pageSize.
        HttpUtil.getInstance().getJobTicketTemple("" + LoginUtil.getUserInfo().enterpriseId, page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTickeTempleRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JobTickeTempleRecord baseRecord) {
                        if (baseRecord != null && baseRecord.code == 1) {
                            if (baseRecord.object != null) {
                                List<JobTickeTempleRecord.ObjectBean.ListBean> itemList = baseRecord.getObject().getList();
                                // Refresh example: 13 items arrive, fewer than 20, so 13 type-0
                                // items plus one type-2 item are shown and load-more is disabled;
                                // zero items give a single type-1 item.
                                if (refresh) {
                                    list.clear();
                                    refreshLayout.finishRefresh();
                                    if (itemList != null && itemList.size() > 0) {
                                        for (JobTickeTempleRecord.ObjectBean.ListBean mItemList : itemList) {
                                            list.add(new AnyItem(0, mItemList));
                                        }
                                        if (itemList.size() < pageSize) {
                                            refreshLayout.setEnableLoadMore(false);//设置了是否启用加载
                                            list.add(new AnyItem(2, new Object()));
                                        }
                                    } else {
                                        refreshLayout.setEnableLoadMore(false);//设置了是否启用加载
                                        list.add(new AnyItem(1, new Object()));
                                    }
                                } else {
                                    refreshLayout.finishLoadMore();
                                    // Load-more example: a full page of 20 keeps load-more
                                    // enabled; 7 items are appended, followed by a type-2 item,
                                    // and load-more is disabled.
                                    if (itemList != null && itemList.size() == pageSize) {
                                        refreshLayout.setEnableLoadMore(true);
                                        for (JobTickeTempleRecord.ObjectBean.ListBean mItemList : itemList) {
                                            list.add(new AnyItem(0, mItemList));
                                        }
                                    } else {
                                        if (itemList != null) {
                                            for (JobTickeTempleRecord.ObjectBean.ListBean mItemList : itemList) {
                                                list.add(new AnyItem(0, mItemList));
                                            }
                                        }
                                        list.add(new AnyItem(2, new Object()));
                                        refreshLayout.setEnableLoadMore(false);//设置了是否启用加载
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A success code with no object is handled like a failure: the
                                // page is rolled back or the list cleared, and a type-1 item is
                                // appended.
                                finishFailed(refresh);
                                DebugUtil.toast(baseRecord.message);
                                refreshLayout.setEnableLoadMore(false);//设置了是否启用加载
                                list.add(new AnyItem(1, null));
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            finishFailed(refresh);
                            DebugUtil.toast(baseRecord.message);
                            refreshLayout.setEnableLoadMore(false);//设置了是否启用加载
                            list.add(new AnyItem(1, null));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error a type-1 item is appended after finishFailed, so
                        // after a failed load-more it follows the items already loaded.
                        finishFailed(refresh);
                        DebugUtil.toast("网络异常~");
                        list.add(new AnyItem(1, null));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing first means no request still in flight delivers a callback after the activity
        // is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}

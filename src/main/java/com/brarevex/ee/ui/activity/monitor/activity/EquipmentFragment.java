/*
 * Shows the enterprise's equipment as a paged list with pull-to-refresh and load-more. Refreshing
 * resets page to 1, and loading more increments it. getData then requests that page for the
 * logged-in user's enterprise. The response observer rebuilds the shared list and calls
 * notifyDataSetChanged. Each list entry is an AnyItem tagged 0 for an equipment row, 1 for the
 * placeholder added on empty or failed results, and 2 for the footer appended after the last page.
 * Every subscription is collected and disposed in onDestroyView.
 */
package com.brarevex.ee.ui.activity.monitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.monitor.EquipmentListRecord;
import com.brarevex.ee.ui.activity.monitor.adapter.EquipmentListAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EquipmentFragment extends BaseFragment {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * The same instance is handed to the adapter, so adapter updates come from mutating this list
     * and then calling notifyDataSetChanged, never from reassigning it.
     */
    private List<AnyItem> list = new ArrayList<>();
    private EquipmentListAdapter adapter;

    /**
     * 1-based page number of the next request. It is raised before a load-more and lowered again
     * if that request fails with an error, so a retry asks for the same page.
     */
    private int page = 1;

    /**
     * A load-more response with exactly this many rows counts as not the last page; fewer rows end
     * paging.
     */
    private int pageSize = 20;

    /**
     * Gathers every request's Disposable so that clear() in onDestroyView disposes all of them at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public static EquipmentFragment newInstance() {
        EquipmentFragment f = new EquipmentFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_monitor_list;
    }

    @Override
    public void init() {
        refreshLayout.setOnRefreshListener(layout -> refreshFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        adapter = new EquipmentListAdapter(getActivity(), list);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 100 off-screen row views cached instead of rebinding them on scroll.
        recycler_view.setItemViewCacheSize(100);
        recycler_view.setAdapter(adapter);
        refreshLayout.autoRefresh();
        refreshLayout.autoRefresh();
    }

    private void refreshFirstPage(RefreshLayout refresh) {
        page = 1;
        // Turns load-more back on, since reaching the last page or a failed response switches it
        // off.
        refresh.setEnableLoadMore(true);
        getData(true);
    }

    private void loadNextPage(RefreshLayout load) {
        page++;
        getData(false);
    }

    private void getData(boolean isRefresh) {
        HttpUtil.getInstance().getEquipmentList(LoginUtil.getUserInfo().enterpriseId, page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<EquipmentListRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EquipmentListRecord value) {
                        // Code 1 is the only success code. Any other code takes the else branch,
                        // which toasts the message and adds a placeholder.
                        if (value != null && value.code == 1) {
                            if (value.object != null) {
                                List<EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean> obList = value.getObject().getFacilityData().getList();
                                // On refresh the list is cleared first. Example: a refresh
                                // returning 0 rows leaves the list as [AnyItem(1, null)], a single
                                // placeholder.
                                if (isRefresh) {
                                    list.clear();
                                    refreshLayout.finishRefresh();
                                    if (obList != null && obList.size() > 0) {
                                        for (EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean listBean : obList) {
                                            list.add(new AnyItem(0, listBean));
                                        }
                                    } else {
                                        list.add(new AnyItem(1, null));
                                    }
                                } else {
                                    refreshLayout.finishLoadMore();
                                    // Example with pageSize 20: a page of 20 rows is appended and
                                    // load-more stays on. A page of 7 rows gets those 7 appended,
                                    // then a type-2 footer, and load-more is switched off. A null
                                    // page adds only the footer.
                                    if (obList != null && obList.size() == pageSize) {
                                        refreshLayout.setEnableLoadMore(true);
                                        for (EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean listBean : obList) {
                                            list.add(new AnyItem(0, listBean));
                                        }
                                    } else {
                                        if (obList != null) {
                                            for (EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean listBean : obList) {
                                                list.add(new AnyItem(0, listBean));
                                            }
                                        }
                                        list.add(new AnyItem(2, new Object()));
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A success code with no object counts as a failure. On load-more
                                // the list is not cleared, so the placeholder is appended after
                                // the rows already shown.
                                DebugUtil.toast(value.message);
                                if (isRefresh) {
                                    list.clear();
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                refreshLayout.setEnableLoadMore(false);
                                list.add(new AnyItem(1, null));
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            DebugUtil.toast(value.message);
                            if (isRefresh) {
                                list.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            refreshLayout.setEnableLoadMore(false);
                            list.add(new AnyItem(1, null));
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: if loading page 3 fails, page drops back to 2, so the next
                        // load-more asks for page 3 again. On refresh the list is cleared, and in
                        // both cases a single placeholder is appended.
                        if (isRefresh) {
                            list.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        DebugUtil.toast("网络异常~");
                        list.add(new AnyItem(1, null));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests before the views go away, so no callback touches refreshLayout
        // or the adapter afterwards.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 with RESULT_OK reloads from page 1 through the refresh listener.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}

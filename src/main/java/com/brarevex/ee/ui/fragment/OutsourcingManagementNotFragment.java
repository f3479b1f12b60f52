/*
 * Shows a paged list of outsourcing jobs for the signed-in user's enterprise, requested with the
 * constant 1 as the fourth request argument. The refresh and load-more gestures feed getListsData,
 * which tracks its page in mCurrPage and writes results into mList, the list instance the adapter
 * displays. The emptyData text appears for an empty first page or a failed reply. Tapping a row
 * opens the detail screen and tapping a row's child view opens its history, each passing that
 * row's id. Subscriptions gather in mDisposables and are disposed in onDestroyView.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OutsourcingManagement;
import com.brarevex.ee.ui.activity.OutsourceHistoryActivity;
import com.brarevex.ee.ui.activity.OutsourcingManagementDetailActivity;
import com.brarevex.ee.ui.adapter.OutsourcingManagementAdapter;
import com.brarevex.ee.utils.IntentUtil;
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

public class OutsourcingManagementNotFragment extends BaseFragment {

    public static final String TAG = "SamsonFragment";

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.emptyData)
    private TextView emptyData;

    /**
     * Handed to the adapter once in initView and only cleared and refilled afterward, so a click
     * position always indexes the rows currently shown.
     */
    private List<OutsourcingManagement.ObjectBean.ListBean> mList = new ArrayList<>();

    private OutsourcingManagementAdapter mAdapter;

    /**
     * One-based page of the latest request; endSmart and onSuccess check it for 1 to treat the
     * reply as a refresh.
     */
    private int mCurrPage = 1;
    private int mPageSize = 20;

    /**
     * Filled from onSubscribe so that onDestroyView can cancel in-flight requests before their
     * callbacks touch views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(true);
        mCurrPage = 1;
        getListsData(true, 1, mPageSize);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // mCurrPage moves forward before the request is sent, and onError moves it back, so a
        // retried load-more requests the same page.
        int page = ++mCurrPage;
        getListsData(false, page, mPageSize);
    }

    /**
     * The adapter shows mList itself, so position maps straight to the tapped row's id.
     */
    private void openHistory(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), OutsourceHistoryActivity.class);

        intent.putExtra("wbJobId", mList.get(position).getId());
        intent.putExtra("ompt", 3);

        IntentUtil.startActivityWithIntent(getActivity(), intent);

    }

    /**
     * The spinner to close is chosen by mCurrPage: page 1 finishes the refresh after 200 ms, and
     * any later page finishes load-more.
     */
    private void endSmart() {
        if (mCurrPage == 1) {
            refreshLayout.finishRefresh(200);
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OutsourcingManagementAdapter(mList, 0);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(refresh -> refreshFirstPage(refresh));
        refreshLayout.setOnLoadMoreListener(refresh -> loadNextPage(refresh));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OutsourcingManagementDetailActivity.class);

                intent.putExtra("wbJobId", mList.get(position).getId());
                intent.putExtra("ompt", 0);

                IntentUtil.startActivityWithIntent(getActivity(), intent);
            }
        });

        // Runs after the listeners are attached, so the delayed auto-refresh fires
        // refreshFirstPage and fetches page 1 on first display.
        refreshLayout.autoRefresh(200, 100, 1f, false);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> openHistory(adapter, view, position));
    }

    private void getListsData(boolean isRefresh, int currPage, int pageSize) {

        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getOutsourcingManagementLists(userInfo.enterpriseId, currPage, pageSize,1, userInfo.id)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<OutsourcingManagement>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // For example, a failed request for page 4 returns mCurrPage to 3 before
                        // the error message appears as a toast.
                        endSmart();
                        if (mCurrPage > 1) {
                            mCurrPage--;
                        }
                        DebugUtil.toast(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onSuccess(OutsourcingManagement object) {
                        endSmart();
                        if (object != null && object.getCode() == 1) {
                            if (object.getObject().getList().size() > 0) {
                                emptyData.setVisibility(View.GONE);
                                if(mCurrPage == 1){// first page
                                    mList.clear();
                                }
                                // Load-more stays on only when the reply fills a whole page: 20 of
                                // 20 rows keeps it on, and 7 turns it off. When the total is
                                // exactly 60, the request for page 4 is empty and the else branch
                                // ends paging.
                                boolean hasNextPage = object.getObject().getList() != null && object.getObject().getList().size() == mPageSize;
                                if (hasNextPage) {
                                    refreshLayout.setEnableLoadMore(true);
                                }else {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                            }else {
                                // An empty first page clears every row and reveals emptyData; an
                                // empty later page ends paging.
                                if (mCurrPage == 1) {
                                    mList.clear();
                                    emptyData.setVisibility(View.VISIBLE);
                                }
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // Appended after any first-page clear, so page 1 replaces the rows and
                            // later pages extend them.
                            mList.addAll(object.getObject().getList());
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            // Any code other than 1 leaves the existing rows in place, shows the
                            // empty text and server message, and stops further loading.
                            emptyData.setVisibility(View.VISIBLE);
                            DebugUtil.toast(object.getMessage());
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed before the base class tears the view down, so a late reply
        // cannot update it.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.outsourcing_management_fragment;
    }

    /**
     * Public entry for reloading from page 1 without the pull animation; the reply then decides
     * whether load-more is on.
     */
    public void setRefreshData() {
        mCurrPage = 1;
        getListsData(true, 1, mPageSize);
    }

}

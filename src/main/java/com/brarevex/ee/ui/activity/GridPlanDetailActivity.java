/*
 * Shows a paged, searchable list of plan rows for the enterprise id passed in the intent, fetched
 * through HttpUtil into a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh, the search
 * button and emptying the search box all reset mCurrPage to 1 before calling getListsData, while
 * load-more increments it first. The response handler reads mCurrPage to decide whether to replace
 * or append to mLists, and it enables load-more only when a full page arrived. A failed load-more
 * rolls the counter back. Tapping a row opens GridPlanDetailedActivity with that row's id, and all
 * request subscriptions are gathered in mDisposables and disposed in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GridPlanDetail;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GridPlanDetailAdapter;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class GridPlanDetailActivity extends BaseActivity {

    /**
     * Read from the "gpepid" extra (0 when absent) and sent with every list request.
     */
    private int mEnterpriseId;

    /**
     * Read from the "gptn" extra and only shown in mTvTotalNum; list responses never update it.
     */
    private int mTotalCount;

    private GridPlanDetailAdapter mAdapter;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter by setNewData; the item click indexes into it by adapter
     * position, so it must hold exactly what the adapter shows.
     */
    private List<GridPlanDetail.ObjectBean.ListBean> mLists = new ArrayList<>();
    @ViewInject(id = R.id.searchName)
    private EditText mEtSearchName;
    @ViewInject(id = R.id.search)
    private ImageView mIvSearch;
    @ViewInject(id = R.id.tvTotalNum)
    private TextView mTvTotalNum;
    /**
     * Name filter sent with every request; empty by default and after the search box is cleared.
     */
    private String mPName = "";

    /**
     * One-based page number; endSmart and onSuccess also read it to tell a first-page load from a
     * load-more.
     */
    private int mCurrPage = 1;
    private int mPageSize = 20;//每页多少条

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_grid_plan_detail;
    }

    @Override
    public void init() {
        setTitleStr("应急预案详情");
    }

    @Override
    public void initView() {
        mEnterpriseId = getIntent().getIntExtra("gpepid",0);
        mTotalCount = getIntent().getIntExtra("gptn",0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first response fills it through setNewData.
        mAdapter = new GridPlanDetailAdapter(null);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a query of only spaces is ignored and does not start a search.
                String name = mEtSearchName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    mCurrPage = 1;
                    mPName = name;
                    getListsData(true, mCurrPage, mPageSize);
                }
            }
        });
        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a request, restoring the unfiltered first page;
                // typing text does nothing until the search icon is tapped.
                if (TextUtils.isEmpty(s.toString())) {
                    mCurrPage = 1;
                    mPName = s.toString();
                    getListsData(true, mCurrPage, mPageSize);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GridPlanDetailActivity.this,GridPlanDetailedActivity.class);
                // Works because mLists and the adapter hold the same rows in the same order.
                intent.putExtra("gpii",mLists.get(position).getId());
                IntentUtil.startActivityWithIntent(GridPlanDetailActivity.this,intent);
            }
        });
        // Performs the first load: with animationOnly false the refresh listener fires after the
        // 200 ms delay, running onRefresh and so getListsData for page 1.
        refreshLayout.autoRefresh(200,100,1.0f,false);
        mTvTotalNum.setText(String.valueOf(mTotalCount));
    }

    /**
     * Picks the indicator to stop by mCurrPage: page 1 (refresh or search) finishes the refresh
     * with a 200 ms delay, any later page finishes load-more.
     */
    private void endSmart() {
        if (mCurrPage == 1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    protected void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which onSuccess turns off after a short page.
        refreshLayout.setEnableLoadMore(true);
        mCurrPage = 1;
        getListsData(true, mCurrPage,mPageSize);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; getListsData rolls it back if that page fails.
        mCurrPage++;
        getListsData(false, mCurrPage,mPageSize);
    }
    /**
     * page is the number this call asked for; the callbacks compare it with mCurrPage so a
     * rollback only happens when no newer request has moved the counter.
     */
    private void getListsData(boolean isRefresh, int page, int pageSize) {
        LoginUtil.getUserInfo();
        HttpUtil.getInstance()
                .getGridPlanDetailLists(mEnterpriseId, page, pageSize, mPName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<GridPlanDetail>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Collected so onDestroy can cancel any request still in flight.
                        mDisposables.add(d);
                    }
                    @Override
                    public void onSuccess(GridPlanDetail data) {
                        // Runs first so the indicator stops whatever the response holds.
                        endSmart();
                        // Only code 1 counts as success; anything else is reported as a network
                        // problem.
                        if (data != null && data.getCode()==1) {
                            // An empty later page leaves the current list untouched and only
                            // shows a toast; an empty page 1 clears the list.
                            if (data.getObject().getList().size()>0) {
                                if (mCurrPage == 1) {
                                    mLists.clear();
                                }
                                // 判断是否还有更多数据显示
                                if (data.getObject().getList() != null &&
                                        data.getObject().getList().size() == mPageSize) {
                                    // With a page size of 20, a page of 20 rows keeps load-more
                                    // on; a page of 13 is taken as the last page and the else
                                    // branch turns it off.
                                    refreshLayout.setEnableLoadMore(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(false);
                                }
                                mLists.addAll(data.getObject().getList());
                                // The same list object is passed each time, so
                                // notifyDataSetChanged is still needed to redraw appended rows.
                                mAdapter.setNewData(mLists);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (mCurrPage == 1) {
                                    mLists.clear();
                                    mAdapter.setNewData(mLists);
                                }
                                DebugUtil.toast("暂无数据~");
                            }
                        }else {
                            // Example: load-more moves mCurrPage from 2 to 3, page 3 fails, and it
                            // goes back to 2 so the next load-more asks for page 3 again. If a
                            // refresh reset it to 1 in the meantime, mCurrPage no longer equals
                            // page and nothing is undone.
                            if (!isRefresh && mCurrPage == page) {
                                mCurrPage--;
                            }
                            DebugUtil.toast("网络异常~");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        endSmart();
                        if (!isRefresh && mCurrPage == page) {
                            mCurrPage--;
                        }
                        DebugUtil.toast(e.getMessage());
                    }
                });
    }
}

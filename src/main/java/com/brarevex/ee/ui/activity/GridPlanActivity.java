/*
 * Pages through the emergency plans of the logged-in user's enterprise, optionally filtered by an
 * enterprise name, in a pull-to-refresh list. Refresh, search and clearing the search box reset
 * mCurrPage to 1 before calling getListsData, while load-more increments it first. The observer in
 * getListsData uses mCurrPage to decide whether to clear or append to mLists, whether load-more
 * stays enabled and which indicator to finish. Subscriptions collect in mDisposables and are
 * cleared in onDestroy. Tapping a row opens GridPlanDetailActivity with that row's count number
 * and id.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.GridPlan;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.GridPlanAdapter;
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

public class GridPlanActivity extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(id = R.id.searchName)
    private EditText mEtSearchName;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.search)
    private ImageView mIvSearch;
    private GridPlanAdapter mAdapter;

    /**
     * Holds the accumulated rows and is handed to the adapter, so a click position indexes
     * straight into this list.
     */
    private List<GridPlan.ObjectBean.ListBean> mLists = new ArrayList<>();
    private String mEnterpriseName = "";
    /**
     * One-based page counter; each request asks for mPageSize (20) rows.
     */
    private int mCurrPage = 1;
    private int mPageSize = 20;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void init() {
        setTitleStr("应急预案");
    }

    /**
     * Chooses which indicator to finish from mCurrPage at response time: page 1 finishes the
     * refresh header, and any later page finishes the load-more footer.
     */
    private void endSmart(){
        if(mCurrPage == 1){
            refreshLayout.finishRefresh(200);
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    private void onRefresh(RefreshLayout layout) {
        layout.setEnableLoadMore(true);
        mCurrPage = 1;
        getListsData(true, mCurrPage, mPageSize);
    }

    /**
     * isRefresh and currPage are captured by the observer so that onError can tell whether a
     * failed load-more should roll the page counter back.
     */
    private void getListsData(boolean isRefresh, int currPage, final int pageSize){
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        HttpUtil.getInstance().getGridPlanLists(userInfo.enterpriseId, mEnterpriseName, currPage,pageSize).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GridPlan>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(GridPlan bean) {
                endSmart();
                // A code of 1 means success. Any other response, or a null bean, toasts a network
                // message and disables load-more.
                if (bean != null && bean.getCode() == 1) {
                    if (bean.getObject().getList().size() > 0){
                        if(mCurrPage == 1){
                            mLists.clear();
                        }
                        // A full page of 20 rows means more may follow. A shorter page, such as 13
                        // rows, is treated as the last one and disables load-more.
                        if(bean.getObject().getList() != null && bean.getObject().getList().size() == mPageSize){
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                        mLists.addAll(bean.getObject().getList());
                        mAdapter.setNewData(mLists);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        if(mCurrPage == 1){
                            mLists.clear();
                            mAdapter.setNewData(mLists);
                            mAdapter.notifyDataSetChanged();
                        }
                        DebugUtil.toast("暂无数据~");
                    }
                } else {
                    DebugUtil.toast("网络异常~");
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                endSmart();
                // A failed load-more undoes its increment only if no other request has changed
                // mCurrPage since. For example, if page 3 fails while mCurrPage is still 3, the
                // counter returns to 2 and the next load-more asks for 3 again.
                if(!isRefresh && mCurrPage == currPage){
                    mCurrPage--;
                }
                DebugUtil.toast(e.getMessage());
            }
        });
    }

    private void onLoadMore(RefreshLayout layout){
        // The pre-increment advances mCurrPage before the request, so a reply sees the new page
        // number.
        getListsData(false, ++mCurrPage, mPageSize);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GridPlanAdapter(null);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enterpriseName = mEtSearchName.getText().toString().trim();
                // Blank input is ignored here; emptying the box is handled by the text watcher
                // below.
                if(!TextUtils.isEmpty(enterpriseName)){
                    mCurrPage = 1;
                    mEnterpriseName = enterpriseName;
                    getListsData(true, mCurrPage,mPageSize);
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
                // Clearing the box drops the filter and reloads from page 1.
                if(TextUtils.isEmpty(s.toString())) {
                    mEnterpriseName = s.toString();
                    mCurrPage = 1;
                    getListsData(true, mCurrPage, mPageSize);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GridPlanActivity.this, GridPlanDetailActivity.class);
                // Both extras are read from mLists at the tapped position.
                intent.putExtra("gptn", mLists.get(position).getCountNumber());
                intent.putExtra("gpepid", mLists.get(position).getId());
                IntentUtil.startActivityWithIntent(GridPlanActivity.this, intent);
            }
        });

        // The first load runs through the refresh listener, which also re-enables load-more.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that pending requests are disposed and their callbacks
        // no longer touch this screen's views.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_grid_plan;
    }
}

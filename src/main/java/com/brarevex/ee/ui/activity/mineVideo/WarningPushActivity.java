/*
 * Shows a paged list of warning push records for the logged-in user's enterprise, filtered by a
 * position name typed into a search box. Pull-to-refresh and every text change restart at page 1,
 * while load-more advances the page. All three go through getData, which sends the filter, the
 * page and a page size of 20 to the presenter. onSuccess replaces the list for page 1 and appends
 * for later pages, switching between the list, an empty placeholder or the no-more-data state.
 * onError steps the page back. Tapping a row opens the detail screen for that row's position id.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.WarningPushListView;
import com.brarevex.ee.modle.bean.WarningPushInfoBean;
import com.brarevex.ee.presenter.WarningPushListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.WarningPushAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarningPushActivity extends BaseActivity implements View.OnClickListener, WarningPushListView {

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.et_position)
    EditText et_position;
    private LoadingDialog loadingDialog;
    private WarningPushAdapter mAdapter;
    /**
     * One-based page number. getData uses it to build requests, and onSuccess uses it to choose
     * between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 20;
    private String startDate = null;
    private String endDate = null;
    private WarningPushListPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_warning_push;
    }

    @Override
    protected void bindMvp() {
        presenter = new WarningPushListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("告警分级推送");
        loadingDialog = new LoadingDialog(this, -1, null);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WarningPushAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshlayout -> reloadFirstPage(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> loadNextPage(refreshlayout));
        //item点击事件响应
        mAdapter.setOnItemClickListener((adapter, view, position) -> openWarningDetail(adapter, view, position));
        et_position.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=", s.toString());
                // Every edit, down to a single character, restarts from page 1 with the new
                // filter.
                refreshData();
            }
        });
    }

    private void reloadFirstPage(RefreshLayout refreshlayout) {
        page = 1;
        getData();
        // The refresh indicator closes as soon as the request is issued, not when the reply
        // arrives.
        refreshlayout.finishRefresh();
    }

    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("positionName", et_position.getText().toString());
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void loadNextPage(RefreshLayout refreshlayout) {
        // The page is incremented before the request; onError undoes the increment if the request
        // fails.
        page++;
        getData();
        refreshlayout.finishLoadMore();
    }

    private void openWarningDetail(BaseQuickAdapter adapter, View view, int position){
        Intent intent = new Intent(this, WarningPushDetailActivity.class);
        // The tapped item's posId is passed to the detail screen as an extra.
        intent.putExtra("posId", mAdapter.getItem(position).getPosId());
        startActivity(intent);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        page = 1;
        // If autoRefresh reports false, reloadFirstPage is called directly so the new filter is
        // still requested.
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(List<WarningPushInfoBean> dataBean) {
        if(CollectionUtil.notEmpty(dataBean)){
            if(page == 1){
                // A non-empty first page re-enables load-more, which an earlier empty first page
                // may have turned off.
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(dataBean);
            }else {
                mAdapter.addData(dataBean);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            if(page == 1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                // An empty page after the first ends paging.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onError(String error) {
        if (page > 1) {
            // If loading page 3 fails, page returns to 2, so the next load-more requests page 3
            // again. Page never drops below 1.
            page--;
        }
        DebugUtil.toast(error);
    }
}

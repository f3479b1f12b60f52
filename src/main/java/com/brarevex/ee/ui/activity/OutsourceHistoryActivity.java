/*
 * Lists the history records for one job, whose id is read from the "wbJobId" extra, in a
 * pull-to-refresh RecyclerView. A refresh, started automatically once in initView, sends the job
 * id to the presenter. The presenter answers through onGetSuccess or onGetError from the
 * OutsourceHistoryView interface. Each reply either replaces the whole list or swaps in the
 * no-data layout, and tapping a row opens that record's detail screen.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.OutsourceHistoryView;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;
import com.brarevex.ee.presenter.OutsourceHistoryPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.OutsourcingHistoryAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutsourceHistoryActivity extends BaseActivity implements OutsourceHistoryView{
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private int page = 1;
    private int pageSize = 20;
    /**
     * Defaults to 0 when the caller sets no "wbJobId" extra, and the request is still sent with
     * that value.
     */
    private int jobId;
    private OutsourceHistoryPresenter presenter;
    private OutsourcingHistoryAdapter mAdapter;
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_base_recycle_view;
    }

    @Override
    protected void bindMvp() {
        // The presenter is given this activity as its view, so replies come back through
        // onGetSuccess and onGetError.
        presenter = new OutsourceHistoryPresenter(this);
    }


    @Override
    public void init() {
        super.init();
        jobId = getIntent().getIntExtra("wbJobId",0);
    }

    @Override
    public void initView() {
        setTitleStr("历史记录");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OutsourcingHistoryAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        // Starts the first load through the refresh listener set above. There is no separate
        // initial request.
        refreshLayout.autoRefresh();
        // Only pull-to-refresh is offered, because each reply replaces the full list rather than
        // appending a page.
        refreshLayout.setEnableLoadMore(false);

        mAdapter.setOnItemClickListener((adapter, view, position) -> openHistoryDetail(adapter,view,position));
    }

    private void refreshData(RefreshLayout refreshLayout) {
        getData();
        refreshLayout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("jobId", jobId);
        DebugUtil.gsonString(map);
        presenter.getData( map);
    }

    @Override
    public void onGetSuccess(List<OutsourceHistoryBean.ObjectBean> list) {
        // When CollectionUtil.notEmpty rejects the list, the no-data layout is shown instead. The
        // adapter keeps its previous rows, which are just hidden.
        if(CollectionUtil.notEmpty(list)){
            mAdapter.setNewData(list);
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetError(String errMsg) {
        // Errors only show a toast. The list and the no-data layout keep whatever state they had.
        DebugUtil.toast(errMsg);
    }

    private void openHistoryDetail(BaseQuickAdapter adapter,View view,int position){
        Intent intent = new Intent(this, OutsourceHistoryDetailActivity.class);
        // The record's jobHisId is passed under the same "wbJobId" key that this screen reads its
        // own id from.
        intent.putExtra("wbJobId",mAdapter.getItem(position).getJobHisId());
        startActivity(intent);
    }
}

/*
 * Lists the current enterprise's custom job tickets grouped by ztype and opens a summary screen
 * from a tapped row. init creates the presenter, and initView relies on it when it calls getData.
 * getData sends the logged-in user's enterpriseId to the presenter, which answers through
 * getDataSuccess or getDataError. Pull-to-refresh and load-more are both switched off, so the list
 * is fetched only once per activity instance.
 */
package com.brarevex.ee.ui.activity.customticket.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.CustomJobTicketTrendsView;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.presenter.CustomJobTicketTrendsPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSummaryActivity;
import com.brarevex.ee.ui.adapter.CustomJobTicketTrendsAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class CustomJobTicketTrendsActivity extends BaseActivity implements View.OnClickListener,CustomJobTicketTrendsView{

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;


    private CustomJobTicketTrendsPresenter presenter;
    private CustomJobTicketTrendsAdapter mAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.custom_job_ticket_trends_activity;
    }

    @Override
    public void init() {
        setTitleStr("自定义作业票");
        presenter = new CustomJobTicketTrendsPresenter(this);
    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CustomJobTicketTrendsAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
        // The listener is attached after the first request is sent. That is harmless here, because
        // clicks can only come from rows that exist once the data has arrived.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> openJobTicketSummary(adapter,view,position));
    }

    /**
     * Maps the tapped child view to processType: tv_underway gives 1, tv_count gives 2, and any
     * other id leaves 0. The summary screen is always opened with isZdy set to 1 to mark the
     * custom ticket kind.
     */
    private void openJobTicketSummary(BaseQuickAdapter adapter, View view, int position) {
        String ztype = mAdapter.getItem(position).getZtype();
        int processType = 0;
        switch (view.getId()) {
            case R.id.tv_underway:
                processType = 1;
                break;
            case R.id.tv_count:
                processType = 2;
                break;

        }
        Intent intent = new Intent(this, JobTicketSummaryActivity.class);
        intent.putExtra("isZdy",1);
        intent.putExtra("ztype",ztype);
        intent.putExtra("processType",processType);
        startActivity(intent);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // LoginUtil.getUserInfo() must return a logged-in user here, because its enterpriseId is
        // read without a null check.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        presenter.getWorkTicketInfoFirst(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取数据失败
     */
    @Override
    public void getDataError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * 获取趋势数据成功
     */
    @Override
    public void getDataSuccess(CustomJobTicketTrendsBean.ObjectBean object) {

        // The list is replaced only when the second-level info is non-empty. An empty or missing
        // result leaves the adapter's current items in place, and the no-data view is not changed
        // here.
        if (object != null && object.getSecondInfo() != null
                && CollectionUtil.notEmpty(object.getSecondInfo())){
            mAdapter.setNewData(object.getSecondInfo());
        }

    }
}

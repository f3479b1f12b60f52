/*
 * Lists job performance records in pages, optionally filtered by a major hazard picked from a
 * wheel dialog. DangerListPresenter fills list_danger for the picker once at start.
 * JobPerformancePresenter loads pages of 20 keyed by page and reports to onGetSuccess or
 * onGetError. A refresh resets page to 1 and replaces the rows, while load-more increments page
 * and appends. A "submitJobPerformRecord" MyEvent triggers a refresh through EventBus, which is
 * registered in initView and unregistered in onDestroy. Tapping a row opens
 * JobPerformanceDetailActivity with that row.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DangerListView;
import com.brarevex.ee.iview.JobPerformanceView;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.JobPerformanceBean;
import com.brarevex.ee.presenter.DangerListPresenter;
import com.brarevex.ee.presenter.JobPerformancePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.JobPerformanceAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobPerformanceActivity extends BaseActivity implements View.OnClickListener, DangerListView
        , JobPerformanceView, IEventBus {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.tv_danger_name, needClick = true)
    TextView tv_danger_name;
    @ViewInject(id = R.id.tv_search, needClick = true)
    TextView tv_search;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    /**
     * A value of 0 means no filter, in which case the key is left out of the request.
     */
    private int majorHazardId;
    /**
     * Picker index, where 0 is the "无" entry. It is stored so the picker reopens on the last
     * choice.
     */
    private int dangerListPosition;

    private JobPerformanceAdapter mAdapter;
    private List<DangerListBean.ObjectBean> list_danger = new ArrayList<>();
    private DangerListPresenter dangerListPresenter;
    private JobPerformancePresenter presenter;
    /**
     * The page that the next response belongs to; onGetSuccess uses it to choose between replacing
     * and appending rows.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Re-enables load-more and ends the refresh animation as soon as the request starts. The rows
     * arrive later in onGetSuccess.
     */
    private void pullToRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    private void getDangerListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        dangerListPresenter.getData(map);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        if (majorHazardId != 0) {
            map.put("majorHazardId", majorHazardId);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is sent; onGetError steps it back if the load fails.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void openDetailPage(BaseQuickAdapter adapter, View view, int position) {
        Intent in = new Intent(this, JobPerformanceDetailActivity.class);
        in.putExtra("bean", mAdapter.getItem(position));
        startActivity(in);
    }

    private void onDangerSelected(int position, String dangerName) {
        dangerListPosition = position;
        // The picker list has "无" prepended, so picker position p maps to list_danger index p-1.
        // Example: position 2 selects list_danger.get(1), while position 0 clears the filter and
        // the label.
        if (position != 0) {
            majorHazardId = list_danger.get(position - 1).getId();
            tv_danger_name.setText(dangerName);
        } else {
            majorHazardId = 0;
            tv_danger_name.setText("");
        }
        refreshData();
    }

    private void refreshData() {
        page = 1;
        // If autoRefresh does not start a refresh, the data is loaded directly so the new filter
        // still takes effect.
        if (!refreshLayout.autoRefresh()) {
            pullToRefresh(refreshLayout);
        }
    }

    private void selectDangerList() {
        // The picker opens only after the hazard list has loaded with at least one entry;
        // otherwise only a toast is shown.
        if (CollectionUtil.notEmpty(list_danger)) {
            List<String> dangerNameList = new ArrayList<>();
            dangerNameList.add("无");
            for (int i = 0; i < list_danger.size(); i++) {
                dangerNameList.add(list_danger.get(i).getSourceName());
            }
            WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, dangerNameList, dangerListPosition, (position, dangerName) -> {
                onDangerSelected(position, dangerName);
            });
            dialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }

    }

    @Override
    protected void bindMvp() {
        dangerListPresenter = new DangerListPresenter(this);
        presenter = new JobPerformancePresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("工作履职");
        // Paired with the unregister call in onDestroy so events stop reaching a destroyed screen.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JobPerformanceAdapter();
        recycler_view.setAdapter(mAdapter);
        // The hazard list loads independently of the records; its result only feeds the picker.
        getDangerListData();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pullToRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore(refreshLayout);
        });
        // 触发自动刷新
        refreshLayout.autoRefresh();

        // The row handed on is taken from mAdapter by position at the moment of the click.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            openDetailPage(adapter, view, position);
        });
    }

    /**
     * 设置主题
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_resunmption;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_danger_name:
                selectDangerList();
                break;
            case R.id.tv_search:
                refreshData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetDangerListSuccess(List<DangerListBean.ObjectBean> list) {
        // Replaces the whole list, and the picker builds its names from this list each time it
        // opens.
        list_danger = list;
    }

    @Override
    public void onGetDangerListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<JobPerformanceBean.ObjectBean.ListBean> list) {
        // On the first page a non-empty result replaces the rows and clears any no-more-data
        // state. Later pages append. An empty first page shows the no-data view, while an empty
        // later page stops load-more.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetError(String msg) {
        // Rolls back the page bumped by loadMore so the next load-more asks for the same page
        // again. Example: page 3 fails, page becomes 2, and the next load-more requests 3. Page 1
        // is never decremented.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only "submitJobPerformRecord" is acted on; it restarts from page 1 with the current
        // filter.
        switch (event.getMsg()) {
            case "submitJobPerformRecord":
                refreshData();
                break;
        }
    }
}

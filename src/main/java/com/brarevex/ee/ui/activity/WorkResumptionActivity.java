/*
 * Lists work-performance records for the logged-in user's enterprise in a paged pull-to-refresh
 * list, filtered by an optional start/end date pair and an optional major hazard source. Two
 * presenters feed it through the view callbacks: one loads the hazard list once for the picker,
 * and the other loads record pages. The page field links requests to results. Refresh and every
 * filter change reset it to 1 and load-more increments it. onGetSuccess uses it to choose between
 * replacing and appending, and onGetError rolls it back. An EventBus "submitJobPerformRecord"
 * message reloads from page 1, and tapping a record opens AddWorkResumptionActivity unless it is
 * overdue.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DangerListView;
import com.brarevex.ee.iview.WorkResumptionView;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.WorkResumptionBean;
import com.brarevex.ee.presenter.DangerListPresenter;
import com.brarevex.ee.presenter.WorkResumptionPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.WorkResumptionAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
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

public class WorkResumptionActivity extends BaseActivity implements View.OnClickListener,DangerListView, WorkResumptionView, IEventBus {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_search, needClick = true)
    TextView tv_search;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_danger_name, needClick = true)
    TextView tv_danger_name;

    private WorkResumptionAdapter mAdapter;

    private DangerListPresenter dangerListPresenter;
    private WorkResumptionPresenter workResumptionPresenter;

    /**
     * Set by the date pickers; sent to the server only when both dates are non-empty.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * Id of the chosen hazard source; 0 means no hazard filter and keeps the key out of the
     * request.
     */
    private int majorHazardId;
    /**
     * Selected index in the wheel, where 0 is the leading "无" entry, so it is one higher than the
     * matching list_danger index.
     */
    private int dangerListPosition;

    /**
     * Replaced by onGetDangerListSuccess; while it is empty the picker only toasts.
     */
    private List<DangerListBean.ObjectBean> list_danger = new ArrayList<>();

    /**
     * 1-based page number of the next request, with pageSize records per page.
     */
    private int page = 1;
    private int pageSize = 20;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_work_resunmption;
    }

    @Override
    protected void bindMvp() {
        // Both presenters receive this activity, which implements their view callbacks.
        dangerListPresenter = new DangerListPresenter(this);
        workResumptionPresenter = new WorkResumptionPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("工作履职");
        // Registered here and unregistered in onDestroy, so onEvent receives messages for the
        // whole lifetime of the activity.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkResumptionAdapter();
        recycler_view.setAdapter(mAdapter);

        getDangerListData();

        //刷新
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout1) -> {
            onRefresh(refreshLayout1);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            onLoadMore(refreshLayout12);
        });
        // Triggers the refresh listener, which performs the first page-1 load.
        refreshLayout.autoRefresh();

        //item点击事件
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClick(baseQuickAdapter, view, i);
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                refreshData();
                break;
            case R.id.tv_start_time://开始时间
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // With an end date set, the new start date is kept only when
                        // TimeUtils.timeEqual(start, end) accepts it, and then the list reloads;
                        // with no end date yet the date is only stored and shown, with no reload,
                        // because the filter needs both dates.
                        if (!TextUtils.isEmpty(endDate)) {
                            if (TimeUtils.timeEqual(time, endDate)) {
                                startDate = time;
                                tv_start_time.setText(startDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            startDate = time;
                            tv_start_time.setText(startDate);
                        }
                    }
                });
                break;
            case R.id.tv_end_time://结束时间
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (!TextUtils.isEmpty(startDate)) {
                            // Uses the same start-then-end argument order as the start picker, so
                            // both pickers apply one rule.
                            if (TimeUtils.timeEqual(startDate, time)) {
                                endDate = time;
                                tv_end_time.setText(endDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            endDate = time;
                            tv_end_time.setText(endDate);
                        }
                    }
                });
                break;
            case R.id.tv_danger_name://重大危险源
                selectDangerList();
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout1) {
        // Turns load-more back on and starts again from page 1.
        page = 1;
        refreshLayout1.setEnableLoadMore(true);
        getData();
        // The refresh indicator is finished as soon as getData returns, not when the result
        // arrives.
        refreshLayout1.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout1) {
        // Incremented before the request; onGetError undoes it so a failed page is asked for
        // again, e.g. page 3 fails, page goes back to 2, and the next load-more asks for 3.
        page++;
        getData();
        refreshLayout1.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int state = mAdapter.getItem(position).getState();
        int isUpdate = mAdapter.getItem(position).getIsUpdate();
        int id = mAdapter.getItem(position).getId();
        // 状态 state = 0 且 isUpdate = 0  任务已超期
        if (state == 0 && isUpdate == 0) {
            DebugUtil.toast("任务已超期");
            return;
        }

        // The record's id, state and isUpdate are passed to AddWorkResumptionActivity as int
        // extras.
        Intent intent = new Intent(WorkResumptionActivity.this, AddWorkResumptionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("state", state);
        intent.putExtra("isUpdate", isUpdate);
        startActivity(intent);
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

        // Dates are sent only as a pair; a single chosen date has no effect on the query.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            map.put("startTime", startDate);
            map.put("endTime", endDate);
        }

        DebugUtil.gsonString(map);

        workResumptionPresenter.getData(map);
    }

    private void refreshData() {
        page = 1;
        getData();
    }

    private void selectDangerList() {
        // The wheel lists "无" first and then each source name, so wheel index i maps to
        // list_danger.get(i - 1); e.g. index 2 selects list_danger.get(1). Index 0 clears the
        // filter and the label, and every choice, even the same one again, reloads from page 1.
        if (CollectionUtil.notEmpty(list_danger)) {
            List<String> typeNames = new ArrayList<>();
            typeNames.add("无");
            for (int j = 0; j < list_danger.size(); j++) {
                typeNames.add(list_danger.get(j).getSourceName());
            }
            new WheelViewBottomDialog(WorkResumptionActivity.this, typeNames, dangerListPosition, (options1, value) -> {
                if (options1 != 0) {
                    majorHazardId = list_danger.get(options1 - 1).getId();
                    tv_danger_name.setText(value);
                } else {
                    majorHazardId = 0;
                    tv_danger_name.setText("");
                }

                dangerListPosition = options1;
                refreshData();
            }).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Only "submitJobPerformRecord" is handled, and it reloads from page 1; other messages are
        // ignored.
        switch (event.getMsg()) {
            case "submitJobPerformRecord":
                refreshData();
                break;
        }
    }


    @Override
    public void onGetDangerListSuccess(List<DangerListBean.ObjectBean> list) {
        // Keeps the list the presenter hands over; selectDangerList reads it later.
        this.list_danger = list;
    }

    @Override
    public void onGetDangerListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<WorkResumptionBean.ObjectBean.ListBean> list) {
        // An empty page 1 swaps the list for the no-data view, and an empty later page marks the
        // refresh layout as having no more data, which stops load-more. A non-empty page 1 clears
        // that mark and replaces the adapter data, and later pages are appended.
        if (!CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetError(String msg) {
        // Only pages above 1 are rolled back, so a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }
}

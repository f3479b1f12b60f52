/*
 * Lists inspection records for the logged-in user's enterprise, one page at a time, filtered by an
 * optional hazard source and date range. Tapping a row opens its inspection task in XjOkActivity.
 * initView loads the hazard-source options and starts the first load through
 * refreshLayout.autoRefresh(), whose refresh listener runs reloadFirstPage. The shared fields
 * page, majorHazardId, startDate and endDate feed every request built by getData. onGetSuccess and
 * onGetError read page again to decide between replacing rows, appending them and undoing a page
 * step. An addJobPerformInspectRecord event on the EventBus, registered in initView and
 * unregistered in onDestroy, reloads from page 1.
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
import com.brarevex.ee.iview.InspectRecordNewView;
import com.brarevex.ee.modle.bean.DangerListBean;
import com.brarevex.ee.modle.bean.InspectRecordNewBean;
import com.brarevex.ee.presenter.DangerListPresenter;
import com.brarevex.ee.presenter.InspectRecordNewPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.InspectRecordNewAdapter;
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

/**
 * 重大危险源排查记录
 */
public class InspectRecordNewActivity extends BaseActivity implements View.OnClickListener ,
        DangerListView , InspectRecordNewView , IEventBus{
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The views marked needClick are exactly the ids handled in onClick.
     */
    @ViewInject(id = R.id.tv_danger_name , needClick = true)
    TextView tv_danger_name;
    @ViewInject(id = R.id.tv_search , needClick = true)
    TextView tv_search;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;

    /**
     * Dates stay null until picked, and getData sends them only as a pair, so a single picked date
     * does not filter the list.
     */
    private String startDate = null;
    private String endDate = null;
    private InspectRecordNewAdapter mAdapter;
    private DangerListPresenter dangerListPresenter;
    private InspectRecordNewPresenter presenter;
    /**
     * 0 stands for no hazard filter, and getData then leaves majorHazardId out; the "无" wheel
     * entry sets it back to 0.
     */
    private int majorHazardId;
    /**
     * Entry i of this list sits at wheel position i + 1, behind the leading "无" entry.
     */
    private List<DangerListBean.ObjectBean> list_danger = new ArrayList<>();
    /**
     * Wheel position last chosen, used to reopen the dialog on the current choice.
     */
    private int dangerListPosition;
    /**
     * 1-based page of the pending request; onGetSuccess relies on it to choose between replacing
     * and appending rows.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_inspect_record;
    }

    @Override
    protected void bindMvp() {
        dangerListPresenter = new DangerListPresenter(this);
        presenter = new InspectRecordNewPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("排查记录");
        // Must be registered before any addJobPerformInspectRecord event can reach onEvent;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InspectRecordNewAdapter();
        recycler_view.setAdapter(mAdapter);

        // Hazard sources load on their own; until they arrive, the hazard filter only shows a
        // toast.
        getDangerListData();
        refreshLayout.setOnRefreshListener(layout -> reloadFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        // Fires the refresh listener set above, so reloadFirstPage issues the first request for
        // page 1.
        refreshLayout.autoRefresh();
        // Whole-row clicks are used here, not child-view clicks.
        mAdapter.setOnItemClickListener((adapter, view, position) -> openInspectTask(adapter, view, position));
    }

    private void getDangerListData(){
        Map<String,Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        dangerListPresenter.getData(map);
    }

    /**
     * Builds the request from the current filters; for example, page 3 with no hazard and both
     * dates sends enterId, loginUserId, page=3, pageSize=20, startTime and endTime.
     */
    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId",LoginUtil.getUserInfo().id);
        if (majorHazardId != 0){
            map.put("majorHazardId",majorHazardId);
        }
        map.put("page",page);
        map.put("pageSize",pageSize);
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            map.put("startTime", startDate);
            map.put("endTime", endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Runs for both pull-to-refresh and refreshData's autoRefresh: it re-enables load more, asks
     * for page 1, and ends the refresh right after getData returns rather than on the answer.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }
    /**
     * Steps page first, for example from 2 to 3; a failure makes onGetError step back to 2, so the
     * next pull repeats page 3.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sends the row's inspectTaskId as a string extra "id" together with "type" 1; the adapter and
     * view arguments are not used.
     */
    private void openInspectTask(BaseQuickAdapter adapter, View view, int position) {
        int inspectTaskId = mAdapter.getItem(position).getInspectTaskId();
        Intent intent = new Intent(this, XjOkActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", inspectTaskId + "");
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_start_time:
                // An accepted start date must satisfy TimeUtils.timeEqual(start, end) against an
                // existing end date, and only then does the list reload. Without an end date it is
                // stored silently, since a lone date is not sent.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        if (!TextUtils.isEmpty(endDate)) {
                            if(TimeUtils.timeEqual(date,endDate)){
                                startDate = date;
                                tv_start_time.setText(startDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            startDate = date;
                            tv_start_time.setText(startDate);
                        }
                    }
                });
                break;
            case R.id.tv_end_time:
                // Uses the same check with the same start-then-end argument order as the start
                // picker.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String date) {
                        if (!TextUtils.isEmpty(startDate)) {
                            if(TimeUtils.timeEqual(startDate,date)){
                                endDate = date;
                                tv_end_time.setText(endDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            endDate = date;
                            tv_end_time.setText(endDate);
                        }
                    }
                });
                break;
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

    @Subscribe
    public void onEvent(MyEvent myEvent) {
        // Any message other than addJobPerformInspectRecord is ignored.
        switch (myEvent.getMsg()) {
            case "addJobPerformInspectRecord":
                refreshData();
                break;
        }
    }

    /**
     * Position 0 ("无") clears the filter; position p > 0 reads list_danger.get(p - 1), so p = 1 is
     * the first source. After updating the label, the list reloads from page 1.
     */
    private void onDangerSelected(int position,String name){
        dangerListPosition = position;
        if (position == 0){
            majorHazardId = 0;
            tv_danger_name.setText("");
        }else {
            majorHazardId = list_danger.get(position-1).getId();
            tv_danger_name.setText(name);
        }
        refreshData();
    }

    /**
     * Only page is reset here. The request follows from refreshLayout.autoRefresh(), the same call initView
     * makes at start, or at once when the layout is busy and ignores that call.
     */
    private void refreshData(){
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    /**
     * The wheel lists "无" first and then each source name in list_danger order, matching the
     * offset used by onDangerSelected.
     */
    private void selectDangerList() {
        if (CollectionUtil.notEmpty(list_danger)) {
            List<String> dateList = new ArrayList<>();
            dateList.add("无");
            for (int i = 0; i < list_danger.size(); i++) {
                dateList.add(list_danger.get(i).getSourceName());
            }
            WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(this, dateList, dangerListPosition, (position, name)->onDangerSelected(position, name));
            wheelViewBottomDialog.show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    @Override
    public void onGetDangerListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDangerListSuccess(List<DangerListBean.ObjectBean> data) {
        // Takes the new list reference as given.
        list_danger = data;
    }

    /**
     * Keeps page pointing at the last page that loaded, so a failed load more can be retried; page
     * 1 stays 1.
     */
    @Override
    public void onGetError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<InspectRecordNewBean.ObjectBean.ListBean> data) {
        // A non-empty page 1 replaces the rows, and later pages append. An empty page 1 shows the
        // no-data view. An empty later page calls refreshLayout.finishLoadMoreWithNoMoreData().
        if(CollectionUtil.notEmpty(data)){
            if (page == 1){
                // Clears any no-more-data state from an earlier empty page, so scrolling can load
                // again after a fresh first page.
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(data);
            }else{
                mAdapter.addData(data);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            if (page == 1){
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}

/*
 * Shows a paged, filterable list of ParkingManageItemBean records for the logged-in user and opens
 * a detail screen for a tapped row. The filters live in fields: the tab type 1/2/3, the plan name
 * and a start/end date. Every filter change goes through refreshData, which resets page to 1 and
 * triggers SmartRefreshLayout. Its listeners call getData, which sends the query through
 * ParkingManageListPresenter. The presenter answers via onGetSuccess or onGetError, which replace
 * or append adapter data and roll the page back on failure.
 */
package com.brarevex.ee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ParkingManageListView;
import com.brarevex.ee.modle.bean.ParkingManageItemBean;
import com.brarevex.ee.presenter.ParkingManageListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ParkingManageAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开停车管理
 */
public class ParkingManageActivity extends BaseActivity implements View.OnClickListener, ParkingManageListView {

    /**
     * Selected tab. It is sent as the "type" request parameter, passed to the adapter and
     * forwarded to the detail screen, so it must be set before refreshData runs.
     */
    private int type; // 1 进行中  2 我审批  3 全部
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page number: onRefresh resets it to 1, onLoadMore increments it and onGetError rolls
     * back a failed increment.
     */
    private int page = 1;
    private int pageSize = 20;

    private ParkingManageAdapter mAdapter;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_in_progress, needClick = true)
    TextView tv_in_progress;
    @ViewInject(id = R.id.tv_approve, needClick = true)
    TextView tv_approve;
    @ViewInject(id = R.id.tv_all, needClick = true)
    TextView tv_all;

    /**
     * Date filter, where null or empty means no filter; getData sends the range only when both
     * ends are set.
     */
    private String startDate = null;
    private String endDate = null;

    private ParkingManageListPresenter presenter;

    @ViewInject(id = R.id.et_name)
    EditText et_name;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_parking_manage;
    }

    /**
     * Clears the dates in both the labels and the fields, because getData reads only the fields.
     */
    private void clearData() {
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate = null;
        endDate = null;
        et_name.setText("");
        refreshData();
    }

    private void onClearClick(int position, View view) {
        clearData();
    }
    /**
     * Builds the query from the current user and filter fields. For example, startDate set and
     * endDate null sends neither time, so a half-picked range does not filter.
     */
    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId",LoginUtil.getUserInfo().id);
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("type",type);
        map.put("planName", et_name.getText().toString());
        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            map.put("startTime",startDate);
            map.put("endTime",endDate);
        }

        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    /**
     * Reached from the refresh listener or directly from refreshData. Restarting at page 1 makes
     * onGetSuccess replace the list rather than append; finishRefresh runs as soon as the request
     * is issued, not when the response arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * Requests the next page. If it fails, onGetError subtracts the increment so the next pull
     * asks for the same page again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(this , ParkingManageDetailActivity.class);
        // position indexes the adapter's current data, so the id belongs to the tapped row.
        intent.putExtra("id",mAdapter.getItem(position).getId());
        intent.putExtra("type",type);
        // Request code 10000 is matched in onActivityResult so the list reloads when the detail
        // screen returns RESULT_OK.
        startActivityForResult(intent , 10000);
    }

    /**
     * Single entry point for all filter changes; it needs mAdapter, so it must not run before
     * initView has built it.
     */
    private void refreshData() {
        page = 1;
        mAdapter.setType(type);
        // autoRefresh returns false when the layout does not start an automatic refresh, for
        // example while one is already running; calling onRefresh directly still sends the new
        // query.
        if (!refreshLayout.autoRefresh()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void initView() {
        setTitleStr("开停车管理");
        setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("清空"), (position, view) -> {
            this.onClearClick(position, view);
        });
        setRightTextColor(getResources().getColor(R.color.cl_02A2FD));
        // Starts on the type 1 tab, matching the highlighted tab; type must be set before the
        // adapter is built from it.
        type = 1;
        tv_in_progress.setSelected(true);
        // presenter must exist before the refresh triggered below reaches getData.
        presenter = new ParkingManageListPresenter(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ParkingManageAdapter(type);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(layout -> ParkingManageActivity.this.onRefresh(layout));

        refreshLayout.setOnLoadMoreListener(layout -> ParkingManageActivity.this.onLoadMore(layout));

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));

        // Each edit of the name field re-queries from page 1, so the list follows the text as it
        // is typed.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
                refreshData();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen started with request 10000 that returns RESULT_OK (after a
        // successful approval submit) causes a reload.
        if(requestCode == 10000 && resultCode == Activity.RESULT_OK){
            refreshData();
            DebugUtil.log("刷新");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                // With an end date set, the picked start is accepted only when
                // TimeUtils.timeEqual(start, end) is true, and then the list reloads. With no end
                // date the start is stored and shown, but there is no reload, because getData
                // ignores a one-sided range.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if(!TextUtils.isEmpty(endDate)){
                            if(TimeUtils.timeEqual(time, endDate)){
                                startDate = time;
                                tv_start_time.setText(startDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            startDate = time;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;
            case R.id.tv_end_time:
                // Mirrors the start picker and passes the arguments in the same start-then-end
                // order.
                new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if(!TextUtils.isEmpty(startDate)){
                            if(TimeUtils.timeEqual(startDate, time)){
                                endDate = time;
                                tv_end_time.setText(endDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            endDate = time;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
            // type changes before refreshData so both the request and adapter.setType see the new
            // tab; the three setSelected calls keep exactly one tab highlighted.
            case R.id.tv_in_progress:
                type = 1;
                refreshData();
                tv_in_progress.setSelected(true);
                tv_approve.setSelected(false);
                tv_all.setSelected(false);
                break;
            case R.id.tv_approve:
                type = 2;
                refreshData();
                tv_in_progress.setSelected(false);
                tv_approve.setSelected(true);
                tv_all.setSelected(false);
                break;
            case R.id.tv_all:
                type = 3;
                refreshData();
                tv_in_progress.setSelected(false);
                tv_approve.setSelected(false);
                tv_all.setSelected(true);
                break;
        }
    }

    /**
     * Page 1 is never decremented, so page stays at least 1. Example: load-more moves page from 2
     * to 3 and the request fails; page returns to 2 and the next pull asks for 3 again.
     */
    @Override
    public void onGetError(String message) {
        if(page > 1){
            page = page - 1;
        }
        DebugUtil.toast(message);
    }

    /**
     * A non-empty page 1 replaces the data and re-enables load-more, while a non-empty later page
     * is appended. An empty page 1 swaps the list for the no-data view. An empty later page marks
     * the footer as having no more data, and page keeps its incremented value.
     */
    @Override
    public void onGetSuccess(List<ParkingManageItemBean> list) {
        if(CollectionUtil.notEmpty(list)){
            if(page == 1){
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            }else{
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            if(page == 1){
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}

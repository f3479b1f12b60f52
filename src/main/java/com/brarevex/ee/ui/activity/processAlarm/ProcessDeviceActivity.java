/*
 * Shows a paged, name-filtered list of devices and opens a point screen for the tapped device.
 * Pull-to-refresh, the search icon and every change in the name box reset to page 1, while
 * load-more moves to the next page. Both paths call getData, and the presenter answers through
 * onGetDeviceSuccess or onGetDeviceError. The page field is shared by requests and callbacks, so
 * the callbacks decide between replacing and appending by its value when they run.
 */
package com.brarevex.ee.ui.activity.processAlarm;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.processAlarm.ProcessDeviceView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.presenter.processAlarm.ProcessDevicePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.processAlarm.ProcessDeviceAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessDeviceActivity extends BaseActivity implements ProcessDeviceView,View.OnClickListener {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.et_name)
    EditText et_name;

    @ViewInject(id = R.id.iv_search,needClick = true)
    ImageView iv_search;

    private ProcessDeviceAdapter mAdapter;
    /**
     * Holds the current page, starting at 1. pageSize fixes 10 rows per request.
     */
    private int page = 1;
    private int pageSize = 10;
    private ProcessDevicePresenter presenter;

    @Override
    protected void bindMvp() {
        presenter = new ProcessDevicePresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_process_device_list;
    }

    @Override
    public void initView() {
        setTitleStr("装置");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProcessDeviceAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        mAdapter.setOnItemClickListener(this::openDeviceDetail);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts from page 1 with the new filter.
                DebugUtil.log("kl=",s.toString());
                refreshData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Resets to page 1. When autoRefresh does not start a refresh, the first page is loaded
     * directly so the new filter is still requested.
     */
    private void refreshData(){
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    /**
     * Passes the tapped device's id and name to ProcessPointActivity.
     */
    private void openDeviceDetail(BaseQuickAdapter adapter, View view, int position){
        Intent intent = new Intent(this, ProcessPointActivity.class);
        ProcessDeviceBean.ObjectBean.ListBean bean = mAdapter.getItem(position);
        intent.putExtra("id",bean.getId());
        intent.putExtra("deviceName",bean.getDeviceName());
        startActivity(intent);
    }

    /**
     * The load-more indicator is closed as soon as the request is sent. The data arrives later
     * through the view callbacks.
     */
    private void loadNextPage(RefreshLayout refreshLayout){
        page ++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void reloadFirstPage(RefreshLayout refreshLayout){
        page = 1;
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * Sends the current name text (possibly empty), the page and the pageSize to the presenter.
     */
    private void getData(){
        Map<String, Object> map = new HashMap<>();
        map.put("deviceName", et_name.getText().toString());
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onGetDeviceError(String msg) {
        // Rolls back a failed load-more so the same page is asked for next time. For example, if
        // page 3 fails, page returns to 2 and the next load-more requests 3 again. Page 1 stays at
        // 1.
        if(page > 1) {
            page --;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetDeviceSuccess(List<ProcessDeviceBean.ObjectBean.ListBean> list) {
        // A non-empty first page replaces the adapter data and re-enables load-more. Later pages
        // are appended.
        if(CollectionUtil.notEmpty(list)){
            if(page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(list);
            }else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            // An empty first page shows the no-data view and turns off load-more. An empty later
            // page puts the layout into its no-more-data state.
            if(page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search:
                refreshData();
                break;
        }
    }
}

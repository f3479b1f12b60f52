/*
 * Shows a paged, filterable list of job tickets for the logged-in user's enterprise and opens an
 * approval detail screen for a tapped row. Every filter change goes through refreshData, which
 * resets to page 1 and starts a refresh. The filters are the type picker, the job number and
 * description boxes, and the start/end time pair. Refresh and load-more both end in getData, which
 * builds the request map from the current fields and hands it to the presenter. Results come back
 * through onGetDataSuccess and onGetDataError, which read the shared page counter to decide
 * whether to replace or append rows and how to step back after a failure.
 */
package com.brarevex.ee.ui.activity.airLiquid;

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
import com.brarevex.ee.iview.AirLiquidTicketListView;
import com.brarevex.ee.modle.bean.AirLiquidEnterApproveBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.presenter.AirLiquidTicketListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.AirLiquidJobTicketListAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业票汇总
 */
public class AirLiquidTicketSummaryActivity extends BaseActivity implements View.OnClickListener, AirLiquidTicketListView {
    @ViewInject(id = R.id.tv_job_type, needClick = true)
    TextView tv_job_type;

    @ViewInject(id = R.id.et_job_number)
    EditText et_job_number;

    @ViewInject(id = R.id.et_job_describe)
    EditText et_job_describe;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;

    /**
     * 1-based number of the page being requested; reset to 1 by every refresh, incremented by
     * load-more and stepped back by onGetDataError.
     */
    private int page = 1;
    private int pageSize = 20;

    private AirLiquidTicketListPresenter presenter;

    private AirLiquidJobTicketListAdapter mAdapter;

    /**
     * Index into WorkUtil.AirLiquidJobTicketType, read from the intent (default 0) and changed by
     * the type picker; index 0 sends no applyType filter.
     */
    private int jobTicketType;
    /**
     * Sent unchanged as the type request parameter; read from the intent extra with default 0.
     */
    private int type;

    /**
     * Both dates start null, and getData sends a time range only once both are non-empty.
     */
    private String startDate = null;
    private String endDate = null;

    @Override
    protected void bindMvp() {
        presenter = new AirLiquidTicketListPresenter(this);
    }

    @Override
    public void init() {
        jobTicketType = getIntent().getIntExtra("jobTicketType", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        setTitleStr("作业汇总");
        tv_job_type.setText(WorkUtil.AirLiquidJobTicketType.get(jobTicketType));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AirLiquidJobTicketListAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // Triggers the first load through the refresh listener set just above, so the listeners
        // must be registered before this call.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(this::openApprovalDetail);

        // Each edit in either search box reloads from page 1, so typing a five-character job
        // number issues five first-page requests.
        et_job_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=", s.toString());
                refreshData();
            }
        });

        et_job_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=", s.toString());
                refreshData();
            }
        });
    }

    private void selectType() {
        // The dialog opens on the current type index; a pick stores its position as the new filter
        // and reloads.
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, WorkUtil.AirLiquidJobTicketType, jobTicketType, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String text) {
                tv_job_type.setText(text);
                jobTicketType = position;
                refreshData();
            }
        });
        dialog.show();
    }

    private void refreshData() {
        // If autoRefresh reports false, the first page is fetched directly so the new filter still
        // takes effect.
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            refreshFirstPage(refreshLayout);
        }
    }

    private void refreshFirstPage(RefreshLayout refreshlayout) {
        page = 1;
        // Turns load-more back on, because onGetDataSuccess turns it off when a first page comes
        // back empty.
        refreshlayout.setEnableLoadMore(true);
        getData();
        refreshlayout.finishRefresh();
    }

    private void loadNextPage(RefreshLayout refreshlayout) {
        // Advances before fetching; if the request fails, onGetDataError moves it back so the same
        // page is asked for again.
        page++;
        getData();
        refreshlayout.finishLoadMore();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        // Type index 0 leaves applyType out of the request rather than sending 0.
        if (jobTicketType != 0) {
            map.put("applyType", jobTicketType);
        }
        // Both boxes are read at request time, so an empty box sends an empty string rather than
        // leaving the key out.
        map.put("jobNumber", et_job_number.getText().toString());
        map.put("jobDescription", et_job_describe.getText().toString());
        // A half-chosen range, such as only a start time, is left out entirely, so the query is
        // not filtered by time.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            map.put("startTime", startDate);
            map.put("endTime", endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.fragment_air_liquid_my_job_ticket;
    }

    private void openApprovalDetail(BaseQuickAdapter adapter, View view, int position) {
        // The loading dialog is dismissed in onResume when this screen comes back to the front.
        loadingDialog.show();
        int process = mAdapter.getItem(position).getProcess();
        int id = mAdapter.getItem(position).id;
        int types = mAdapter.getItem(position).getTypes();

        // The detail screen receives the row's id, process and ticket type, plus the fixed
        // activity type 3.
        AirLiquidEnterApproveBean bean = new AirLiquidEnterApproveBean();
        bean.setJobTicketType(types);
        bean.setId(id);
        bean.setActivityType(3);
        bean.setProcess(process);
        AirLiquidTicketApproveDetailActivity.start(this, bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_job_type:
                selectType();
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // A start time is accepted only when TimeUtils.timeEqual(start, existing
                        // end) is true. With no end chosen yet, the start is stored and shown but
                        // nothing reloads until an end is picked.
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
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // Works like the start picker, with the new time as the second argument to
                        // timeEqual. With no start chosen yet, the end is stored without
                        // reloading.
                        if (!TextUtils.isEmpty(startDate)) {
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
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onGetDataSuccess(List<AirLiquidTicketBaseInfoBean> data) {
        // page tells which request this answers: page 1 replaces the rows and later pages append
        // to them.
        if (CollectionUtil.notEmpty(data)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }

            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page shows the no-data view and disables load-more. An empty later
            // page, such as page 4 after three full pages, marks the list as having no more data.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetDataError(String msg) {
        // Undoes the increment from loadNextPage: a failed page 3 leaves page at 2, so the next
        // load-more asks for 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

}

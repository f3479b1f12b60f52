/*
 * Shows a paged list of weekly inspection reports filtered by year, week number and device type.
 * Each filter picker writes its choice into a TextView, sets page back to 1 and calls getData,
 * which reads those TextViews into the request map for the presenter. Results return through
 * onSuccess, which replaces or appends the adapter data depending on page. Device kinds are
 * requested once in initView and cached for the type picker. An EventBus subscription, registered
 * in initView and removed in onDestroy, reloads page 1 when a "submitReport" event arrives.
 */
package com.brarevex.ee.ui.activity.specialDevice;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.DeviceTypeView;
import com.brarevex.ee.iview.WeekInspectReportView;
import com.brarevex.ee.modle.bean.DeviceTypeBean;
import com.brarevex.ee.modle.bean.WeekInspectReportBean;
import com.brarevex.ee.presenter.DeviceTypePresenter;
import com.brarevex.ee.presenter.WeekInspectReportPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.WeekInspectReportAdapter;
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
 * 类说明 周排查报告
 */
public class WeekInspectReportActivity extends BaseActivity implements View.OnClickListener, DeviceTypeView, WeekInspectReportView, IEventBus {
    /**
     * Views marked needClick are the ones whose ids onClick switches on.
     */
    @ViewInject(id = R.id.tv_year, needClick = true)
    TextView tv_year;
    @ViewInject(id = R.id.tv_week, needClick = true)
    TextView tv_week;
    @ViewInject(id = R.id.tv_device_type, needClick = true)
    TextView tv_device_type;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    private DeviceTypePresenter deviceTypePresenter;
    private WeekInspectReportPresenter presenter;
    /**
     * Null until onGetTSbKindListSuccess runs; choseSheBeiKind shows a toast instead of a picker
     * while it is null or empty.
     */
    private List<DeviceTypeBean.ObjectBean> list_kind;
    /**
     * Index of the last chosen kind, used to preselect the wheel; clean resets it to 0.
     */
    private int typePosition;
    /**
     * Holds the strings "1" to "53", filled in initView.
     */
    private List<String> list_week = new ArrayList<>();
    private int weekPosition;
    private WeekInspectReportAdapter mAdapter;
    /**
     * One-based page number shared by refresh, load-more, every filter change and onError;
     * onSuccess uses it to decide between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_week_inspect_report;
    }

    @Override
    protected void bindMvp() {
        deviceTypePresenter = new DeviceTypePresenter(this);
        presenter = new WeekInspectReportPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("周排查报告");
        EventBus.getDefault().register(this);

        // The current time in milliseconds, as a string, is formatted with "yyyy" so the year
        // filter starts at the current year.
        String toDay = System.currentTimeMillis() + "";
        tv_year.setText(TimeUtils.getStrTime(toDay, "yyyy"));
        // Fifty-three entries so that weeks numbered up to 53 can be picked.
        for (int i = 0; i < 53; i++) {
            list_week.add((i + 1) + "");
        }

        HashMap<String, Object> map = new HashMap<>();
        // Sent with an empty map; the kinds arrive asynchronously in onGetTSbKindListSuccess.
        deviceTypePresenter.getTSbKindList(map);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WeekInspectReportAdapter();
        recycler_view.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> handleRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> handleLoadMore(refreshLayout));
        // Triggers the refresh listener, so the first page loads through handleRefresh.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> onReportItemClick(adapter, view, position));
    }

    private void choseSheBeiKind() {
        if (CollectionUtil.isEmpty(list_kind)) {
            DebugUtil.toast("暂无数据~");
            return;
        }

        List<String> data = new ArrayList<>();
        for (int i = 0; i < list_kind.size(); i++) {
            data.add(list_kind.get(i).getKname());
        }

        // The wheel opens on typePosition, and the chosen index and text go to
        // onDeviceTypeSelected.
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, data, typePosition, (pick, choseData2) -> onDeviceTypeSelected(pick, choseData2));
        dialog.show();
    }

    /**
     * Restores the year to the current year and blanks week and kind, so the next request sends
     * empty strings for those two filters.
     */
    private void clean() {
        this.page = 1;
        String toDay = System.currentTimeMillis() + "";
        tv_year.setText(TimeUtils.getStrTime(toDay, "yyyy"));
        tv_week.setText("");
        tv_device_type.setText("");
        weekPosition = 0;
        typePosition = 0;
        getData();
    }

    private void onDeviceTypeSelected(int pick, String choseData2) {
        typePosition = pick;
        tv_device_type.setText(choseData2);
        page = 1;
        getData();
    }

    /**
     * The filters are taken from the displayed text, so whatever a TextView shows is exactly what
     * the presenter receives.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("page", this.page);
        map.put("pageSize", this.pageSize);
        map.put("kind", tv_device_type.getText().toString());
        map.put("year", tv_year.getText().toString());
        map.put("week", tv_week.getText().toString());
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void handleRefresh(RefreshLayout refreshLayout) {
        // Load-more is enabled again because an empty later page disables it through
        // finishLoadMoreWithNoMoreData.
        this.page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        // Runs straight after the request is issued, not when its response arrives.
        refreshLayout.finishRefresh();
    }

    private void handleLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if it fails, onError steps it back, e.g. a
        // failed page 3 returns page to 2, so the next load-more asks for page 3 again.
        this.page += 1;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void onReportItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Only the report id is passed to the detail screen, under the key "id".
        int id = mAdapter.getItem(position).getId();
        Intent intent = new Intent(this, ReportDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                TimePickerSelectUtil timePickerSelectUtil = new TimePickerSelectUtil(this, 1, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // A picked year replaces the year filter and reloads from page 1.
                        tv_year.setText(time);
                        page = 1;
                        getData();
                    }
                });
                break;

            case R.id.tv_week:
                // The wheel opens on the last chosen week; the choice goes to onWeekSelected.
                WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, list_week, weekPosition, (pick, choseData2) -> onWeekSelected(pick, choseData2));
                dialog.show();
                break;

            case R.id.tv_device_type:
                choseSheBeiKind();
                break;

            case R.id.tv_clean:
                clean();
                break;
        }
    }

    private void onWeekSelected(int pick, String choseData2) {
        weekPosition = pick;
        tv_week.setText(choseData2);
        page = 1;
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        String msg = event.getMsg();
        // Only "submitReport" triggers a reload; every other message is ignored.
        switch (msg) {
            case "submitReport":
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Undoes the increment made by handleLoadMore, and never lowers page below 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetTSbKindListSuccess(List<DeviceTypeBean.ObjectBean> list) {
        this.list_kind = list;
    }

    @Override
    public void onGetTSbKindListError(String info) {
        DebugUtil.toast(info);
    }

    @Override
    public void onSuccess(List<WeekInspectReportBean.ObjectBean.ListBean> list) {
        // A non-empty page 1 replaces the list and clears the no-more-data state; a non-empty
        // later page is appended. An empty page 1 shows the no-data view, while an empty later
        // page only stops load-more, leaving page at the empty page number.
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
}

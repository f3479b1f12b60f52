/*
 * Shows the company's person-access records as a paged, filterable list and reloads it whenever a
 * filter changes. The filters are a company-name field, a start and end date, and a status picked
 * from a wheel dialog. Every change resets paging through refreshData, which either starts the
 * refresh animation or calls reloadFirstPage directly. Both paths end in getData, which builds the
 * request map from the current filter fields. The presenter reports back through onSuccess or
 * onError, which use the shared page counter to choose between replacing the list, appending to
 * it, or showing the empty view.
 */
package com.brarevex.ee.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.PersonAccessListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.PersonAccessListBean;
import com.brarevex.ee.presenter.PersonAccessRecordListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PersonAccessApprovalAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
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

public class PersonAccessRecordActivity extends BaseActivity implements View.OnClickListener,
        IEventBus, PersonAccessListView {
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;
    @ViewInject(id = R.id.tv_state, needClick = true)
    TextView tv_state;
    @ViewInject(id = R.id.et_unit_name)
    EditText et_unit_name;
    /**
     * One-based page number shared by every request and by the callbacks; page 1 means the list is
     * replaced, any higher page means results are appended.
     */
    private int page = 1;
    private PersonAccessApprovalAdapter mAdapter;
    private int pageSize = 20;
    /**
     * Null or empty until picked; the date range is sent only when both dates are set.
     */
    private String startDate = null;
    private String endDate = null;
    private int processPos;
    /**
     * Status filter taken from the wheel dialog; 0 leaves the status out of the request, so all
     * statuses are returned.
     */
    private int state;
    private List<BaseWheelViewBean> listBean = new ArrayList<>();
    private PersonAccessRecordListPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_person_access_record;
    }

    @Override
    protected void bindMvp() {
        presenter = new PersonAccessRecordListPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Assigns the loading dialog field inherited from BaseActivity.
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
        // Wheel entries in display order; processPos indexes this list, and the first entry is the
        // one cleanData restores.
        listBean.add(new BaseWheelViewBean(0, "全部"));
        listBean.add(new BaseWheelViewBean(1, "审核中"));
        listBean.add(new BaseWheelViewBean(2, "已发证"));
        listBean.add(new BaseWheelViewBean(3, "审核不通过 "));
    }

    @Override
    public void initView() {
        setTitleStr("准入记录");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonAccessApprovalAdapter(3);
        recycler_view.setAdapter(mAdapter);
        // Starts the first load; the page-1 request itself is issued by the refresh listener
        // registered just below.
        refreshLayout.autoRefresh();
        // Pull-to-refresh and refreshData both go through reloadFirstPage; load-more goes through
        // loadNextPage.
        refreshLayout.setOnRefreshListener((layout) -> {
            reloadFirstPage(layout);
        });
        refreshLayout.setOnLoadMoreListener((layout) -> {
            loadNextPage(layout);
        });
        et_unit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=", s.toString());
                refreshData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clean:
                cleanData();
                break;
            case R.id.tv_end_time:
                // Picked end dates are accepted only when timeEqual(startDate, pick) returns true;
                // otherwise a toast is shown and endDate keeps its old value.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String timeStr) {
                        if (!TextUtils.isEmpty(startDate)) {
                            boolean equalTime = TimeUtils.timeEqual(startDate, timeStr);
                            if (equalTime) {
                                endDate = timeStr;
                                tv_end_time.setText(endDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            // With no start date yet, the end date is stored and shown but nothing
                            // is reloaded, because getData needs both dates before it sends a
                            // range.
                            endDate = timeStr;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String timeStr) {
                        // Mirror of the end-date case: a new start is checked as timeEqual(pick,
                        // endDate) against an existing end date before it is stored.
                        if (!TextUtils.isEmpty(endDate)) {
                            boolean equalTime = TimeUtils.timeEqual(timeStr, endDate);
                            if (equalTime) {
                                startDate = timeStr;
                                tv_start_time.setText(startDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            startDate = timeStr;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;
            case R.id.tv_state:
                // The dialog opens on processPos, so the last selection stays highlighted; the
                // callback stores both the row index and the status value.
                BaseWheelViewBottomDialog processTypeDialog = new BaseWheelViewBottomDialog(PersonAccessRecordActivity.this,
                        listBean, processPos, new BaseWheelViewBottomDialog.ItemSelectedListener() {
                    @Override
                    public void selected(int pos, String content, int states) {
                        processPos = pos;
                        state = states;
                        tv_state.setText(content);
                        refreshData();
                    }
                });
                processTypeDialog.show();
                break;
        }
    }

    /**
     * Resets every filter to its default, including the first wheel entry, and reloads page 1;
     * clearing the name field also fires the text watcher.
     */
    private void cleanData() {
        et_unit_name.setText("");
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate = null;
        endDate = null;
        tv_state.setText("全部");
        processPos = 0;
        state = 0;
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Increments page before requesting; onError steps it back if the request fails. The load-more
     * animation is finished as soon as the request is sent, not when data arrives.
     */
    private void loadNextPage(RefreshLayout layout) {
        page++;
        getData();
        layout.finishLoadMore();
    }

    /**
     * Example: page 2, state 1, both dates set gives enterId, page=2, pageSize=20, companyName,
     * startTime, endTime and state=1.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Always sent, even when empty.
        map.put("companyName", et_unit_name.getText().toString());
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            map.put("startTime", startDate);
            map.put("endTime", endDate);
        }
        if (state != 0) {
            map.put("state", state);
        }
        DebugUtil.gsonString(map);
        // The presenter answers through onSuccess or onError on this activity.
        presenter.getData(map);
    }

    /**
     * Resets to page 1 and finishes the refresh animation once the request has been sent.
     */
    private void reloadFirstPage(RefreshLayout layout) {
        page = 1;
        getData();
        layout.finishRefresh();
    }

    /**
     * Resets paging; the request is made here directly only when the layout is busy and ignores
     * autoRefresh().
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    @Subscribe
    public void onEvent(MyEvent myEvent) {
        myEvent.getMsg().hashCode();
    }

    @Override
    public void onSuccess(List<PersonAccessListBean.ObjectBean.ListBean> data) {
        // Page 1 with results replaces the adapter data and turns load-more back on, because an
        // earlier empty result may have turned it off.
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
            // An empty first page shows the no-data view and turns off load-more. An empty later
            // page only marks the end of the data, so the existing rows stay.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Shows the message and steps the page counter back so the failed page is requested again;
     * the list is left as it is.
     */
    @Override
    public void onError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }
}

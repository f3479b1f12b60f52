/*
 * Lists alarm records page by page, filtered by point name, state code and optional start and end
 * times, and lets the user confirm, restore or add a reason to a record. Every query goes through
 * getData, which sends the current filters and page to the presenter and also asks for
 * enterprise-wide counts. The presenter answers through the onGet… callbacks. Any filter change,
 * and any successful confirm, reset or reason post, goes through refreshData, so the list restarts
 * at page 1. The page field is shared state: it is set before each request and read back in
 * onGetSuccess to decide between replacing and appending.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.PointWarningRecordView;
import com.brarevex.ee.modle.bean.PointWarningCountBean;
import com.brarevex.ee.modle.bean.PointWarningRecordBean;
import com.brarevex.ee.modle.bean.SelectPointStateBean;
import com.brarevex.ee.presenter.PointWarningRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.PointWarningRecordAdapter;
import com.brarevex.ee.ui.dialog.CancelTaskDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.ConfirmRecordStateDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewPointBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警记录
 */
public class PointWarnRecordActivity extends BaseActivity implements View.OnClickListener,
        PointWarningRecordView {
    /**
     * Placeholder shown instead of the list when the first page comes back empty; onGetSuccess
     * always sets it and recycler_view to opposite visibility.
     */
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    /**
     * Blocking progress dialog for the confirm, reset and reason posts; onPostSuccess and
     * onPostError dismiss it.
     */
    private LoadingDialog loadingDialog;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.et_name)
    EditText et_name;
    /**
     * Tapping it opens the state wheel built from list_select.
     */
    @ViewInject(id = R.id.tv_state, needClick = true)
    TextView tv_state;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_total)
    TextView tv_total;
    @ViewInject(id = R.id.tv_no_confirm)
    TextView tv_no_confirm;
    @ViewInject(id = R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * State choices for the wheel dialog, filled once in init; each pairs a label with the code
     * sent as state, and the first holds the empty code that matches the initial mState.
     */
    private List<SelectPointStateBean> list_select = new ArrayList<>();
    private String mState = "";//A-正常 B-未确认 C-已确认 D-未确认正常 空字符串代表全部
    /**
     * Current page, counted from 1; every refresh sets it to 1, load-more raises it, and a failed
     * later page lowers it again.
     */
    private int page = 1;
    private int pageSize = 20; //每页大小
    private String startDate= null;
    private String endDate= null;
    private PointWarningRecordAdapter mAdapter;
    /**
     * Index of the last state chosen in the wheel, handed back to WheelViewPointBottomDialog when
     * it is opened again.
     */
    private int position;
    private PointWarningRecordPresenter presenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_point_warning_record;
    }

    @Override
    protected void bindMvp() {
        presenter = new PointWarningRecordPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("报警记录");
        loadingDialog = new LoadingDialog(this, -1, null);
        // The order here is the order the wheel shows and the index kept in position; the empty
        // code means no state filter.
        list_select.add(new SelectPointStateBean("全部", ""));
        list_select.add(new SelectPointStateBean("正常", "A"));
        list_select.add(new SelectPointStateBean("未确认", "B"));
        list_select.add(new SelectPointStateBean("已确认", "C"));
        list_select.add(new SelectPointStateBean("未确认正常", "D"));

    }

    @Override
    public void initView() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PointWarningRecordAdapter();
        recycler_view.setAdapter(mAdapter);
        // Pull-down restarts from page 1, while pull-up asks for the next page.
        refreshLayout.setOnRefreshListener(layout -> refreshFirstPage(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage(layout));
        // The first load goes through the refresh listener rather than a direct getData call, so
        // the initial query takes the same path as a pull-down.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter, view, position));

        // 名称变化时重新查询
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                refreshData();
            }
        });

        // Buttons inside a row act on that row's record id; taps elsewhere on the row go to
        // openDetail.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));


    }

    /**
     * Turns load-more back on before querying; finishRefresh runs as soon as the request is handed
     * to the presenter, so the indicator does not wait for onGetSuccess.
     */
    private void refreshFirstPage(RefreshLayout layout) {
        page = 1;
        layout.setEnableLoadMore(true);
        getData();
        layout.finishRefresh();
    }

    /**
     * The page number is advanced before the request, so onGetSuccess sees the new value and
     * appends. It is rolled back in onGetError when that page fails, but not when it comes back empty.
     */
    private void loadNextPage(RefreshLayout layout) {
        page++;
        getData();
        layout.finishLoadMore();
    }

    /**
     * Builds the list query from the logged-in user's enterprise and id plus the current page and
     * filters. The time bounds are left out until a picker has set them, while name and state are
     * always sent, possibly as empty strings. The count request carries only the enterprise id, so
     * the three totals ignore the filters.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("pname", et_name.getText().toString());
        map.put("state", mState);
        if (startDate != null) {
            map.put("startTime", startDate);
        }
        if (endDate != null) {
            map.put("endTime", endDate);
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
        Map<String, Object> countParams = new HashMap<>();
        countParams.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        presenter.getCount(countParams);
    }

    /**
     * Passes the tapped record's id to the detail screen.
     */
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, PointWarnRecordDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).getId());
        startActivity(intent);
    }

    /**
     * Looks up the row's record id first, then routes by which child view was clicked; any other
     * child id does nothing.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        switch (view.getId()) {
            case R.id.tv_confirm: {
                confirm(id);
                break;
            }
            case R.id.tv_reset: {
                reset(id);
                break;
            }
            case R.id.tv_reason: {
                reason(id);
                break;
            }
        }
    }

    /**
     * Asks for free text and posts it with the record id; the result arrives in onPostSuccess or
     * onPostError, which close the loading dialog.
     */
    private void reason(int id) {
        new CancelTaskDialog(this, "提示", "原因", "", "确认", "取消",
                new CancelTaskDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String reason) {
                        loadingDialog.show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("reason", reason);
                        DebugUtil.gsonString(map);
                        presenter.postAddReason(map);
                    }
                }).show();
    }

    /**
     * Sends the text entered in the confirm dialog as desc, together with the record id and the
     * current user id.
     */
    private void confirm(int id) {
        new ConfirmRecordStateDialog(this, "提示",  "确定", "取消",
                new ConfirmRecordStateDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String desc) {
                        loadingDialog.show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("loginUserId", LoginUtil.getUserInfo().id);
                        map.put("desc", desc);
                        DebugUtil.gsonString(map);
                        presenter.confirmRecordState(map);
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state: {
                // On selection, stores the index for the next opening, sets mState to the chosen
                // code, shows its label and requeries.
                new WheelViewPointBottomDialog(this, list_select, position, new WheelViewPointBottomDialog.ItemSelectedListener() {
                    @Override
                    public void selected(int position, String name, String value) {
                        // The qualified name is needed because the callback parameter position
                        // shadows the field.
                        PointWarnRecordActivity.this.position = position;
                        mState = value;
                        tv_state.setText(name);
                        refreshData();
                    }
                }).show();
                break;
            }
            case R.id.tv_start_time: {
                // Both time pickers store the picked string as is in startDate or endDate, show it
                // and requery; once set, a bound stays in every later query on this screen.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String data){
                        startDate=data ;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            }
            case R.id.tv_end_time: {
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String data){
                        endDate=data;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
            }
        }
    }

    /**
     * Resets to page 1 and prefers autoRefresh, so the pull-down animation and listener run; when
     * autoRefresh reports that it did not start, the first page is fetched directly so the new
     * filter still takes effect.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            refreshFirstPage(refreshLayout);
        }
    }

    /**
     * Restoring sends only the record id and the current user id, after a yes/no confirmation.
     */
    private void reset(int id) {
        new CommonDialog(this, "提示", "您确定将此报警记录恢复正常？", "确定", "取消",
                new CommonDialog.OnCommitClickListener() {
                    @Override
                    public void onCommitClick() {
                        loadingDialog.show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("loginUserId", LoginUtil.getUserInfo().id);
                        DebugUtil.gsonString(map);
                        presenter.resumeRecord(map);
                    }
                }).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a failed later page rolls the counter back, so the next pull-up asks for the same page
     * again; a failed first page stays at 1.
     */
    @Override
    public void onGetError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    /**
     * Decides by page and emptiness. Example with pageSize 20 and 25 matching records: page 1
     * returns 20 rows and replaces the list, page 2 returns 5 and they are appended, and page 3
     * returns nothing, so the footer switches to no more data.
     */
    @Override
    public void onGetSuccess(List<PointWarningRecordBean.ObjectBean.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                // Clears a no-more-data state left over from an earlier query, so pull-up works
                // again for the new results.
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty later page leaves the rows already shown in place.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onPostError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Shared by confirm, reset and reason; reloading from page 1 shows the changed state, and
     * through getData it also refreshes the counts.
     */
    @Override
    public void onPostSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        refreshData();
    }

    @Override
    public void onGetCountError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Fills the three summary labels from the enterprise-wide count request, not from the filtered
     * list.
     */
    @Override
    public void onGetCountSuccess(PointWarningCountBean.ObjectBean bean) {
        tv_total.setText("总数 " + bean.getTotalCount());
        tv_no_confirm.setText("未确认 " + bean.getNotConfirmCount());
        tv_confirm.setText("已确认 " + bean.getConfirmCount());
    }
}

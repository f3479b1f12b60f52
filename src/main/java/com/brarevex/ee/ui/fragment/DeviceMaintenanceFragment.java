/*
 * Shows a paged, filterable list of device maintenance tickets and lets the signed-in user cancel
 * a ticket or confirm that work has started. Every filter change (the two text fields, the status
 * wheel, the start and end time pickers, the clear button), a tab click or a successful submit
 * goes through refreshData. refreshData resets to page 1 and runs the pull-to-refresh path, where
 * refreshFirstPage or loadNextPage sets the page and getData builds the query map for the
 * presenter. The presenter answers through onGetSuccess or onGetError, which fill the adapter or
 * roll back the page counter. Cancel and start requests show the loading dialog, which
 * onSubmitSuccess or onSubmitError later closes.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.brarevex.ee.iview.deviceMaintenance.DeviceMaintenanceListView;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.OperatorBean;
import com.brarevex.ee.presenter.deviceMaintenance.DeviceMaintenanceListPresenter;
import com.brarevex.ee.ui.activity.deviceMaintenance.DeviceMaintenanceApproveActivity;
import com.brarevex.ee.ui.adapter.deviceMaintenance.DeviceMaintenanceAdapter;
import com.brarevex.ee.ui.dialog.BaseWheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.CommonInPutDialog;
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

public class DeviceMaintenanceFragment extends BaseFragment implements View.OnClickListener, DeviceMaintenanceListView {

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;

    /**
     * Null or empty means no lower time bound; the start picker sets it, cleanData clears it, and
     * getData only sends it when non-empty, as with endDate below.
     */
    private String startDate = null;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    private String endDate = null;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    /**
     * One-based page that getData requests: every refresh resets it to 1, load-more increments it,
     * and a failed later-page load decrements it; the page size stays fixed at 20.
     */
    private int page = 1;
    private int pageSize = 20;
    private DeviceMaintenanceAdapter mAdapter;
    private DeviceMaintenanceListPresenter presenter;

    @ViewInject(id = R.id.tv_type, needClick = true)
    TextView tv_type;
    /**
     * Status id from the last wheel choice. getData sends it only while tv_type shows text, so
     * after cleanData empties tv_type the old value stays here but is ignored.
     */
    private int state;
    private List<BaseWheelViewBean> list_state = new ArrayList<>();
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.et_content)
    EditText et_content;
    @ViewInject(id = R.id.et_number)
    EditText et_number;

    /**
     * Read from the "type" argument that newInstance sets; getData forwards it only when it equals
     * 1.
     */
    private int type;

    @Override
    protected void bindMvp() {
        presenter = new DeviceMaintenanceListPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Assumes arguments are present, as newInstance guarantees; a fragment built another way
        // would get a null bundle here.
        type = bundle.getInt("type");

        // Seven status choices whose ids run 0 to 5 and then jump to 9; selectState stores the
        // bean id, not the wheel position, so the server receives these ids.
        list_state.add(new BaseWheelViewBean(0,"申请"));
        list_state.add(new BaseWheelViewBean(1,"审批中"));
        list_state.add(new BaseWheelViewBean(2,"已批准"));
        list_state.add(new BaseWheelViewBean(3,"作业中"));
        list_state.add(new BaseWheelViewBean(4,"验收中"));
        list_state.add(new BaseWheelViewBean(5,"已结束"));
        list_state.add(new BaseWheelViewBean(9,"已取消"));

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeviceMaintenanceAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // Any edit to the work-content or ticket-number field reloads from page 1, so each
        // keystroke issues a fresh first-page query with the current text.
        et_content.addTextChangedListener(new TextWatcher() {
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

        et_number.addTextChangedListener(new TextWatcher() {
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

    /**
     * Used by the pull-to-refresh listener and as the fallback in refreshData; it ends the refresh
     * animation right after sending the request, not when the response arrives.
     */
    private void refreshFirstPage(RefreshLayout refreshlayout) {
        page = 1;
        getData();
        refreshlayout.finishRefresh();
    }

    /**
     * Advances the page before the request; if that load fails, onGetError steps the page back so
     * the next load-more asks for the same page again.
     */
    private void loadNextPage(RefreshLayout refreshlayout) {
        page++;
        getData();
        refreshlayout.finishLoadMore();
    }

    /**
     * Clears every filter and reloads; the status filter drops out because getData checks the
     * tv_type text rather than state.
     */
    private void cleanData() {
        tv_start_time.setText("");
        tv_end_time.setText("");
        startDate = null;
        endDate = null;
        tv_type.setText("");
        this.et_number.setText("");
        this.et_content.setText("");
        refreshData();
    }

    /**
     * Hands the tapped row's id, status and current stage to the approval screen as extras.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), DeviceMaintenanceApproveActivity.class);
        intent.putExtra("id",mAdapter.getItem(position).getId());
        intent.putExtra("state",mAdapter.getItem(position).getStatus());
        intent.putExtra("currentStage",mAdapter.getItem(position).getCurrentStage());
        startActivity(intent);
    }

    private void startTicket(int id) {
        toStart(id);
    }

    /**
     * Builds the list query from the current filters: enterId comes from the logged-in user, and
     * workContent and ticketNo are always sent, even as empty strings.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        if(type==1){
            map.put("type", type);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("workContent", this.et_content.getText().toString());
        map.put("ticketNo", this.et_number.getText().toString());

        if (!TextUtils.isEmpty(this.tv_type.getText().toString())) {
            map.put("status", state);
        }
        // A picked time string gets ":00" appended before it is sent; for example, a value ending
        // in "10:30" goes out ending in "10:30:00".
        if (!TextUtils.isEmpty(startDate)){
            map.put("startTime", startDate + ":00");
        }
        if (!TextUtils.isEmpty(endDate)){
            map.put("endTime", endDate + ":00");
        }

        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = mAdapter.getItem(position).getId();
        int currentStage = mAdapter.getItem(position).getCurrentStage();
        List<OperatorBean> operatorList = ((DeviceMaintenanceItemBean) mAdapter.getItem(position)).operatorList;
        // Becomes true when the logged-in user's id matches the userId of any operator on the
        // ticket; a null or empty operator list leaves it false.
        boolean flag = false;
        if (CollectionUtil.notEmpty(operatorList)) {
            for (int i=0;i<operatorList.size();i++) {
                if(operatorList.get(i).userId==LoginUtil.getUserInfo().id){
                    flag = true;
                }
            }
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // A non-operator only gets a toast, and the break leaves the switch before any
                // dialog opens.
                if(!flag){
                    DebugUtil.toast("您不是操作人！");
                    break;
                }
                // The reason typed into this dialog goes to toCancel together with the ticket id
                // captured above.
                new CommonInPutDialog(getActivity(),
                        "取消",
                        "请输入取消原因...",
                        true,
                        "确认",
                        "取消",
                        new CommonInPutDialog.OnCommitClickListener() {
                            @Override
                            public void onCommitClick(String etContent) {
                                toCancel(id, etContent);
                            }
                        }).show();
                break;
            case R.id.tv_state_name:
                // The start confirmation appears only for stage 5; taps on the state label at any
                // other stage do nothing.
                if (currentStage == 5) {
                    if(!flag){
                        DebugUtil.toast("您不是操作人！");
                        break;
                    }
                    new CommonDialog(getActivity(),
                            "提示",
                            "您确定提交开始作业吗?",
                            "确定",
                            "取消",
                            () -> startTicket(id)).show();
                }
                break;
        }
    }

    public static DeviceMaintenanceFragment newInstance(int type) {
        DeviceMaintenanceFragment fragment = new DeviceMaintenanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void tabClick() {
        // Refreshes only once the view exists, since refreshData uses refreshLayout.
        if (getView() != null) {
            refreshData();
        }
    }

    /**
     * If autoRefresh reports false, meaning it did not start a refresh, page 1 is loaded directly
     * so the query is still sent.
     */
    private void refreshData() {
        page = 1;
        if (!this.refreshLayout.autoRefresh()) {
            refreshFirstPage(this.refreshLayout);
        }
    }

    private void selectState() {
        // The wheel opens at position 0; the callback stores the chosen bean's id, shows its name
        // in tv_type and reloads page 1.
        BaseWheelViewBottomDialog dialog = new BaseWheelViewBottomDialog(getActivity(), list_state, 0, new BaseWheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int postion, String name, int id) {
                state = id;
                tv_type.setText(name);
                refreshData();
            }
        });
        dialog.show();
    }

    /**
     * Sends the ticket id, the reason and the current user as the canceller; the loading dialog
     * stays up until onSubmitSuccess or onSubmitError.
     */
    private void toCancel(int id, String cancelReason) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("cancelUserId", LoginUtil.getUserInfo().id);
        map.put("cancelReason", cancelReason);
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.cancelTicket(map);
    }

    /**
     * Sends the ticket id with the current user as the start confirmer, using the same
     * loading-dialog and callback pairing as toCancel.
     */
    private void toStart(int id) {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("startConfirmUserId", LoginUtil.getUserInfo().id);
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.startTicket(map);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_device_maintenance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                selectState();
                break;
            case R.id.tv_start_time:
                // Each picker callback stores the chosen string, shows it in its label and reloads
                // from page 1.
                new TimePickerSelectUtil(getActivity(), 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String datetime) {
                        startDate = datetime;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(getActivity(), 5, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String datetime) {
                        endDate = datetime;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_clean:
                cleanData();
                break;
        }
    }

    @Override
    public void onGetError(String msg) {
        // Undoes the increment from loadNextPage. For example, a failed load of page 3 leaves page
        // at 2, so the next load-more requests 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSuccess(List<DeviceMaintenanceItemBean> item) {
        // A non-empty first page replaces the list and clears any no-more-data state left by an
        // earlier empty page; non-empty later pages append.
        if (CollectionUtil.notEmpty(item)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(item);
            } else {
                mAdapter.addData(item);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty first page swaps the list for the no-data view; an empty later page leaves
            // the list as it is and calls finishLoadMoreWithNoMoreData() on the layout instead.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onSubmitError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSuccess(String msg) {
        // After a cancel or start succeeds, the list reloads from page 1 so the ticket's new
        // status shows.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        refreshData();
    }
}

/*
 * Shows a paged list of job tickets for the logged-in user's enterprise, with a filter bar (ticket
 * type, date range, job number, description) that is visible only when the "type" argument is 3.
 * Filter changes call refreshData, which resets to the first page and starts a pull-to-refresh;
 * loadFirstPage and loadNextPage set the page and call getData, which builds the request map from
 * the current filters for the presenter. The presenter answers through onGetDataSuccess or
 * onGetDataError, and both read the shared page field to decide between replacing and appending,
 * or whether to roll the page back. Tapping a row opens either an approval detail screen or a
 * type-specific edit screen.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.AirLiquidTicketListView;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.modle.bean.AirLiquidEnterApproveBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.presenter.AirLiquidTicketListPresenter;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply10BreakActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply1LicenceActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply2ElectricActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply3FireActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply4SpaceActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply5HoistingActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply6HighActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply7EarthActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply8RayActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply9BlindActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApproveDetailActivity;
import com.brarevex.ee.ui.adapter.AirLiquidJobTicketListAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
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

public class AirLiquidTicketListFragment extends BaseFragment implements View.OnClickListener, AirLiquidTicketListView {

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.ll_search)
    LinearLayout ll_search;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_job_type,needClick = true)
    TextView tv_job_type;
    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.et_job_number)
    EditText et_job_number;
    @ViewInject(id = R.id.et_job_describe)
    EditText et_job_describe;


    private AirLiquidJobTicketListAdapter mAdapter;

    private LoadingDialog loadingDialog;

    private AirLiquidTicketListPresenter presenter;


    /**
     * Comes from the fragment arguments. Value 1 sends no text or date filters and always opens
     * rows as approval detail with activityType 2. Value 3 shows the search bar and loads on
     * creation.
     */
    private int type;
    /**
     * One-based page index shared by request building and response handling, so onGetDataSuccess
     * can tell a first page from a later one.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Zero means no type filter, and getData then leaves applyType out. Otherwise it holds the
     * position picked in the wheel dialog.
     */
    private int jobTicketType;

    /**
     * startDate and endDate go into the request only when both are non-empty.
     */
    private String startDate = null;
    private String endDate = null;


    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new AirLiquidTicketListPresenter(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_air_liquid_my_job_ticket;
    }

    @Override
    public void initView() {
        // Reads the value stored by newInstance, with 0 if the key is absent.
        type = getArguments().getInt("type",0);
        ll_search.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        loadingDialog = new LoadingDialog(getActivity(),-1,null);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(manager1);
        mAdapter = new AirLiquidJobTicketListAdapter();
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(this::loadFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // Only type 3 loads here. Type 1 loads in onResume, and the other types wait for tabClick.
        if(type == 3){
            refreshLayout.autoRefresh();
        }

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter,view,position);
        });


        // Every edit to either field calls refreshData, so each keystroke requests the first page
        // again with the new text.
        et_job_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=",s.toString());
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
                DebugUtil.log("kl=",s.toString());
                refreshData();
            }
        });

    }

    /**
     * Load more is switched back on here because an empty first page switches it off in
     * onGetDataSuccess.
     */
    private void loadFirstPage(RefreshLayout refreshLayout) {
        this.page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * The page number goes up before the request is sent. onGetDataError lowers it again if the
     * request fails.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        this.page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    /**
     * The getView check skips work before the view exists, while the injected views are unusable.
     * For types other than 1, clearing the two EditTexts also fires their watchers, each calling
     * refreshData before the final call. The job type selection is left as it is.
     */
    @Override
    public void tabClick() {
        if(getView() == null)
            return;
        if(type != 1) {
            et_job_number.setText("");
            et_job_describe.setText("");
            startDate = null;
            endDate = null;
            tv_start_time.setText("");
            tv_end_time.setText("");
        }
        refreshData();
    }

    /**
     * The loading dialog shown here is dismissed in onResume when the user comes back. The cast to
     * AirLiquidTicketBaseInfoBean is used to read the id field.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        loadingDialog.show();
        int process =  mAdapter.getItem(position).getProcess();
        int jobTicketId = ((AirLiquidTicketBaseInfoBean) mAdapter.getItem(position)).id;
        int jobTicketType = mAdapter.getItem(position).getTypes();
        // Type 1 always goes to approval detail with activityType 2. Other types open the edit
        // screen when process is 0, and approval detail with activityType 1 otherwise.
        if(type == 1)
            toApproveDetail(jobTicketType,jobTicketId,process,2);
        else
            if(process == 0){
                toModify(jobTicketType,jobTicketId);
            }else{
                toApproveDetail(jobTicketType,jobTicketId,process,1);
            }
    }

    /**
     * Example: type 3, jobTicketType 4 and both dates set give a map with enterId, loginUserId,
     * page, pageSize, type, applyType 4, jobNumber, jobDescription, startTime and endTime. With
     * type 1 only the first five keys, plus applyType when set, are sent.
     */
    private void getData() {
        Map<String,Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("loginUserId",LoginUtil.getUserInfo().id);
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("type",type);
        if(jobTicketType != 0){
            map.put("applyType",jobTicketType);
        }
        if(type != 1){
            map.put("jobNumber", et_job_number.getText().toString());
            map.put("jobDescription", et_job_describe.getText().toString());
            if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                map.put("startTime", startDate);
                map.put("endTime", endDate);
            }
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // Type 1 reloads on every resume, so returning from a detail screen shows the list as it
        // is now.
        if(type == 1){
            refreshData();
        }
    }

    public static AirLiquidTicketListFragment newInstance(int type) {
        AirLiquidTicketListFragment instance = new AirLiquidTicketListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_job_type:
                selectType();
                break;
            case R.id.tv_start_time:
                // When an end date already exists, the chosen start is kept only if
                // TimeUtils.timeEqual(start, end) accepts it, and only then does the list reload.
                // Otherwise a toast says the start may not be later than the end. With no end date
                // yet, the start is stored and the user is prompted to pick an end, without
                // reloading, because getData needs both dates.
                TimePickerSelectUtil timePickerSelectUtil = new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String startTime) {
                        if(!TextUtils.isEmpty(endDate)){
                            if(TimeUtils.timeEqual(startTime, endDate)){
                                startDate = startTime;
                                tv_start_time.setText(startDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            startDate = startTime;
                            tv_start_time.setText(startDate);
                            DebugUtil.toast("请选择结束时间");
                        }
                    }
                });
                break;
            case R.id.tv_end_time:
                // Mirror of the start picker: the end is checked against a stored start. With no
                // start yet, the end is stored and the user is prompted for a start, without
                // reloading.
                TimePickerSelectUtil timePickerSelectUtil1 = new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String endTime) {
                        if(!TextUtils.isEmpty(startDate)){
                            if(TimeUtils.timeEqual(startDate, endTime)){
                                endDate = endTime;
                                tv_end_time.setText(endDate);
                                refreshData();
                            }else{
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        }else{
                            endDate = endTime;
                            tv_end_time.setText(endDate);
                            DebugUtil.toast("请选择开始时间");
                        }
                    }
                });
                break;
        }
    }

    /**
     * The dialog opens on the current jobTicketType. The selected position is stored directly as
     * the applyType value, so position 0 removes the type filter.
     */
    private void selectType() {
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(getActivity(), WorkUtil.AirLiquidJobTicketType, jobTicketType, new WheelViewBottomDialog.ItemSelectedListener() {
            @Override
            public void selected(int selectPosition, String name) {
                tv_job_type.setText(name);
                jobTicketType = selectPosition;
                refreshData();
            }
        });
        dialog.show();
    }

    /**
     * page is reset before the refresh starts. When autoRefresh returns false and no refresh
     * begins, loadFirstPage is called directly so the request is still sent.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            loadFirstPage(refreshLayout);
        }
    }

    /**
     * A non-empty first page replaces the adapter data, and a non-empty later page is appended. An
     * empty first page shows the no-data view and disables load more. An empty later page marks
     * the list as having no more data, e.g. 20 items on page 1 then nothing on page 2.
     */
    @Override
    public void onGetDataSuccess(List<AirLiquidTicketBaseInfoBean> data) {
        if(CollectionUtil.notEmpty(data)){
            if(page == 1){
                refreshLayout.setEnableLoadMore(true);
                mAdapter.setNewData(data);
            }else{
                mAdapter.addData(data);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else{
            if(page == 1){
                refreshLayout.setEnableLoadMore(false);
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetDataError(String error) {
        // The guard keeps page at 1 or more, so a failed first-page request leaves it at 1.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(error);
    }

    /**
     * activityType 2 comes from the type 1 tab, and 1 from the others.
     */
    private void toApproveDetail(int jobTicketType, int jobTicketId, int process, int activityType) {
        AirLiquidEnterApproveBean bean = new AirLiquidEnterApproveBean();
        bean.setJobTicketType(jobTicketType);
        bean.setId(jobTicketId);
        bean.setActivityType(activityType);
        bean.setProcess(process);
        AirLiquidTicketApproveDetailActivity.start(getActivity(),bean);
    }

    //修改
    private void toModify(int jobTicketType, int jobTicketId) {
        AirLiquidEnterApplyBean bean = new AirLiquidEnterApplyBean();
        bean.setActivityType(2);
        bean.setId(jobTicketId);
        switch (jobTicketType){
            case 1:
                AirLiquidTicketApply1LicenceActivity.start(getActivity(),bean);
                break;
            case 2:
                AirLiquidTicketApply2ElectricActivity.start(getActivity(),bean);
                break;
            case 3:
                AirLiquidTicketApply3FireActivity.start(getActivity(),bean);
                break;
            case 4:
                AirLiquidTicketApply4SpaceActivity.start(getActivity(),bean);
                break;
            case 5:
                AirLiquidTicketApply5HoistingActivity.start(getActivity(),bean);
                break;
            case 6:
                AirLiquidTicketApply6HighActivity.start(getActivity(),bean);
                break;
            case 7:
                AirLiquidTicketApply7EarthActivity.start(getActivity(),bean);
                break;
            case 8:
                AirLiquidTicketApply8RayActivity.start(getActivity(),bean);
                break;
            case 9:
                AirLiquidTicketApply9BlindActivity.start(getActivity(),bean);
                break;
            case 10:
                AirLiquidTicketApply10BreakActivity.start(getActivity(),bean);
                break;
        }
    }

}

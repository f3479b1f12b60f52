/*
 * Same paged, searchable list as the waiting-list screen, loaded through
 * EnterFactoryResultPresenter instead. It adds an optional start and end date filter.
 * Pull-to-refresh and refreshData reset page to 1 before getData builds the request, and load-more
 * increments page first. onGetSuccess and onGetError read that shared page to decide between
 * replacing and appending, or to roll the page back. Search edits, the tv_check click, each picked
 * date and a "projectApproval" event all reload from page 1. Tapping a row opens
 * ProjectManageDetailActivity with the row's ids but no "type" extra.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.EnterFactoryWaitingView;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;
import com.brarevex.ee.presenter.EnterFactoryResultPresenter;
import com.brarevex.ee.ui.activity.contractor.ProjectManageDetailActivity;
import com.brarevex.ee.ui.adapter.EntryFactoryApprovalAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterFactoryApprovalResultFragment extends BaseFragment implements View.OnClickListener,EnterFactoryWaitingView {
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.tv_check, needClick = true)
    private TextView tv_check;
    private EntryFactoryApprovalAdapter mAdapter;
    /**
     * One-based page shared by the loaders and the response callbacks; the value 1 means the
     * result replaces the list.
     */
    private int page = 1;
    private int pageSize = 20;

    @ViewInject(id = R.id.cv_time)
    CardView cv_time;

    @ViewInject(id = R.id.tv_start_time,needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time,needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    /**
     * Stay null until a picker returns a value; getData leaves a null or empty date out of the
     * request, so that side of the range is open.
     */
    private String startDate     = null;
    private String endDate     = null;

    private EnterFactoryResultPresenter presenter;

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.fragment_admission_approval;
    }

    public static EnterFactoryApprovalResultFragment newInstance() {
        EnterFactoryApprovalResultFragment fragment = new EnterFactoryApprovalResultFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new EnterFactoryResultPresenter(this);
    }

    @Override
    public void initView() {
        et_search.setHint("请输入项目名称");
        EventBus.getDefault().register(this);
        // Unlike the waiting list, cv_time stays visible, so the date pickers behind tv_start_time
        // and tv_end_time are reachable.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EntryFactoryApprovalAdapter(0);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout) );
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout) );
        // Triggers the refresh listener, so page 1 is requested as soon as the view is set up.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> openItemDetail(adapter, view, position) );
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DebugUtil.log("kl=",editable.toString());
                // Every keystroke reloads from page 1 with the current text as projName.
                refreshData();
            }
        });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        // Turns paging back on in case an earlier load ended with no more data.
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * page is advanced before the request. It stays advanced when the response is empty; onGetError
     * steps it back when the request fails.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void openItemDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ProjectManageDetailActivity.class);
        // Only the three ids are passed; the waiting list also sends type 1.
        intent.putExtra("id", mAdapter.getItem(position).getId());
        intent.putExtra("taskId", mAdapter.getItem(position).getTaskId());
        intent.putExtra("instanceId", mAdapter.getItem(position).getInstanceId());

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                refreshData();
                break;
            case R.id.tv_start_time:
                // A new picker is built on each click. The chosen value is stored, shown in the
                // field and then triggers a reload from page 1, so the list always matches the
                // visible dates.
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        startDate = time;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // Setting the end date does not check it against startDate, so a range
                        // whose end is before its start is sent as is.
                        endDate = time;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // getUserInfo() is read without a null check, so the user must be logged in before any
        // request is built.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);

        map.put("projName", et_search.getText().toString());
        // Appends a start-of-day time to the picked value and, below, an end-of-day time to the
        // end value. The range therefore covers from the first second of the start day to the last
        // second of the end day.
        if (!TextUtils.isEmpty(startDate)){
            map.put("startDate", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)){
            map.put("endDate", endDate + " 23:59:59");
        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void refreshData(){
        page = 1;
        // If autoRefresh cannot start, for example while a refresh is already running, it returns
        // false. reloadFirstPage is then called directly so the changed filter still reaches the
        // server.
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }

    @Override
    public void tabClick() {
        View view = getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so a destroyed fragment receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        // Switching on a String throws NullPointerException when getMsg() returns null; messages
        // other than "projectApproval" are ignored.
        switch (event.getMsg()) {
            case "projectApproval":
                refreshData();
                break;
        }
    }

    @Override
    public void onGetSuccess(List<EnterFactoryApprovalBean.ObjectBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                // Clears an earlier no-more-data state so load-more works again after a first-page
                // reload.
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(list);
            }else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }else {
            // An empty page 1 swaps the list for the empty view; an empty later page only marks
            // the end of paging.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetError(String msg) {
        // Steps back one page only when a later page failed. For example, a failure on page 2
        // returns page to 1, so the next load-more retries page 2.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }
}

/*
 * Shows a paged, searchable list of admission-approval results for the logged-in user's
 * enterprise, filtered by an optional day range. Pull-to-refresh, load-more, edits to the search
 * box, the check button, date picks and an "admissionApproval" bus event all lead into getData.
 * getData builds the query from the shared page counter, the search text and the dates, then hands
 * it to the presenter. The presenter answers through onGetSuccess or onGetError, which read the
 * same page counter to decide whether to replace the list, append to it, show the empty view or
 * roll the page back. Tapping a row opens the detail screen with type 0.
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
import com.brarevex.ee.iview.AdmissionApprovalWaitingView;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.presenter.AdmissionApprovalResultPresenter;
import com.brarevex.ee.ui.activity.contractor.ContractorFilesDetailActivity;
import com.brarevex.ee.ui.adapter.ContractorFilesApproveAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IEventBus;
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

/**
 * 许可审批-结果
 */
public class AdmissionApprovalResultFragment extends BaseFragment implements View.OnClickListener, AdmissionApprovalWaitingView, IEventBus {

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;
    @ViewInject(id = R.id.cv_time)
    CardView cv_time;
    @ViewInject(id = R.id.et_search)
    private EditText et_search;
    @ViewInject(id = R.id.tv_check,needClick = true)
    private TextView tv_check;
    private ContractorFilesApproveAdapter mAdapter;
    /**
     * Current 1-based page. Every refresh path resets it to 1 and load-more raises it. The result
     * callbacks read it to tell a first page from a later one.
     */
    private int page = 1;
    private int pageSize = 20;
    private AdmissionApprovalResultPresenter presenter;
    /**
     * Picked days for the filter. They stay null until a picker returns and are sent only when
     * non-empty.
     */
    private String startDate = null;
    private String endDate = null;

    /**
     * 顶部刷新
     */
    private void reloadFirstPage(RefreshLayout refreshlayout) {
        page = 1;
        // Load-more is switched back on so a fresh first page can be paged again.
        refreshlayout.setEnableLoadMore(true);
        getData();
        // The refresh indicator is closed as soon as the request is handed to the presenter, not
        // from onGetSuccess.
        refreshlayout.finishRefresh();
    }

    /**
     * 加载下一个分页
     */
    private void loadNextPage(RefreshLayout refreshlayout) {
        // The page is raised before the request so getData asks for the next one. onGetError
        // lowers it again if the call fails.
        page++;
        getData();
        refreshlayout.finishLoadMore();
    }

    /**
     * 点击进去详情
     */
    private void openItemDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), ContractorFilesDetailActivity.class);
        intent.putExtra("type", 0);
        // The position indexes the adapter's current data, which onGetSuccess fills.
        intent.putExtra("id", mAdapter.getItem(position).getId());
        intent.putExtra("taskId", mAdapter.getItem(position).getTaskId());
        intent.putExtra("instanceId", mAdapter.getItem(position).getInstanceId());
        startActivity(intent);
    }


    /**
     * 获取分页数据
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("userId", LoginUtil.getUserInfo().id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The search text is always sent, as an empty string when the box is empty.
        map.put("jobEnterName",et_search.getText().toString());
        // A picked day D becomes D 00:00:00 as the start and D 23:59:59 as the end, so both end
        // days are included in full.
        if(!TextUtils.isEmpty(startDate)){
            map.put("startDate",startDate+" 00:00:00");
        }
        if(!TextUtils.isEmpty(endDate)){
            map.put("endDate",endDate+" 23:59:59");

        }
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    public static AdmissionApprovalResultFragment newInstance() {
        AdmissionApprovalResultFragment fragment = new AdmissionApprovalResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private void refreshData(){
        page = 1;
        // If autoRefresh does not start the layout's own refresh, the first page is reloaded
        // directly so the new filter still reaches the server.
        if (!refreshLayout.autoRefresh()) {
            reloadFirstPage(refreshLayout);
        }
    }
    @Override
    protected void bindMvp() {
        presenter = new AdmissionApprovalResultPresenter(this);
    }

    @Override
    public void initView(){
        // Registered here and unregistered in onDestroy. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ContractorFilesApproveAdapter(0);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> reloadFirstPage(refreshlayout));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> loadNextPage(refreshlayout));

        // The first load goes through the refresh listener, which calls reloadFirstPage.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            openItemDetail(adapter, view, position);
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugUtil.log("kl=", s.toString() );
                // Every edit, down to a single keystroke, restarts the list from page 1 with the
                // new search text.
                refreshData();
            }
        });
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_admission_approval;
    }

    @Override
    public void tabClick(){
        getView();

    }

    @Override
    public void onClick(View view) {
        // The three ids handled here are the views injected with needClick.
        switch (view.getId()){
            case R.id.tv_check:
                refreshData();
                break;
            case R.id.tv_start_time:
                // The chosen day is stored as a plain string that getData later suffixes with a
                // time. Either date refreshes at once and is not compared with the other date.
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String times) {
                        startDate = times;
                        tv_start_time.setText(startDate);
                        refreshData();
                    }
                });
                break;
            case R.id.tv_end_time:
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String times) {
                        endDate =times;
                        tv_end_time.setText(endDate);
                        refreshData();
                    }
                });
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "admissionApproval" message triggers a reload. Other messages fall through the
     * switch.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        switch (event.getMsg()) {
            case "admissionApproval":
                refreshData();
                break;
        }
    }
    @Override
    public void onGetSuccess(List<AdmissionApprovalBean.ObjectBean.ListBean> result) {
        if (CollectionUtil.notEmpty(result)) {
            // Page 1 replaces the list and clears any earlier no-more-data state. Later pages
            // append.
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                mAdapter.setNewData(result);
            } else {
                mAdapter.addData(result);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            // An empty page 1 shows the empty view. An empty later page tells the layout there is
            // nothing more to load.
            if (page == 1) {
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onGetError(String msg) {
        // This undoes the increment from loadNextPage so the next load-more asks for the same page
        // again. For example, a failed page 3 drops the counter to 2, and the retry requests 3.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }
}

/*
 * Lists records for the logged-in user's enterprise in pages of 20, filtered by an optional date
 * range and an optional violator name. Every filter change goes through refreshData, which resets
 * page to 1 and triggers the refresh layout, whose listener calls getData with the current page
 * and filters; pulling up calls onLoadMore, which advances page first. The presenter replies
 * through onSuccess, which replaces or appends adapter data, or through onError, which steps page
 * back. The violator name comes from a picker flow that depends on the sub-enterprise list fetched
 * once in initView and returns through onActivityResult.
 */
package com.brarevex.ee.ui.activity.threeViolation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.iview.ThreeViolationConfirmListView;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.presenter.ThreeViolationRecordListPresenter;
import com.brarevex.ee.ui.activity.CompanyListUserActivity;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.ThreeViolationAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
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

public class ThreeViolationRecordActivity extends BaseActivity implements View.OnClickListener , SubEnterprisesAllView, ThreeViolationConfirmListView {

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.tv_violation_people, needClick = true)
    TextView tv_violation_people;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_clean, needClick = true)
    TextView tv_clean;

    private LoadingDialog loadingDialog;
    private ThreeViolationRecordListPresenter presenter;
    private ThreeViolationAdapter mAdapter;


    private SubEnterprisesAllPresenter subEnterprisesAllPresenter;
    /**
     * Replaced by onGetSubEnterprisesAllSuccess; while it is still empty, tapping the violator
     * field does nothing.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();

    /**
     * A 1-based page index sent with each request; any refresh sets it back to 1 and onLoadMore
     * advances it.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * These stay null until picked, and a date is sent only once both ends are set.
     */
    private String startDate = null;
    private String endDate = null;
    private String violatorName;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_violation_record;
    }

    @Override
    protected void bindMvp() {
        subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
        presenter = new ThreeViolationRecordListPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("三违记录");
        loadingDialog = new LoadingDialog(this, -1, null);
        // The list is fetched up front so the company list is ready when the violator field is
        // tapped.
        subEnterprisesAllPresenter.getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ThreeViolationAdapter(3);
        recycler_view.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Request code 1000 is used for both picker screens launched by getSubCompany, so a user
        // chosen through either path arrives here when the result code is 101.
        if(requestCode==1000 && resultCode==101){
            SearchUserBarbarismRecord.ListBean parcelableExtra = data.getParcelableExtra("bean");
            violatorName = parcelableExtra.userName;
            // The name becomes a filter as well as the label, and the list reloads from page 1.
            tv_violation_people.setText(parcelableExtra.userName);
            refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clean:
                cleanData();
                break;
            case R.id.tv_start_time:
                new TimePickerSelectUtil(ThreeViolationRecordActivity.this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // The start time is accepted, with a reload, only when an end time exists
                        // and TimeUtils.timeEqual(start, end) is true; otherwise it is rejected
                        // with a toast. With no end yet, the start is stored and shown but no
                        // reload happens, since getData ignores a half-set range.
                        if(!TextUtils.isEmpty(endDate)){  //选完了
                            if(TimeUtils.timeEqual(time,endDate)){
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
                new TimePickerSelectUtil(ThreeViolationRecordActivity.this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // Mirrors the start-time branch: when a start exists, the end is checked
                        // with timeEqual(startDate, end), and only a complete range triggers
                        // refreshData.
                        if(!TextUtils.isEmpty(startDate)){  //选完了
                            if(TimeUtils.timeEqual(startDate,time)){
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
            case R.id.tv_violation_people:
                getSubCompany(1000);
                break;
        }
    }

    /**
     * Clears all three filters and their labels, then reloads the unfiltered first page.
     */
    private void cleanData() {
        this.startDate = null;
        this.endDate = null;
        this.violatorName = null;

        tv_start_time.setText("");
        tv_end_time.setText("");
        tv_violation_people.setText("");
        refreshData();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // finishRefresh is called right after the request is issued, not in the result callbacks.
        refreshLayout.finishRefresh();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // A lone start or end date is shown on screen but not sent.
        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            map.put("startTime", startDate);
            map.put("endTime", endDate);
        }
        if(!TextUtils.isEmpty(violatorName)){
            map.put("userName", violatorName);
        }
        // The enterprise id and paging values are sent on every request, with or without filters.
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }


    private void getSubCompany(int requestCode) {
        // With no companies loaded, nothing happens. With one company, the company list is skipped
        // and the user picker for that company opens directly; with several, the company list
        // opens first and receives the whole list.
        if (CollectionUtil.notEmpty(mCompanyList)) {
            if (mCompanyList.size() == 1) {
                toOrgList(requestCode, mCompanyList.get(0));
            } else {
                Intent intent = new Intent(this, CompanyListUserActivity.class);
                intent.putParcelableArrayListExtra("companyList", mCompanyList);
                startActivityForResult(intent, requestCode);
                IntentUtil.startAnim(this);
            }
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request so that onError can undo it; for example, a failed
        // load of page 3 leaves page at 2.
        page++;
        getData();
        refreshLayout.finishLoadMore();
    }

    private void refreshData() {
        page = 1;
        // autoRefresh returns false when it does not start a refresh, and in that case
        // onPullRefresh is run directly so the filter change still reloads the list.
        if (!refreshLayout.autoRefresh()) {
            onPullRefresh(refreshLayout);
        }
    }


    private void toOrgList(int requestCode, SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        // The id is passed as a String built by concatenation.
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }

    @Override
    public void onError(String msg) {
        // A failed load-more steps page back so the next pull-up requests the same page again.
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        this.mCompanyList = list;
    }

    @Override
    public void onGetSubEnterprisesAllError(String msg) {
        DebugUtil.toast(msg);
    }


    @Override
    public void onSuccess(List<ThreeViolationDetailBean> list) {
        // A non-empty first page replaces the adapter data and re-enables pull-up, and later pages
        // are appended. An empty first page shows the no-data view and disables pull-up, while an
        // empty later page marks the list as finished without changing page.
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            ll_no_data.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            if (page == 1) {
                refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
                ll_no_data.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

}

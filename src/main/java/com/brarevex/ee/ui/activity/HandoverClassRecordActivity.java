/*
 * Lists handover records page by page, filtered by status, department and date range. getData
 * builds the request from the enterprise id, page and pageSize plus whichever filters are set, and
 * onSuccess replaces the list for page 1 or appends later pages. Each filter change goes through
 * refreshData, which resets page to 1 and starts a refresh; load-more raises page and onError
 * lowers it again. Tapping a record opens HandoverClassRecordDetailsActivity with its id and the
 * item itself.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.HandoverClassView;
import com.brarevex.ee.modle.bean.HandoverClassBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.presenter.HandoverClassPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.HandoverClassAdapter;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandoverClassRecordActivity extends BaseActivity implements View.OnClickListener, HandoverClassView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HandoverClassAdapter handoverClassAdapter;
    private HandoverClassPresenter handoverClassPresenter;
    /**
     * Taken from the login info; if that is null, mEnterpriseId stays 0 and mEnterpriseName null,
     * and these are still sent.
     */
    private LoginRecord.object mUserInfo;
    private int mEnterpriseId;
    private String mEnterpriseName;
    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_handover, needClick = true)
    TextView tv_handover;

    @ViewInject(id = R.id.tv_department, needClick = true)
    TextView tv_department;

    /**
     * Pages are 1-based with 20 records each; page 1 means "replace the list" in onSuccess.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Wheel options for the status filter; the chosen index is used directly as status, so index 0
     * gives status 0, which getData leaves out of the request.
     */
    private List<String> hasHandover = Arrays.asList("全部", "发起交班", "已交班");
    private int status = 0;
    /**
     * 0 and null mean "no filter" for department and dates; getData sends only values that are
     * set.
     */
    private int deptId = 0;
    private String startDate = null;
    private String endDate = null;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_handover_class;
    }

    @Override
    protected void bindMvp() {
        handoverClassPresenter = new HandoverClassPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("交接班记录");
    }

    private List<String> list;

    @Override
    public void initView() {
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
        }
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        handoverClassAdapter = new HandoverClassAdapter();
        recycler_view.setAdapter(handoverClassAdapter);
        // autoRefresh fires onRefresh, which loads the first page when the screen opens.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.autoRefresh();
        handoverClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HandoverClassRecordActivity.this, HandoverClassRecordDetailsActivity.class);
                // The clicked record is passed under "data" as a Parcelable, so the list item type
                // has to be Parcelable for the cast.
                intent.putExtra("id", handoverClassAdapter.getItem(position).getId());
                intent.putExtra("data", (Parcelable) handoverClassAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }



    /**
     * Load-more is re-enabled because an empty later page disables it; finishRefresh runs right
     * after the request is sent, not when the reply arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
        refreshLayout.finishRefresh();
    }

    /**
     * Dates are padded to whole days: a start date gets " 00:00:00" and an end date " 23:59:59",
     * so both selected days are fully included.
     */
    private void getData() {
        Map<String, Object> mapHostScreen = new HashMap<>();
        mapHostScreen.put("enterpriseId", mEnterpriseId);
        mapHostScreen.put("page", page);
        mapHostScreen.put("pageSize", pageSize);
        if (status != 0)
            mapHostScreen.put("status", status);
        if (deptId != 0)
            mapHostScreen.put("deptId", deptId);
        if (!TextUtils.isEmpty(startDate))
            mapHostScreen.put("startDate", startDate + " 00:00:00");
        if (!TextUtils.isEmpty(endDate))
            mapHostScreen.put("endDate", endDate + " 23:59:59");
        DebugUtil.gsonString(mapHostScreen);
        handoverClassPresenter.getData(mapHostScreen);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // page is increased before the request. onError rolls it back if the request fails; it is
        // not rolled back if the request returns nothing.
        page++;
        getData();
        // Like onRefresh, the load-more spinner stops as soon as the request is sent.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_department:
                toOrgList();
                break;
            case R.id.tv_end_time: {
                // An end date is kept only when timeEqual(startDate, pick) accepts it against an
                // existing start date; with no start date it is stored and shown but no reload
                // happens until the next refresh.
                TimePickerSelectUtil util = new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String nowDate) {
                        if (!TextUtils.isEmpty(startDate)) {
                            if (TimeUtils.timeEqual(startDate, nowDate)) {
                                endDate = nowDate;
                                tv_end_time.setText(endDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            endDate = nowDate;
                            tv_end_time.setText(endDate);
                        }
                    }
                });
            }
            break;

            case R.id.tv_start_time: {
                // Mirrors the end-date check with the pick as start; with no end date set the
                // start date is stored without reloading.
                TimePickerSelectUtil util = new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String nowDate) {
                        if (!TextUtils.isEmpty(endDate)) {
                            if (TimeUtils.timeEqual(nowDate, endDate)) {
                                startDate = nowDate;
                                tv_start_time.setText(startDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            startDate = nowDate;
                            tv_start_time.setText(startDate);
                        }
                    }
                });
            }
            break;

            case R.id.tv_handover: {
                // The wheel opens at index 0 and reports the chosen index and label to
                // setHandoverStatus.
                WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(this, hasHandover, 0,
                        this::setHandoverStatus);
                wheelViewBottomDialog.show();
            }
            break;
            default:
                break;
        }
    }

    private void setHandoverStatus(int position, String statusName) {
        status = position;
        tv_handover.setText(statusName);
        refreshData();
    }

    /**
     * If autoRefresh reports it did not start a refresh, onRefresh is called directly so the new
     * filters are still requested.
     */
    private void refreshData() {
        page = 1;
        if (!refreshLayout.autoRefresh()) {
            onRefresh(refreshLayout);
        }
    }

    private void toOrgList() {
        // Department picking uses request code 141; the enterprise id is passed as a String.
        Intent intent = new Intent(this, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 101 from that request is used; its "bean" supplies the department id
        // and name, then the list reloads from page 1.
        if (requestCode == 141 && resultCode == 101) {
            OrgListRecord.ObjectBean bean = data.getParcelableExtra("bean");
            deptId = bean.id;
            tv_department.setText(bean.organName);
            refreshData();
        }

    }

    @Override
    public void onError(String msg) {
        // Rolls back the page raised by onLoadMore so the next load-more asks for the same page;
        // page 1 is never lowered.
        if (page > 1)
            page--;
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(List<HandoverClassBean.ObjectBean.ListBean> list) {
        if (CollectionUtil.notEmpty(list)) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                handoverClassAdapter.setNewData(list);
            } else {
                handoverClassAdapter.addData(list);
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

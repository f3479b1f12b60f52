/*
 * Shows the enterprise's emergency alarm history page by page, with optional time and level
 * filters. initView starts a refresh whose listener resets page to 1 and calls getData, which
 * sends enterprise id, the chosen time, level, page and pageSize to the presenter; results come
 * back through onDataListSuccess or onDataListError. Picking a time or a level stores the filter,
 * restarts at page 1 and reloads. Tapping a row opens the detail screen, and tapping the
 * reporter's name dials them after a CALL_PHONE permission check.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.modle.bean.EmergencyAlarmRecordView;
import com.brarevex.ee.presenter.EmergencyAlarmRecordPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.EmergencyAlarmAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyAlarmRecordActivity extends BaseActivity implements View.OnClickListener, EmergencyAlarmRecordView {

    private EmergencyAlarmRecordPresenter emergencyAlarmRecordPresenter;

    private EmergencyAlarmAdapter emergencyAlarmAdapter;

    private LoadingDialog loadingDialog;
    /**
     * One-based page number shared by refresh, load-more, the filters and the error rollback.
     */
    private int page = 1;
    private int pageSize = 20;

    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    @ViewInject(id = R.id.tv_time, needClick = true)
    TextView tv_time;

    @ViewInject(id = R.id.tv_level, needClick = true)
    TextView tv_level;

    private List<String> list, list_level;

    /**
     * Stays empty until a time is picked, so unfiltered queries send an empty time string.
     */
    private String times = "";
    /**
     * 0 until a level is picked, and that 0 is sent as is; picks map wheel positions 0 to 2 onto
     * levels 1 to 3.
     */
    private int level;


    /**
     * Taken from the tapped row and read when confirming and placing the call.
     */
    private String userName, phone;


    /**
     * The call is placed only from the positive button of this confirmation.
     */
    private void call() {
        CommonDialog dialog = new CommonDialog(this, "拨打电话", "是否拨打"+userName+"的电话", "确定", "取消",
                () -> callPhoneNumber());
        dialog.show();
    }


    /**
     * Without a phone number the flow ends in a toast; with one, it calls at once or asks for
     * CALL_PHONE first.
     */
    private void callPhone() {
        if (!TextUtils.isEmpty(phone)) {
            boolean hasPermission = PermissionUtils.checkCallPhonePermission(this);
            if (hasPermission) {
                call();
            } else {
                requestPermission();
            }
        } else {
            DebugUtil.toast("暂无电话号码");
        }
    }


    /**
     * ACTION_CALL dials directly, so it needs CALL_PHONE, which callPhone checks before reaching
     * here; failures are caught and printed.
     */
    private void callPhoneNumber() {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindMvp() {
        emergencyAlarmRecordPresenter = new EmergencyAlarmRecordPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("应急报警记录");
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {

        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("" + i);
        }

        // Order must match the level mapping in onClick: index 0 gives level 1, index 2 gives
        // level 3.
        list_level = new ArrayList<>();
        list_level.add("一级");
        list_level.add("二级");
        list_level.add("三级");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recycler_view.setLayoutManager(layoutManager);
        emergencyAlarmAdapter = new EmergencyAlarmAdapter();
        recycler_view.setAdapter(emergencyAlarmAdapter);
        // Resets to page 1 and re-enables load-more before querying with the current filters.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            layout.setEnableLoadMore(true);
            getData();
            layout.finishRefresh();
        });

        // Load-more moves to the next page first; onDataListError steps back if the request fails.
        refreshLayout.setOnLoadMoreListener(layout -> {
            ++page;
            getData();

            layout.finishLoadMore();
        });
        // Triggers the refresh listener for the initial unfiltered load.
        refreshLayout.autoRefresh();


        emergencyAlarmAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(this, EmergencyAlarmDetailActivity.class);
            intent.putExtra("id", this.emergencyAlarmAdapter.getItem(position).getId());
            startActivity(intent);
        });

        // Only the reporter-name view starts the call flow, using that row's name and phone.
        emergencyAlarmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.tv_report_name) {
                userName = StringUtil.empty(emergencyAlarmAdapter.getItem(position).getUserName());
                phone = StringUtil.empty(emergencyAlarmAdapter.getItem(position).getPhone());
                callPhone();
            }
        });

    }


    /**
     * Filters go out with every page, so load-more continues the same filtered query.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("time", times);
        map.put("level", level);
        map.put("page", page);
        map.put("pageSize", pageSize);
        DebugUtil.log("data=", new Gson().toJson(map));
        emergencyAlarmRecordPresenter.getData(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // The callback stores the time, shows it and restarts at page 1; when autoRefresh
                // reports that no refresh started, the refresh listener's steps run directly so
                // the new filter is still queried.
                TimePickerSelectUtil timePickerSelectUtil = new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        times = time;
                        tv_time.setText(times);
                        page = 1;
                        if (!refreshLayout.autoRefresh()) {
                            refreshLayout.setEnableLoadMore(true);
                            getData();
                        }
                    }
                });
                break;
            case R.id.tv_level:
                // Wheel starts at index 0; level is position plus one, so picking the second entry
                // gives level 2, then the list reloads from page 1 as in the time branch.
                WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(this, list_level, 0, (currentPosition, currentContent) -> {
                    level = currentPosition+1;
                    tv_level.setText(currentContent);
                    page = 1;
                    if (!refreshLayout.autoRefresh()) {
                        refreshLayout.setEnableLoadMore(true);
                        getData();
                    }
                });
                wheelViewBottomDialog.show();
                break;
            default:
        }
    }


    /**
     * A grant leads to the call confirmation and a denial to a toast; the returned subscription is
     * discarded, hence the suppression.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    call();
                } else {
                    DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                }
            }
        });
    }

    /**
     * Page 1 replaces the rows and clears the no-more-data state, later pages append; an empty
     * page 1 shows the placeholder, and an empty later page ends load-more until the next refresh
     * or filter change.
     */
    @Override
    public void onDataListSuccess(List<EmergencyAlarmBean.ObjectBean.ListBean> data) {
        if (null != data && data.size() > 0) {
            if (page == 1) {
                refreshLayout.resetNoMoreData();
                emergencyAlarmAdapter.setNewData(data);
            } else {
                emergencyAlarmAdapter.addData(data);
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

    /**
     * Steps page back after a failed load-more so a retry requests the same page.
     */
    @Override
    public void onDataListError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }

    /**
     * Supplies the record screen's layout and theme through inherited fields.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.activity_emergency_alarm_record;
        activity_theme = APP_THEME.WHITE_THEME;
    }
}

/*
 * Lists the enterprise's emergency alarm reports page by page and lets the user raise a new alarm
 * of level one, two or three. bindMvp creates an alarm presenter and a workshop presenter, both
 * reporting back to this activity. initView fetches the workshop list once and starts a refresh;
 * the refresh listener resets page to 1 and asks the alarm presenter for that page, and results
 * return through onDataListSuccess or onDataListError. A level icon opens a report dialog fed with
 * the cached workshop list, and its confirmation builds a report bean that, once posted
 * successfully, triggers a reload from page one. Tapping a reporter's name dials them after a
 * permission check, and event-bus messages either reload the list or patch the level of the last
 * opened row.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.EmergencyAlarmView;
import com.brarevex.ee.iview.WorkShopView;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.modle.bean.ReportEmergencyBean;
import com.brarevex.ee.modle.bean.WorkShopBean;
import com.brarevex.ee.presenter.EmergencyAlarmPresenter;
import com.brarevex.ee.presenter.WorkShopPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.EmergencyAlarmAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.CommonReportDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.ReportEmergencyDialog;
import com.brarevex.ee.utils.IEventBus;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmergencyAlarmActivity extends BaseActivity implements View.OnClickListener, EmergencyAlarmView, WorkShopView, IEventBus {

    private EmergencyAlarmPresenter emergencyAlarmPresenter;

    private EmergencyAlarmAdapter emergencyAlarmAdapter;

    private LoadingDialog loadingDialog;
    /**
     * One-based page number; load-more increments it before fetching and onDataListError steps it
     * back, so it always names the page last asked for.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent as pageSize with every list query.
     */
    private int pageSize = 20;

    @ViewInject(id = R.id.ll_no_data)
    private RelativeLayout ll_no_data;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private List<String> list;

    /**
     * Written on every row tap and read by onEventFresh, so a level change event updates whichever
     * row was opened last.
     */
    private int dataPosition;  //点击数据item的位置


    @ViewInject(id = R.id.iv_level_one, needClick = true)
    ImageView iv_level_one;
    @ViewInject(id = R.id.iv_level_two, needClick = true)
    ImageView iv_level_two;
    @ViewInject(id = R.id.iv_level_three, needClick = true)
    ImageView iv_level_three;

    /**
     * Set by onClick before the report dialog opens and read later by postData, so the report
     * carries the level of the most recently tapped icon.
     */
    private int level;   //应急警报等级
    /**
     * Shown only before a level 1 report is posted, as the confirmation text.
     */
    private String tips = "发一级报警，公司所有管理人员都会收到报警提醒，您确认发起吗？";

    /**
     * Copied from the tapped row by the child-click listener and read by call and callPhoneNumber.
     */
    private String userName, phone;


    /**
     * Only the positive button of this confirmation goes on to place the call.
     */
    private void call(){
        CommonDialog dialog = new CommonDialog(this, "拨打电话", "是否拨打"+userName+"的电话", "确定", "取消",
                () -> callPhoneNumber());
        dialog.show();
    }

    /**
     * An empty phone stops with a toast; otherwise the call proceeds at once if CALL_PHONE is
     * granted, or after the permission request succeeds.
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
     * ACTION_CALL places the call directly instead of opening the dialer, which is why callPhone
     * gates it on CALL_PHONE; any exception from startActivity is caught and only printed.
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

    /**
     * Both presenters take this activity as their view, so their results land in the onDataList,
     * onPost and onWorkShopList callbacks below.
     */
    @Override
    protected void bindMvp() {
        emergencyAlarmPresenter = new EmergencyAlarmPresenter(this);
        workShopPresenter = new WorkShopPresenter(this);
    }

    /**
     * The event-bus registration here is paired with the unregister in onDestroy; the right title
     * button opens the record screen.
     */
    @Override
    public void init() {
        setTitleStr("应急报警");
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE, Arrays.asList(new Object[]{R.mipmap.report_list}), (position,
                                                                                                         view) -> openReportList(position, view));
        loadingDialog = new LoadingDialog(this, -1, null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {


        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add("" + i);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recycler_view.setLayoutManager(layoutManager);
        emergencyAlarmAdapter = new EmergencyAlarmAdapter();
        recycler_view.setAdapter(emergencyAlarmAdapter);

        // A refresh always restarts at page 1 and re-enables load-more, which
        // finishLoadMoreWithNoMoreData may have switched off.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            layout.setEnableLoadMore(true);
            getData();
            // The spinner is closed as soon as the request is issued, without waiting for the
            // response; rows arrive later through onDataListSuccess.
            layout.finishRefresh();
        });

        // If this page fails, onDataListError decrements page again, so the next load-more asks
        // for the same page.
        refreshLayout.setOnLoadMoreListener(layout -> {
            ++page;
            getData();

            layout.finishLoadMore();
        });
        // Fires the refresh listener above, which performs the first page-1 load.
        refreshLayout.autoRefresh();

        // The workshop list is fetched once per screen; until onWorkShopListSuccess replaces
        // list_workshop, report dialogs receive the initial empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        workShopPresenter.getData(map);


        // Besides opening the detail screen with the row id, the tap records the position for
        // onEventFresh.
        emergencyAlarmAdapter.setOnItemClickListener((adapter, view, position) -> {
            dataPosition = position;
            Intent intent = new Intent(EmergencyAlarmActivity.this, EmergencyAlarmDetailActivity.class);
            intent.putExtra("id",this.emergencyAlarmAdapter.getItem(position).getId());
            startActivity(intent);
        });

        // Only the reporter-name view reacts; it takes that row's name and phone and runs the
        // permission-checked call flow.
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
     * Sends enterprise id, page and pageSize; the answer comes back asynchronously through the
     * view callbacks.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        emergencyAlarmPresenter.getData(map);
    }

    /**
     * The three branches differ only in the level stored and the label passed to the dialog; each
     * dialog gets the current list_workshop, and its ok callback hands the entered text and chosen
     * workshop id to postData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_level_one:
                level = 1;
                ReportEmergencyDialog reportEmergencyDialog = new ReportEmergencyDialog(this, "一", list_workshop, new ReportEmergencyDialog.OnOKCancelListener() {
                    @Override
                    public void ok(String call, int workshopId) {
                        postData(call, workshopId);
                    }
                });
                reportEmergencyDialog.show();
                break;
            case R.id.iv_level_two:
                level = 2;
                ReportEmergencyDialog reportEmergencyDialog2 = new ReportEmergencyDialog(this, "二", list_workshop, new ReportEmergencyDialog.OnOKCancelListener() {
                    @Override
                    public void ok(String call, int workshopId) {
                        postData(call, workshopId);
                    }
                });
                reportEmergencyDialog2.show();
                break;
            case R.id.iv_level_three:
                level = 3;
                ReportEmergencyDialog reportEmergencyDialog3 = new ReportEmergencyDialog(this, "三", list_workshop, new ReportEmergencyDialog.OnOKCancelListener() {
                    @Override
                    public void ok(String call, int workshopId) {
                        postData(call, workshopId);
                    }
                });
                reportEmergencyDialog3.show();
                break;
            default:
        }
    }

    /**
     * Reason and workshop come from the dialog, level from the last tapped icon, and user and
     * enterprise ids from the logged-in user; level 1 needs an extra confirmation with tips, while
     * levels 2 and 3 post at once.
     */
    private void postData(String reson, int workshopId) {
        ReportEmergencyBean bean = new ReportEmergencyBean();
        bean.attr = reson;
        bean.workshopId = workshopId;
        bean.level = level;
        bean.userId = LoginUtil.getUserInfo().id;
        bean.enterId = LoginUtil.getUserInfo().enterpriseId;
        DebugUtil.log("data=", new Gson().toJson(bean));

        if (level == 1) {
            CommonReportDialog commonReportDialog = new CommonReportDialog(this, "提示", tips, "确认", "取消", new CommonReportDialog.OnCommitClickListener() {
                @Override
                public void onCommitClick() {
                    emergencyAlarmPresenter.PostData(bean);
                }
            });
            commonReportDialog.show();
        }else {
            emergencyAlarmPresenter.PostData(bean);
        }


    }

    /**
     * The returned subscription is not kept, hence the CheckResult suppression; a grant leads to
     * the call confirmation and a denial to a toast.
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
     * A non-empty page 1 replaces the rows and clears the no-more-data state, while later pages
     * are appended. An empty page 1 shows the placeholder, and an empty later page marks the end:
     * if page 3 returns nothing, load-more stops and page stays 3 until the next refresh resets
     * it.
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

    private void openReportList(int position, View view) {
        Intent intent = new Intent(this, EmergencyAlarmRecordActivity.class);
        startActivity(intent);
    }

    /**
     * Undoes load-more's increment so a retry asks for the same page; page 1 is left as it is.
     */
    @Override
    public void onDataListError(String msg) {
        if (page > 1) {
            page--;
        }
        DebugUtil.toast(msg);
    }


    /**
     * A successful post reloads the list from the first page.
     */
    @Override
    public void onPostSuccess(String msg) {
        page = 1;
        refreshLayout.autoRefresh();
        DebugUtil.toast(msg);
    }

    @Override
    public void onPostError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread; only the endEmergency
     * message triggers a reload from page 1.
     */
    @Subscribe
    public void onEvent(MyEvent event) {
        String message = event.getMsg();
        switch (message) {
            case "endEmergency":
                page = 1;
                refreshLayout.autoRefresh();
                break;
            default:
        }
    }

    /**
     * Runs on the main thread; a level of 0 is ignored, otherwise the row at dataPosition, the
     * last one opened, takes the new level and the whole list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.EmergencyChange event){
        if (event != null && event.level != 0){
            this.emergencyAlarmAdapter.getItem(dataPosition).setLevel(event.level);
            this.emergencyAlarmAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Assigned in bindMvp alongside the alarm presenter.
     */
    private WorkShopPresenter workShopPresenter;
    /**
     * Starts empty so a report dialog opened before the workshop fetch completes still gets a
     * list.
     */
    private List<WorkShopBean.ObjectBean> list_workshop = new ArrayList<>();


    @Override
    public void onWorkShopListSuccess(List<WorkShopBean.ObjectBean> data) {
        list_workshop = data;
    }

    @Override
    public void onWorkShopListError(String msg) {
        DebugUtil.toast(msg);
    }

    /**
     * Supplies this screen's layout and theme through the inherited fields.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_layoutId = R.layout.activity_emergency_alarm;
        activity_theme = APP_THEME.WHITE_THEME;
    }
}

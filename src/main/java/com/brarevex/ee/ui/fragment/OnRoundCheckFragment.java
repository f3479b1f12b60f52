/*
 * Shows a refreshable list for inspection work: a grid risk statistics row for the chosen
 * enterprise, month and risk category, then pending task transfers, then the user's unfinished
 * inspection tasks, with a cached copy used when there is no network. A refresh runs a chain of
 * requests: getFirstData, then getData, then getJsData and getTaskData, or showLocalData when
 * offline. Each link appends rows with a type code to the shared items list, and MyAdapter renders
 * each row by that code. Row buttons start transfer accept, refuse and cancel calls, inspection or
 * code scanning, or the handover and transfer-user screens, whose results return through
 * onActivityResult. Finished actions post MainBus.FreshMission, which restarts the refresh, as
 * month and category changes and onResume also do.
 */
package com.brarevex.ee.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AcceptTaskRecord;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.CancelTaskTransRecord;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.JsMissionsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RefuseTaskRecord;
import com.brarevex.ee.modle.bean.RiskGridTotalBean;
import com.brarevex.ee.modle.bean.RiskPatrolStatisticsRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SetZgUserNewRecord;
import com.brarevex.ee.modle.bean.SpecialSeason;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.XjMissionsNotRecord;
import com.brarevex.ee.modle.bean.XjMissionsRecord;
import com.brarevex.ee.ui.activity.HandoverAddActivity;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.ui.activity.ZpUsersActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.grid.DepartListActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.WheelViewMonthBottomDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.RiskTaskListUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务
 */
public class OnRoundCheckFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    private MyAdapter myAdapter;
    private int page = 1;
    private int pageSize = 20;
    /**
     * MyAdapter holds this same list object, so every change must be followed by
     * notifyDataSetChanged. Rows are appended in chain order: the statistics row first, then
     * transfers, then tasks, then a footer or no-data row.
     */
    private List<AnyItem> items = new ArrayList<>();
    /**
     * The logged-in user, read in initView. Its id decides which side of a transfer row is shown,
     * and its ids go into the transfer, handover and task requests.
     */
    private LoginRecord.object userInfo;
    public static final String TAG = "OnRoundCheckFragment";
    @ViewInject(id = R.id.spinner)
    private Spinner spinner;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.rl_time, needClick = true)
    private RelativeLayout rl_time;
    @ViewInject(id = R.id.tv_depart, needClick = true)
    private TextView tv_depart;
    @ViewInject(id = R.id.rl_company, needClick = true)
    private RelativeLayout rl_company;
    @ViewInject(id = R.id.spinner_type)
    private Spinner type_spinner;
    /**
     * Created in initView. initData and the action requests show it, so initView has to run before
     * them.
     */
    private LoadingDialog loadingDialog;
    /**
     * The enterprise whose statistics are loaded. While it is empty, getFirstData ends the refresh
     * without any request, so nothing loads until setSpinnerAdapter, the fallback in initData or
     * onEventBack sets it.
     */
    private String enterpriseId;
    /**
     * Id of the task picked for transfer. selectTransferUser stores it, and transMission reads it
     * after the user and the deadline are chosen. It keeps its value until the next pick.
     */
    private String taskId = "";
    /**
     * The current risk category. The value 全部 means no filter and is sent to the server as an
     * empty name.
     */
    private String mCategoriesName = "全部";
    private int types;
    private int index;

    /**
     * Builds the fragment with an empty argument bundle. All its state is set up later in initView
     * and initData.
     */
    public static OnRoundCheckFragment getInstance() {
        OnRoundCheckFragment mainFragment = new OnRoundCheckFragment();
        Bundle bundle = new Bundle();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.round_check_fragment;
    }

    /**
     * If a cached sub-enterprise list exists, its first entry is selected at once. Without one,
     * the list is requested from the server with the user's own enterprise id.
     */
    @Override
    public void initData() {
        super.initData();
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (enterprises != null && enterprises.size() > 0) {
            setSpinnerAdapter(enterprises);
        } else {
            // Uses the dialog built in initView.
            loadingDialog.show();
            HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId + "", "1")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the request fails, the picker is hidden and the user's own
                            // enterprise is used, so the page still loads.
                            loadingDialog.dismiss();
                            spinner.setVisibility(View.GONE);
                            enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
                            refreshLayout.autoRefresh(200, 100, 1.f, false);
                        }

                        @Override
                        public void onSuccess(SubEnterpriseAllRecord record) {
                            SubEnterpriseAllRecord entity = record;
                            loadingDialog.dismiss();
                            if (entity != null && entity.code == 1 && entity.object != null && entity.object.size() > 0) {
                                // Server entries are copied into the SubEnterpriseRecord shape so
                                // that setSpinnerAdapter can take both sources. Order is kept, so
                                // the first server entry becomes the selection.
                                ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                                for (SubEnterpriseAllRecord.ObjectBean bean : entity.object) {
                                    SubEnterpriseRecord.ObjectBean subEnterprise = new SubEnterpriseRecord.ObjectBean();
                                    subEnterprise.subEnterId = bean.id;
                                    subEnterprise.subEnterName = bean.name;
                                    list.add(subEnterprise);
                                }
                                setSpinnerAdapter(list);
                            } else {
                                // An empty answer, or a code other than 1, falls back to the
                                // user's own enterprise and hides the company row.
                                rl_company.setVisibility(View.GONE);
                                enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
                                refreshLayout.autoRefresh(200, 100, 1.f, false);
                            }
                        }
                    });
        }
    }

    /**
     * Registers with EventBus, which pairs with the unregister in onDestroy. EventBus rejects a
     * second register of the same instance, so this should run once per instance.
     */
    @Override
    public void initView() {
        userInfo = LoginUtil.getUserInfo();
        loadingDialog = new LoadingDialog(getContext(), -1, null);
        EventBus.getDefault().register(this);

        // Pulling down runs refreshData and pulling up runs loadMore. The autoRefresh calls
        // elsewhere start this same refresh listener.
        refreshLayout.setOnRefreshListener(layout -> refreshData(layout));
        refreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        // The adapter keeps the items list itself, not a copy.
        myAdapter = new MyAdapter(items);
        recycler_view.setAdapter(myAdapter);
        // The month filter starts at the current month in yyyy-MM form. getFirstData sends this
        // text, and the statistics row reads the month from index 5 of it.
        tv_time.setText(new SimpleDateFormat("yyyy-MM").format(new Date()));
        // This also starts the first refresh, which can come before initData has set enterpriseId.
        // In that case getFirstData just ends the refresh.
        setSpinnerAdapter2(Config.GridsRiskType);
    }


    /**
     * Ends the pull-down animation after 200 ms. Only the branches that end the load chain call
     * it, so the indicator stays up across all the chained requests.
     */
    private void endSmartLayout() {
        refreshLayout.finishRefresh(200);
    }

    /**
     * Starts a full reload. Load-more is turned on again here and turned off when getTaskData or
     * showLocalData finishes.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        getFirstData();
    }

    /**
     * Runs the transfer and task requests again and appends their rows to the current ones without
     * clearing them.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }


    /**
     * First link of the reload chain. Both outcomes clear the rows and then call getData, so the
     * transfer and task rows load whether or not the statistics arrive.
     */
    private void getFirstData() {
        if (TextUtils.isEmpty(enterpriseId)) {
            loadingDialog.dismiss();
            endSmartLayout();
            return;
        }
        String name = "";
        // 全部 is the catch-all category and is sent as an empty name. Any other choice filters by
        // its text.
        if (!mCategoriesName.equals("全部")) {
            name = mCategoriesName;
        }
        HttpUtil.getInstance().getGridRiskFirstData(enterpriseId, tv_time.getText().toString(), "", name)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RiskGridTotalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        // The rows are cleared here rather than in refreshData, so the old rows
                        // stay on screen until the first answer arrives.
                        itemClear(items);
                        getData();
                    }

                    @Override
                    public void onSuccess(RiskGridTotalBean riskGridTotalBean) {
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        itemClear(items);
                        // The statistics row (type 6) is added only when the code is 1 and the
                        // object is not null.
                        if (riskGridTotalBean != null && riskGridTotalBean.getCode() == 1) {
                            if (riskGridTotalBean.getObject() != null) {
                                items.add(new AnyItem(6, riskGridTotalBean.getObject()));
                            }
                        }
                        getData();
                    }
                });
    }

    /**
     * Pending transfers are loaded only on Wi-Fi or 4G. Any other connection, or none, goes
     * straight to getTaskData, which then chooses between the server and the cached copy.
     */
    private void getData() {
        if (JudgeNetUtil.hasNetWithWiFiOr4G(getContext())) {
            getJsData(userInfo);
        } else {
            getTaskData(userInfo);
        }
    }

    /**
     * DatePicker months are zero-based, hence the increment. Month and day are padded to two
     * digits and the deadline is set to the last second of the day, so month 2 and day 7 give
     * …-03-07 23:59:59.
     */
    private void transMissionByDate(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo, DatePicker view, int year, int month, int dayOfMonth) {
        month++;
        String monthStr = month + "";
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        String day = dayOfMonth + "";
        if (dayOfMonth < 10) {
            day = "0" + day;
        }
        String rectifyDate = year + "-" + monthStr + "-" + day + " 23:59:59";
        transMission(bean, userInfo, rectifyDate);
    }

    /**
     * Second step of a transfer, after a user has been picked. A toast asks for the deadline, and
     * the date dialog opens at the parts of DateUtil.getDelayDayYMD() split on '-'. The chosen
     * date goes on to transMission.
     */
    private void getRectifyDate(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo) {
        DebugUtil.toast("请选择转让任务期限！");
        showCalendarDialog(DateUtil.getDelayDayYMD().split("-"), true, (view, year, month, dayOfMonth) -> transMissionByDate(bean, userInfo, view, year, month, dayOfMonth));
    }

    /**
     * Handles the month row and the department label. Clicks from any other id do nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_time:
                try {
                    // The dialog opens at the month now shown. If the text does not parse as
                    // yyyy-MM, the error is caught and no dialog appears.
                    String time = tv_time.getText().toString();
                    WheelViewMonthBottomDialog wheelViewMonthBottomDialog = new WheelViewMonthBottomDialog(
                            new SimpleDateFormat("yyyy-MM").parse(time).getTime(), getContext(),
                            monthStartTime -> showMonth(monthStartTime));
                    wheelViewMonthBottomDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_depart:
                // Department picking always starts from the user's own enterprise id. onEventBack
                // is where a DepartSecondEvent sets this label and enterpriseId.
                Intent intent = new Intent(getActivity(), DepartListActivity.class);
                intent.putExtra("companyId", LoginUtil.getUserInfo().enterpriseId + "");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }


    /**
     * Holder for the add-button row (type 0). Its layout is inflated without a parent, so the
     * root's XML layout params are dropped, and a full-width, wrap-height size is set here
     * instead.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.btn_add)
        Button btn_add;

        public VH1(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }


    /**
     * Accepts a task transferred to the user. The dialog closes on both outcomes, and only a code
     * of 1 posts FreshMission, whose handler reloads the list.
     */
    private void acceptTask(int taskId, int userId, String userName) {
        showDialog();
        HttpUtil.getInstance().acceptTransform(taskId + "", userId + "", userName)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AcceptTaskRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(AcceptTaskRecord acceptTaskRecord) {
                        closeDialog();
                        if (acceptTaskRecord != null && acceptTaskRecord.code == 1) {
                            EventBus.getDefault().post(new MainBus.FreshMission());
                            DebugUtil.toast("已接收~");
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }
                });
    }

    /**
     * Withdraws a transfer the user started, identified only by the task id. The dialog and reload
     * handling match acceptTask.
     */
    private void cancelTask(int id) {
        showDialog();
        HttpUtil.getInstance().cancelTransform(id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CancelTaskTransRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(CancelTaskTransRecord cancelTaskTransRecord) {
                        closeDialog();
                        if (cancelTaskTransRecord != null && cancelTaskTransRecord.code == 1) {
                            DebugUtil.toast("已取消~");
                            EventBus.getDefault().post(new MainBus.FreshMission());
                        } else {
                            DebugUtil.toast("网络异常~");
                        }

                    }
                });
    }

    /**
     * Refuses a transfer sent to the user, giving the task id and the user's id. The dialog and
     * reload handling match acceptTask.
     */
    private void refuseTask(int taskId, int userId) {
        showDialog();
        HttpUtil.getInstance().refuseTransform(taskId + "", userId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RefuseTaskRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(RefuseTaskRecord refuseTaskRecord) {
                        closeDialog();
                        if (refuseTaskRecord != null && refuseTaskRecord.code == 1) {
                            EventBus.getDefault().post(new MainBus.FreshMission());
                            DebugUtil.toast("已拒绝~");
                        } else {
                            DebugUtil.toast("网络异常~");
                        }
                    }
                });
    }

    private void showDialog() {
        loadingDialog.show();
    }

    private void closeDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Holder for a pending transfer row (type 1). fl1_bottom shows the sender's cancel area and
     * ll2_bottom shows the receiver's accept and refuse buttons. Each bind shows one and hides the
     * other.
     */
    static class VH2 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.fl1_bottom)
        FrameLayout fl1_bottom;
        @ViewInject(id = R.id.tv1_bottom_desc)
        TextView tv1_bottom_desc;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;
        @ViewInject(id = R.id.tv1_bottom_right)
        TextView tv1_bottom_right;
        @ViewInject(id = R.id.ll2_bottom)
        LinearLayout ll2_bottom;
        @ViewInject(id = R.id.tv_accept)
        TextView tv_accept;
        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;
        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;

        public VH2(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Holder for an inspection task row (type 2), built from the same full-width, wrap-height
     * setup as VH1.
     */
    static class VH3 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.tv_trans)
        TextView tv_trans;
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;

        public VH3(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Holder for a special-season task row (type 3). card1_bottom_right is visible only for
     * checked tasks.
     */
    static class VH4 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.iv_title_drawable)
        ImageView iv_title_drawable;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.card1_bottom_right)
        CardView card1_bottom_right;

        public VH4(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * No-data row (type 4), with no bound views.
     */
    static class VH5 extends RecyclerView.ViewHolder {
        public VH5(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Header row (type 7) that shows the row's object as text.
     */
    static class VH8 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public VH8(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Footer row, used for type 5 and for any other code that has no case of its own.
     */
    static class VH6 extends RecyclerView.ViewHolder {
        public VH6(View convertView) {
            super(convertView);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Statistics row (type 6). It is inflated with its parent and attachToRoot false, so its XML
     * layout params are kept and none are set here.
     */
    static class VH7 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.view)
        View view;
        @ViewInject(id = R.id.tv_people)
        TextView tv_people;
        @ViewInject(id = R.id.tv1)
        TextView tv1;
        @ViewInject(id = R.id.tv2)
        TextView tv2;
        @ViewInject(id = R.id.tv3)
        TextView tv3;
        @ViewInject(id = R.id.tv4)
        TextView tv4;
        @ViewInject(id = R.id.tv5)
        TextView tv5;
        @ViewInject(id = R.id.tv6)
        TextView tv6;
        @ViewInject(id = R.id.tv7)
        TextView tv7;
        @ViewInject(id = R.id.tv8)
        TextView tv8;
        @ViewInject(id = R.id.tv9)
        TextView tv9;
        @ViewInject(id = R.id.tv10)
        TextView tv10;
        @ViewInject(id = R.id.tv11)
        TextView tv11;
        @ViewInject(id = R.id.tv12)
        TextView tv12;
        @ViewInject(id = R.id.tv13)
        TextView tv13;
        @ViewInject(id = R.id.tv14)
        TextView tv14;
        @ViewInject(id = R.id.tv15)
        TextView tv15;
        @ViewInject(id = R.id.tv16)
        TextView tv16;

        public VH7(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Renders each AnyItem by its type code. onCreateViewHolder and onBindViewHolder must use the
     * same mapping, and the object cast in each case must match what the loaders stored with that
     * code.
     */
    class MyAdapter extends RecyclerView.Adapter {

        List<AnyItem> list;

        public MyAdapter(List<AnyItem> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Codes: 0 add button, 1 transfer, 2 inspection task, 3 season task, 4 no data, 6
            // statistics, 7 header. Code 5 and any other code fall to the footer. The loaders in
            // this class add only 1, 2, 4, 5 and 6.
            switch (viewType) {
                case 0:
                    holder = new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.handover_add_item, null));
                    break;
                case 1:
                    holder = new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout, null));
                    break;
                case 2:
                    holder = new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout1, null));
                    break;
                case 3:
                    holder = new VH4(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_item_layout2, null));
                    break;
                case 4:
                    holder = new VH5(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                    break;
                case 7:
                    holder = new VH8(LayoutInflater.from(parent.getContext()).inflate(R.layout.handover_head_item, null));
                    break;
                case 6:
                    holder = new VH7(LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_grid_item2_layout, parent, false));
                    break;
                default:
                    holder = new VH6(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch sets its texts, images and listeners again on every bind, because a
            // holder is reused for other rows of the same type.
            AnyItem item = list.get(position);
            int type = getItemViewType(position);
            switch (type) {
                case 1:
                    VH2 vh2 = (VH2) holder;
                    JsMissionsRecord.ObjectBean objectBean = (JsMissionsRecord.ObjectBean) item.object;
                    // LevelUtil turns the risk level into a number. Levels 1 to 3 get their own
                    // badge, and any other result uses the level 4 badge.
                    if (LevelUtil.getDangerLmToNumType1(objectBean.riskLevel) == 1){
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level1);
                    }else if (LevelUtil.getDangerLmToNumType1(objectBean.riskLevel) == 2){
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level2);
                    }else if (LevelUtil.getDangerLmToNumType1(objectBean.riskLevel) == 3){
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level3);
                    }else {
                        vh2.iv_title_drawable.setImageResource(R.drawable.risk_item_level4);
                    }
                    vh2.tv_state.setTextColor(Color.parseColor("#FA8202"));
                    vh2.tv1_bottom_right.setBackgroundColor(Color.parseColor("#FA8202"));
                    // applicantId is the sender of the transfer. Comparing it with the user's id
                    // decides between the sender view and the receiver view.
                    int id = objectBean.applicantId;
                    vh2.tv1.setText("  巡检名称：" + objectBean.riskPointName);
                    String startTime = objectBean.startTime;
                    vh2.tv3.setText("起始时间：" + (TextUtils.isEmpty(startTime) ? "随时" : startTime));
                    String endTime = objectBean.taskEndDate;
                    // The deadline uses taskEndDate and falls back to endTime when it is empty.
                    vh2.tv4.setText("截止时间：" + (TextUtils.isEmpty(endTime) ? objectBean.endTime : endTime));
                    if (userInfo != null && userInfo.id == id) {
                        String cycle = objectBean.taskCycle;
                        // 含“&”的周期转成“每N天M次”的写法
                        if (!TextUtils.isEmpty(cycle)) {
                            if (cycle.contains("&")) {
                                if (cycle.length() > 2) {
                                    // For example, 1&2 takes its first and last characters and
                                    // becomes 每1天2次. Only single characters are read at fixed
                                    // places from the end, and a cycle without & is shown
                                    // unchanged.
                                    cycle = "每" + cycle.substring(cycle.length() - 3, cycle.length() - 2) + "天" + cycle.substring(cycle.length() - 1) + "次";
                                }
                            }
                        }
                        vh2.tv2.setText("巡检周期：" + (TextUtils.isEmpty(cycle) ? "无" : cycle));
                        vh2.fl1_bottom.setVisibility(View.VISIBLE);
                        vh2.ll2_bottom.setVisibility(View.GONE);
                        vh2.tv1_bottom_desc.setText("等待+" + objectBean.recipientName + "的回应中...请稍等！");
                        vh2.iv_right.setImageResource(R.drawable.ic_mission_point);
                        vh2.tv_state.setText("转交中");
                        vh2.tv1_bottom_right.setText("取消转交");
                        // The sender can only cancel. The receiver gets accept and refuse in the
                        // branch below.
                        vh2.tv1_bottom_right.setOnClickListener(v -> {
                            cancelTransfer(objectBean, v);
                        });
                    } else {
                        vh2.tv2.setText("任务来源：" + objectBean.applicantName + " 转让");
                        vh2.fl1_bottom.setVisibility(View.GONE);
                        vh2.ll2_bottom.setVisibility(View.VISIBLE);
                        vh2.iv_right.setImageResource(R.drawable.ic_mission_point);
                        vh2.tv_state.setText("转交中");
                        vh2.tv_accept.setText("确认接收");
                        vh2.tv_refuse.setText("拒绝接收");
                        vh2.tv_accept.setOnClickListener(v -> {
                            acceptTransfer(objectBean, v);
                        });
                        vh2.tv_refuse.setOnClickListener(v -> {
                            refuseTransfer(objectBean, v);
                        });
                    }
                    break;
                case 2:
                    VH3 vh3 = (VH3) holder;
                    XjMissionsRecord.XjListBean xjListBean = (XjMissionsRecord.XjListBean) item.object;
                    vh3.tv1.setText("  巡检名称：" + xjListBean.riskPointName);
                    // The grid's rows fill no count of tasks (num_tv), so its caption row is not shown.
                    vh3.itemView.findViewById(R.id.ll_num).setVisibility(View.GONE);
                    String taskCycle = StringUtil.empty(xjListBean.taskCycle);
                    // Html.fromHtml renders any markup in the cycle text.
                    vh3.tv2.setText(Html.fromHtml(("巡检周期：" + taskCycle)));
                    String startTime1 = xjListBean.startTime;
                    vh3.tv3.setText("起始时间：" + (TextUtils.isEmpty(startTime1) ? "随时" : startTime1));
                    String inspectDate = xjListBean.endTime;
                    // Unlike the transfer row, this row uses endTime first and falls back to
                    // inspectDate.
                    vh3.tv4.setText("截止时间：" + (TextUtils.isEmpty(inspectDate) ? xjListBean.inspectDate : inspectDate));
                    if (LevelUtil.getDangerLmToNumType1(xjListBean.riskLevel) == 1){
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level1);
                    }else if (LevelUtil.getDangerLmToNumType1(xjListBean.riskLevel) == 2){
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level2);
                    }else if (LevelUtil.getDangerLmToNumType1(xjListBean.riskLevel) == 3){
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level3);
                    }else {
                        vh3.iv_title_drawable.setImageResource(R.drawable.risk_item_level4);
                    }
                    // Unfinished tasks open the inspection flow and offer a transfer. Finished
                    // ones open the detail screen, and their tv_trans has no action.
                    if (xjListBean.state != 1) {
                        vh3.iv_right.setImageResource(R.drawable.ic_mission_error);
                        vh3.fl_root.setOnClickListener(v -> {
                            handleInspect(xjListBean, v);
                        });
                        vh3.tv_trans.setOnClickListener(v -> {
                            selectTransferUser(xjListBean, v);
                        });
                    } else {
                        vh3.iv_right.setImageResource(R.drawable.ic_mission_ok);
                        vh3.tv_trans.setOnClickListener(null);
                        vh3.fl_root.setOnClickListener(v -> {
                            openInspectDetail(xjListBean, v);
                        });
                    }
                    break;
                case 3:
                    VH4 vh5 = (VH4) holder;
                    SpecialSeason.ObjectBean.ListBean bean = (SpecialSeason.ObjectBean.ListBean) item.object;
                    vh5.iv_title_drawable.setImageResource(R.drawable.mission_item_bg1_send);
                    vh5.tv1.setText("  巡检名称：" + bean.getRiskPointName());
                    vh5.tv2.setText("检查区域：" + bean.getInspectType());
                    String startTime5 = bean.getStartTime();
                    vh5.tv3.setText("起始时间：" + (TextUtils.isEmpty(startTime5) ? "随时" : startTime5));
                    vh5.tv4.setText("截止时间：" + bean.getEndTime());
                    String status;
                    // State 1 means checked and paints the row green. States 2 and 3, and any
                    // other value, show awaiting confirmation, overdue or not checked in red with
                    // dark text. Every branch resets the colors and the card, because holders are
                    // reused.
                    if (bean.getState() == 1) {
                        vh5.iv_right.setImageResource(R.drawable.ic_mission_ok);
                        status = "已检查";
                        vh5.tv_state.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_green));
                        vh5.tv1.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_green));
                        vh5.tv2.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_green));
                        vh5.tv3.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_green));
                        vh5.tv4.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_green));
                        vh5.card1_bottom_right.setVisibility(View.VISIBLE);
                    } else if (bean.getState() == 2) {
                        vh5.iv_right.setImageResource(R.drawable.ic_mission_error);
                        status = "待确认";
                        vh5.tv_state.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_red));
                        vh5.tv1.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv2.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv3.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv4.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.card1_bottom_right.setVisibility(View.GONE);
                    } else if (bean.getState() == 3) {
                        vh5.iv_right.setImageResource(R.drawable.ic_mission_error);
                        status = "超期未检查";
                        vh5.tv_state.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_red));
                        vh5.tv1.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv2.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv3.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv4.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.card1_bottom_right.setVisibility(View.GONE);
                    } else {
                        vh5.iv_right.setImageResource(R.drawable.ic_mission_error);
                        status = "未检查";
                        vh5.tv_state.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_red));
                        vh5.tv1.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv2.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv3.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.tv4.setTextColor(OnRoundCheckFragment.this.getResources().getColor(R.color.cl_101010));
                        vh5.card1_bottom_right.setVisibility(View.GONE);
                    }
                    vh5.tv_state.setText(status);
                    vh5.fl_root.setOnClickListener(v -> {
                        onSeasonClick(bean, v);
                    });
                    break;
                case 7:
                    VH8 vh8 = (VH8) holder;
                    String name = (String) item.object;
                    vh8.tv_name.setText(name);
                    break;
                case 6:
                    RiskPatrolStatisticsRecord.ObjectBean.ListBean statistics = (RiskPatrolStatisticsRecord.ObjectBean.ListBean) item.object;
                    VH7 vh7 = (VH7)holder;
                    vh7.tv_name.setText(statistics.getRiskPointName());
                    vh7.tv_name.setSelected(true);
                    vh7.ll_root.setBackgroundResource(R.drawable.bg_drawable_blue_half);
                    // The level-0 badge gets bounds from its intrinsic size, because
                    // setCompoundDrawables draws nothing without bounds.
                    Drawable drawable = getResources().getDrawable(R.drawable.risk_item_level0);
                    vh7.tv_name.setTextColor(Color.parseColor("#ffffff"));
                    vh7.tv_people.setTextColor(Color.parseColor("#ffffff"));
                    vh7.view.setVisibility(View.GONE);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    vh7.tv_name.setCompoundDrawables(drawable, null, null, null);
                    vh7.tv_people.setText(TextUtils.isEmpty(statistics.getUserName()) ? "" : statistics.getUserName());
                    vh7.tv_people.setSelected(true);
                    // tv1 and tv3 hold counts. tv2 and tv4 show the selected month as the text
                    // from index 5 of the yyyy-MM value plus 月, so …-05 gives 05月. If the text is
                    // too short, the error is caught and the label keeps its earlier text.
                    vh7.tv1.setText(String.valueOf(statistics.getTotlk()));
                    try {
                        vh7.tv2.setText(tv_time.getText().toString().substring(5) + "月");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    vh7.tv3.setText(String.valueOf(statistics.getYhs()));
                    try {
                        vh7.tv4.setText(tv_time.getText().toString().substring(5) + "月");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The count in parentheses is added only when it is positive. For example, 12
                    // rectified with a count of 3 gives 12(3).
                    if (statistics.getTaskOutInspCnt()>0){
                        vh7.tv5.setText((statistics.getDangersRectified())+"("+statistics.getTaskOutInspCnt()+")");
                    }else {
                        vh7.tv5.setText(String.valueOf(statistics.getDangersRectified()));
                    }
                    // An empty rate string is shown as 0.00%.
                    vh7.tv6.setText((TextUtils.isEmpty(statistics.getWcrwl())?"0.00":statistics.getWcrwl())+"%");
                    vh7.tv7.setText(String.valueOf(statistics.getYzg()));
                    vh7.tv8.setText((TextUtils.isEmpty(statistics.getYzgl())?"0.00":statistics.getYzgl())+"%");
                    vh7.tv9.setText(String.valueOf(statistics.getNoInspCnt()));
                    vh7.tv10.setText((TextUtils.isEmpty(statistics.getWjrwl())?"0.00":statistics.getWjrwl())+"%");
                    vh7.tv11.setText(String.valueOf(statistics.getWzg()));
                    vh7.tv12.setText((TextUtils.isEmpty(statistics.getWzgl())?"0.00":statistics.getWzgl())+"%");
                    vh7.tv13.setText(String.valueOf(statistics.getUncorrectedHiddenDangers()));
                    vh7.tv14.setText((TextUtils.isEmpty(statistics.getYqrwl())?"0.00":statistics.getYqrwl())+"%");
                    vh7.tv15.setText(String.valueOf(statistics.getYcq()));
                    vh7.tv16.setText((TextUtils.isEmpty(statistics.getYcql())?"0.00":statistics.getYcql())+"%");
                    // 按最长的数字统一左列宽度
                    int len = vh7.tv1.getText().length();
                    if (len < vh7.tv5.getText().length()){
                        len = vh7.tv5.getText().length();
                    }
                    if (len < vh7.tv9.getText().length()){
                        len = vh7.tv9.getText().length();
                    }
                    if (len < vh7.tv13.getText().length()){
                        len = vh7.tv13.getText().length();
                    }
                    if (len < 3){
                        len = 3;
                    }
                    // The width in dp is len × 13 + 5, with len at least 3. Three characters give
                    // 44 dp, while 12(3) makes len 5 and gives 70 dp, applied to all four columns.
                    vh7.tv1.getLayoutParams().width = UIUtil.dip2px(len * 13 + 5);
                    vh7.tv5.getLayoutParams().width = UIUtil.dip2px(len * 13 + 5);
                    vh7.tv9.getLayoutParams().width = UIUtil.dip2px(len * 13 + 5);
                    vh7.tv13.getLayoutParams().width = UIUtil.dip2px(len * 13 + 5);
                    break;
                case 0:
                    VH1 vh1 = (VH1) holder;
                    vh1.btn_add.setOnClickListener(v -> {
                        openHandover(v);
                    });
                    break;
                default:
            }
        }

        /**
         * Fetches the user's handover record by enterprise, user and organ ids. On code 1 it opens
         * HandoverAddActivity with that record under request code 110, and onActivityResult
         * reloads the list when it returns 101. Any other answer shows the server's message.
         */
        private void openHandover(View v) {
            loadingDialog.show();
            HttpUtil.getInstance().findHandover(userInfo.enterpriseId + "", userInfo.id + "", userInfo.organId + "")
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<HandoverRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常～");
                        }

                        @Override
                        public void onSuccess(HandoverRecord record) {
                            loadingDialog.dismiss();
                            if (record != null && record.getCode() == 1) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), HandoverAddActivity.class);
                                intent.putExtra("bean", record.getObject());
                                startActivityForResult(intent, 110);
                            } else {
                                DebugUtil.toast(record.getMessage());
                            }
                        }
                    });
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The type stored in each AnyItem is used directly as the view type.
            return list.get(position).type;
        }

        private void cancelTransfer(JsMissionsRecord.ObjectBean objectBean, View v) {
            cancelTask(objectBean.taskId);
        }

        /**
         * Nothing is sent when userInfo is null. The same holds for refuseTransfer.
         */
        private void acceptTransfer(JsMissionsRecord.ObjectBean objectBean, View v) {
            if (userInfo != null) {
                acceptTask(objectBean.taskId, userInfo.id, userInfo.userName);
            }
        }

        private void refuseTransfer(JsMissionsRecord.ObjectBean objectBean, View v) {
            if (userInfo != null) {
                refuseTask(objectBean.taskId, userInfo.id);
            }
        }

        /**
         * When isSpecDevi is not 0, specTasksCanPoint decides instead of tasksCanPoint. A value of
         * 1 opens the task's risk list directly. Any other value opens CaptureActivity with
         * scan_type 0 first.
         */
        private void handleInspect(XjMissionsRecord.XjListBean xjListBean, View v) {
            if (xjListBean.isSpecDevi == 0) {
                if (xjListBean.tasksCanPoint == 1) {
                    // Server tasks carry type 1, set in getTaskData, and use the online list when
                    // a network exists. Cached tasks carry type 0 and always use the
                    // riskPointContent stored with them.
                    if (JudgeNetUtil.hasNet(getContext()) && xjListBean.type == 1) {
                        RiskTaskListUtil.getInstance().getRiskList(((BaseActivity) getActivity()), xjListBean.riskPointId + "", xjListBean.id + "", "");
                    } else {
                        RiskTaskListUtil.getInstance().getLocalRiskList(((BaseActivity) getActivity()),xjListBean.riskPointContent,xjListBean.riskPointId+"",xjListBean.id+"");
                    }
                } else {
                    // Without camera permission, requestPermission asks for it and opens the
                    // scanner once it is granted.
                    if (PermissionUtils.checkCameraPermission(getActivity())) {
                        IntentUtil.startActivityWithString(getActivity(), CaptureActivity.class, "scan_type", "0");
                    } else {
                        requestPermission();
                    }
                }
            } else {
                if (xjListBean.specTasksCanPoint == 1) {
                    if (JudgeNetUtil.hasNet(getContext()) && xjListBean.type == 1) {
                        RiskTaskListUtil.getInstance().getRiskList(((BaseActivity) getActivity()), xjListBean.riskPointId + "", xjListBean.id + "", "");
                    } else {
                        RiskTaskListUtil.getInstance().getLocalRiskList(((BaseActivity) getActivity()),xjListBean.riskPointContent,xjListBean.riskPointId+"",xjListBean.id+"");
                    }
                } else {
                    if (PermissionUtils.checkCameraPermission(getActivity())) {
                        IntentUtil.startActivityWithString(getActivity(), CaptureActivity.class, "scan_type", "0");
                    } else {
                        requestPermission();
                    }
                }
            }
        }

        /**
         * First step of a transfer. It stores the task id in the fragment and opens the user
         * picker through the activity under request code 100. onActivityResult continues with the
         * chosen user.
         */
        private void selectTransferUser(XjMissionsRecord.XjListBean xjListBean, View v) {
            taskId = xjListBean.id + "";
            IntentUtil.startActivityForResult(getActivity(), ZpUsersActivity.class, 100);
        }

        private void openInspectDetail(XjMissionsRecord.XjListBean xjListBean, View v) {
            IntentUtil.startActivityWithString(getActivity(), XjOkActivity.class, "id", xjListBean.id + "");
        }

        /**
         * An unchecked season task opens only once its start day has come. The date part before
         * the first space is parsed and compared with now, and any parse failure leaves isStart
         * false, which shows the start-time toast. A checked task opens the detail screen flagged
         * as a season task.
         */
        private void onSeasonClick(SpecialSeason.ObjectBean.ListBean bean, View v) {
            if (bean.getState() != 1) {
                boolean isStart = false;
                try {
                    isStart = !(new Date().before(new SimpleDateFormat("yyyy-MM-dd").parse(bean.getStartTime().split(" ")[0])));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isStart) {
                    RiskTaskListUtil.getInstance().getSeasonRiskList(((BaseActivity) getActivity()), bean.getRiskPointId(), bean.getInspectType(), "" + bean.getId(), bean.getRiskPointName(), bean.getRiskPointArea(), bean.getIsAccompany(), bean.getEndTime());
                } else {
                    DebugUtil.toast("开始时间未到！");
                }
            } else {
                Intent intent = new Intent(getContext(), XjOkActivity.class);
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("season", true);
                intent.putExtra("isAccompany", bean.getIsAccompany());
                startActivity(intent);
                IntentUtil.startAnim(getActivity());
            }
        }
    }

    /**
     * Asks for the camera permission at run time and opens the scanner with scan_type 0 when it is
     * granted. A denial shows a toast pointing to the system settings. The subscription is not
     * kept, hence the suppressed warning.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions intance = new RxPermissions(this);
        intance
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        IntentUtil.startActivityWithString(getActivity(), CaptureActivity.class, "scan_type", "0");
                    } else {
                        DebugUtil.toast("如需使用权限，请在设置中手动打开！");
                    }
                });
    }

    /**
     * Request 100 with result 101 carries the user chosen for a transfer and moves on to the
     * deadline picker. Request 110 with result 101 means a handover was added, so the list
     * reloads. A null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
                // A missing bean or user shows a toast, and the transfer stops here.
                if (bean != null && userInfo != null) {
                    getRectifyDate(bean, userInfo);
                } else {
                    DebugUtil.toast("网络异常！");
                }
            }
        } else if (requestCode == 110 && resultCode == 101) {
            refreshLayout.autoRefresh(200, 100, 1.f, false);
        }

    }

    /**
     * Final step of a transfer. It sends the user, the enterprise, the chosen recipient, the
     * deadline and the stored taskId. Code 1 posts FreshMission to reload the list, and any other
     * answer shows the server's message. No loading dialog is shown for this call.
     */
    private void transMission(SearchUserBarbarismRecord.ListBean bean, LoginRecord.object userInfo, String transDate) {
        HttpUtil.getInstance().transNotXj(userInfo.id + "", userInfo.userName, userInfo.enterpriseId + "",
                bean.id + "", bean.userName, transDate, taskId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SetZgUserNewRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(SetZgUserNewRecord record) {
                        if (record != null && record.code == 1) {
                            EventBus.getDefault().post(new MainBus.FreshMission());
                            DebugUtil.toast("转让成功~");
                        } else {
                            DebugUtil.toast(record.message);
                        }
                    }
                });
    }

    /**
     * Appends pending transfer rows (type 1) after the statistics row and shows them at once. Both
     * outcomes then continue to getTaskData. An error clears the rows first.
     */
    private void getJsData(LoginRecord.object userInfo) {
        HttpUtil.getInstance().getJsMissions(userInfo.enterpriseId + "", userInfo.id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JsMissionsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        itemClear(items);
                        getTaskData(userInfo);
                    }

                    @Override
                    public void onSuccess(JsMissionsRecord jsMissionsRecord) {
                        if (jsMissionsRecord != null && jsMissionsRecord.code == 1) {
                            if (jsMissionsRecord.object != null && jsMissionsRecord.object.size() > 0) {
                                for (JsMissionsRecord.ObjectBean bean : jsMissionsRecord.object) {
                                    items.add(new AnyItem(1, bean));
                                }
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                        getTaskData(userInfo);
                    }
                });
    }

    /**
     * Last link of the chain. With no network, the cached copy replaces the rows. Otherwise the
     * unfinished tasks are fetched by user id and enterprise id.
     */
    private void getTaskData(LoginRecord.object userInfo) {
        if (!JudgeNetUtil.hasNet(getContext())){
            showLocalData();
        }else {
            Map map = new HashMap<>();
            map.put("userId", userInfo.id + "");
            map.put("enterId", userInfo.enterpriseId);
            HttpUtil.getInstance().getXjNotMissions(map)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new SingleObserver<XjMissionsNotRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // A failure replaces every row with the no-data row and stops both loading
                        // states.
                        @Override
                        public void onError(Throwable e) {
                            endSmartLayout();
                            itemClear(items);
                            items.add(new AnyItem(4, new Object()));
                            refreshLayout.setEnableLoadMore(false);
                            myAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onSuccess(XjMissionsNotRecord xjMissionsRecord) {
                            endSmartLayout();
                            if (xjMissionsRecord != null && xjMissionsRecord.code == 1) {
                                if (xjMissionsRecord.object != null && xjMissionsRecord.object.size() > 0) {
                                    for (XjMissionsRecord.XjListBean bean : xjMissionsRecord.object) {
                                        // Type 1 marks a task as fetched from the server.
                                        // handleInspect checks this before asking for the online
                                        // risk list.
                                        bean.type = 1;
                                        items.add(new AnyItem(2, bean));
                                    }
                                }
                            }
                            // The no-data row appears only when no row at all was added. A list
                            // holding only the statistics row gets the footer instead.
                            if (items != null && items.size() < 1) {
                                items.add(new AnyItem(4, new Object()));
                            }else {
                                items.add(new AnyItem(5, new Object()));
                            }
                            // Load-more is turned off after each full load, and refreshData turns
                            // it on again.
                            refreshLayout.finishLoadMore();
                            refreshLayout.setEnableLoadMore(false);
                            myAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Clears in place, so the adapter keeps seeing the same list. A null or empty list is left
     * alone.
     */
    private void itemClear(List<AnyItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            itemList.clear();
        }
    }

    /**
     * Sets the enterprise for the next load without starting one. The next refresh, such as the
     * one onResume starts, uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBack(MainBus.DepartSecondEvent event) {
        enterpriseId = event.bean.subEnterId + "";
        tv_depart.setText(event.bean.subEnterName);
    }

    /**
     * A transfer, accept, refuse or cancel posts FreshMission; the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.FreshMission event) {
        refreshLayout.autoRefresh(200, 100, 1.f, false);
    }

    /**
     * Matches the register in initView. Without it, EventBus would keep delivering events to this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Selects the first entry and starts a refresh. The list must hold at least one entry, because
     * get(0) throws on an empty list; both callers check this.
     */
    private void setSpinnerAdapter(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        tv_depart.setText(list.get(0).subEnterName);
        enterpriseId = list.get(0).subEnterId + "";
        refreshLayout.autoRefresh(200, 100, 1.f, false);
    }

    /**
     * Adapter over plain category names for type_spinner. BaseAdapter also uses getView for the
     * drop-down, so both share the spinner_item2 layout.
     */
    class SpinnerAdapter2 extends BaseAdapter {
        String[] beanList;

        SpinnerAdapter2(String[] beanList) {
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            return beanList != null ? beanList.length : 0;
        }

        @Override
        public String getItem(int position) {
            return beanList[position];
        }

        /**
         * Ids are not used. The selection listener reads the name by position.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses a row through the SVH kept in the view's tag. A holder is created only when a
            // new view is inflated.
            SVH svh;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item2, parent, false);
                svh = new SVH(view);
                view.setTag(svh);
            } else {
                svh = (SVH) view.getTag();
            }
            String categoryName = getItem(position);
            svh.tv_name.setText(categoryName);
            svh.tv_name.setGravity(Gravity.LEFT);
            return view;
        }
    }

    static class SVH {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public SVH(View convertView) {
            ViewInjectUtil.initNotInActivity(this, convertView);
        }
    }

    /**
     * Binds the categories and sets the drop-down offset to 70 dp on tablets and 50 dp elsewhere.
     * It then starts a refresh and watches for selection changes.
     */
    private void setSpinnerAdapter2(String[] list) {
        SpinnerAdapter2 adapter = new SpinnerAdapter2(list);
        type_spinner.setDropDownVerticalOffset(UIUtil.dip2px(AppUtil.isTabletDevice(getContext()) ? 70 : 50));
        type_spinner.setAdapter(adapter);
        refreshLayout.autoRefresh(200, 100, 1.f, false);
        type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String categoriesName = list[position];
                // Selecting the current category again does not reload. This includes an initial
                // selection equal to the starting value 全部.
                if (!mCategoriesName.equals(categoriesName)) {
                    mCategoriesName = categoriesName;
                    refreshLayout.autoRefresh(200, 100, 1.f, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Offline path. It ends both refresh states, then rebuilds the rows from the JSON cached under
     * NEW_TASK_DATA, so the statistics and transfer rows are dropped in every case. Cached tasks
     * get type 0 and are followed by a footer. A blank cache, a null parse, a code other than 1 or
     * an empty task list leaves only the no-data row.
     */
    private void showLocalData() {
        endSmartLayout();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        String inspectionData = SPUtil.getString("NEW_TASK_DATA");
        TaskByPersonalRecord record = new Gson().fromJson(inspectionData, TaskByPersonalRecord.class);
        List<TaskByPersonalRecord> list = new ArrayList<>();
        list.add(record);
        if (StringUtils.isNoneBlank(inspectionData)) {
            TaskByPersonalRecord record1 = (TaskByPersonalRecord) list.get(0);
            if (record1 != null && record1.code == 1 && record1.object != null && record1.object.size() > 0) {
                itemClear(items);
                for (XjMissionsRecord.XjListBean bean : record1.object) {
                    bean.type = 0;
                    items.add(new AnyItem(2, bean));
                }
                items.add(new AnyItem(5, new Object()));
            } else {
                itemClear(items);
            }
            if (items != null && items.size() < 1) {
                items.add(new AnyItem(4, new Object()));
            }
            myAdapter.notifyDataSetChanged();
        } else {
            itemClear(items);
            items.add(new AnyItem(4, new Object()));
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads every time the fragment resumes. This also picks up an enterprise set by
     * onEventBack.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh(200, 100, 1.f, false);
    }

    /**
     * Stores the chosen month as yyyy-MM, the form getFirstData sends and the statistics row
     * reads, then reloads.
     */
    private void showMonth ( long monthStartTime){
        tv_time.setText(new SimpleDateFormat("yyyy-MM").format(new Date(monthStartTime)));
        refreshLayout.autoRefresh(200, 100, 1.f, false);
    }
}

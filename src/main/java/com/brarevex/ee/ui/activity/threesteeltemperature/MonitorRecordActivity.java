/*
 * Lists monitoring records for the user's enterprise, filtered by a date range and an equipment
 * name, with pull-to-refresh and page-by-page loading. initView fills both date fields with
 * today's date, builds the start and end bounds and triggers a refresh. The refresh and load-more
 * listeners set page and call getData, whose observer rewrites the shared list and notifies the
 * adapter. onClick drives a single shared picker whose target field is chosen by timeRequest, and
 * the query button validates the range before refreshing again. The date strings sent to the
 * server are set only by initView and onClick, never by the picker callback.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.adapter.MonitorRecordAdapter;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MonitorRecordActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.start_time_tv)
    private TextView start_time_tv;
    @ViewInject(id = R.id.start_delete_iv, needClick = true)
    private ImageView start_delete_iv;
    @ViewInject(id = R.id.start_rl, needClick = true)
    private RelativeLayout start_rl;
    @ViewInject(id = R.id.end_time_tv, needClick = true)
    private TextView end_time_tv;
    @ViewInject(id = R.id.end_delete_iv, needClick = true)
    private ImageView end_delete_iv;
    @ViewInject(id = R.id.end_rl, needClick = true)
    private RelativeLayout end_rl;
    @ViewInject(id = R.id.query_cv, needClick = true)
    private CardView query_cv;
    @ViewInject(id = R.id.mine_cv, needClick = true)
    private CardView mine_cv;
    @ViewInject(id = R.id.name_edt)
    private EditText name_edt;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private MonitorRecordAdapter myAdapter;
    /**
     * Backing list shared with MonitorRecordAdapter. Type-0 items carry a record, a type-1 item
     * with a null payload is added on failure paths, and a type-2 item is added when a load-more
     * page comes back short.
     */
    private List<AnyItem> list = new ArrayList<>();

    private com.bigkoo.pickerview.view.TimePickerView timePickerView;
    /**
     * A value of 0 sends the next picked date to the start field and any other value sends it to
     * the end field; onClick sets it just before showing the picker.
     */
    private int timeRequest;
    private String enterpriseId = "";
    private String userId = "";

    /**
     * One-based page number sent with the next request. onRefresh resets it to 1, onLoadMore
     * advances it before calling getData, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * A response with exactly this many records is taken to mean that more pages may follow.
     */
    private int pageSize = 20;
    private String equipName = "";

    /**
     * Date bounds sent to the server: a date field's text plus " 00:00:00" or " 23:59:59", so the
     * whole end day is included. When the matching field has been cleared, an empty string is sent
     * instead.
     */
    String startTime = "";
    String endTime = "";


    /**
     * Only updates the visible text and shows the clear icon; startTime and endTime are not
     * touched here. A newly picked date therefore reaches the request only after the query button
     * copies it over.
     */
    private void onDatePicked(Date date, View view) {
        if (timeRequest == 0) {
            start_time_tv.setText(TimeFormat.getTimeYMD(date));
            start_delete_iv.setVisibility(View.VISIBLE);
        } else {
            end_time_tv.setText(TimeFormat.getTimeYMD(date));
            end_delete_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When isRefresh is true, the list is replaced with the first page and the refresh animation
     * ends; when false, records are appended and the load-more animation ends. The name filter and
     * enterprise id are reread on every call, and the end bound is passed before the start bound.
     */
    private void getData(final boolean isRefresh) {
        equipName = name_edt.getText().toString().trim();
        enterpriseId = LoginUtil.getUserInfo().enterpriseId + "";
        HttpUtil.getInstance()
                .getThreeSteelMonitorData(endTime, startTime, page, pageSize, enterpriseId, equipName)
                .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ThreeSteelMonitorRecord>() {
            @Override
            public void onError(Throwable e) {
                // A failed refresh empties the list. A failed load-more keeps what is shown and
                // undoes the page increment, so the next load-more asks for the same page again.
                if (isRefresh){
                    list.clear();
                    refreshLayout.finishRefresh();
                }else {
                    page = page - 1;
                    refreshLayout.finishLoadMore();
                }
                DebugUtil.toast("网络异常~");
                // Both branches then append one type-1 item so the adapter has a row to render for
                // the failure.
                list.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

            }

            @Override
            public void onSuccess(ThreeSteelMonitorRecord amountRecord) {
                // Success needs a non-null response with code 1. Any other code, or a null object,
                // takes the failure handling below: it shows the server message, turns off
                // load-more and appends a type-1 item without clearing the list.
                if (amountRecord != null && amountRecord.code == 1) {
                    if (amountRecord.object != null) {
                        List<ThreeSteelMonitorRecord.ObjectBean .ListBean> bean = amountRecord.getObject().getList();
                        if (isRefresh){
                            list.clear();
                            refreshLayout.finishRefresh();
                            if (bean != null && bean.size() > 0){
                                for (ThreeSteelMonitorRecord.ObjectBean .ListBean listBean : bean) {
                                    list.add(new AnyItem(0, listBean));
                                }
                            }
                            // Load-more stays on only after a full page. For example, 20 records
                            // on page 1 allow page 2 to be requested, while 13 records switch it
                            // off.
                            refreshLayout.setEnableLoadMore(bean != null && bean.size() == pageSize);
                        }else {
                            refreshLayout.finishLoadMore();
                            // A short or missing page is treated as the last one: its records are
                            // appended, then one type-2 item, and load-more is switched off. For
                            // example, pages of 20, 20 and 7 records give 47 rows plus that one
                            // extra item.
                            if (bean == null || bean.size() != pageSize) {
                                if (bean != null) {
                                    for (ThreeSteelMonitorRecord.ObjectBean .ListBean listBean : bean) {
                                        list.add(new AnyItem(0, listBean));
                                    }
                                }
                                list.add(new AnyItem(2, new Object()));
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                // A full page keeps load-more on so the next page can be fetched.
                                refreshLayout.setEnableLoadMore(true);
                                for (ThreeSteelMonitorRecord.ObjectBean .ListBean listBean : bean) {
                                    list.add(new AnyItem(0, listBean));
                                }
                            }
                        }

                        // One full notify covers both the cleared case and the appended case.
                        myAdapter.notifyDataSetChanged();
                    } else {
                        DebugUtil.toast(amountRecord.message);
                        refreshLayout.setEnableLoadMore(false);
                        list.add(new AnyItem(1, null));
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    DebugUtil.toast(amountRecord.message);
                    refreshLayout.setEnableLoadMore(false);
                    list.add(new AnyItem(1, null));
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    myAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initTimePicker();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_reward_ah;
    }

    /**
     * Builds one picker that shows year, month and day only, because the boolean array turns off
     * hour, minute and second. The lambda routes every confirmed date to onDatePicked.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1980 to 31 December
        // 2099.
        startDate.set(1980, 0, 1);
        endDate.set(2099, 11, 31);

        com.bigkoo.pickerview.builder.TimePickerBuilder timeListener = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> MonitorRecordActivity.this.onDatePicked(date, v));
        timeListener.setType(new boolean[]{true, true, true, false, false, false});
        timeListener.setCancelText("取消");//取消按钮文字
        timeListener.setSubmitText("确定");//确认按钮文字
        timeListener.setContentTextSize(18);//滚轮文字大小
        timeListener.setTitleSize(20);//标题文字大小
        timeListener.setTitleText("");//标题文字
        // With this false, tapping outside the picker does not dismiss it.
        timeListener.setOutSideCancelable(false);//是否循环滚动
        timeListener.isCyclic(false);
        timeListener.setTitleColor(Color.BLACK);//标题文字颜色
        timeListener.setSubmitColor(ContextCompat.getColor(this, R.color.cl_main_blue));//确定按钮文字颜色
        timeListener.setCancelColor(ContextCompat.getColor(this, R.color.cl_main_blue));//取消按钮文字颜色
        timeListener.setDate(selectedDate);
        timeListener.setRangDate(startDate, endDate);//起始终止年月日设定
        timeListener.setLabel("年", "月", "日", "时", "分", "秒");
        timeListener.isCenterLabel(false);//是否显示为对话框样式
        timeListener.isDialog(false);
        timePickerView = timeListener.build();// 时间选择器对象

    }

    /**
     * The default range is today to today, so the first automatic refresh lists only today's
     * records. The adapter must be attached before autoRefresh, since the refresh callback
     * notifies it.
     */
    @Override
    public void initView() {
        super.initView();
        setTitleStr("监测记录");
        mine_cv.setVisibility(View.GONE);
        name_edt.setHint("请输入设备名称");
        start_time_tv.setText(DateUtil.getStringDateShort());
        end_time_tv.setText(DateUtil.getStringDateShort());
        startTime = start_time_tv.getText().toString() + " 00:00:00";
        endTime = end_time_tv.getText().toString() + " 23:59:59";
        myAdapter = new MonitorRecordAdapter(this, list);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(myAdapter);
        // autoRefresh plays the refresh animation and fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getData(false);
    }

    /**
     * Load-more is re-enabled before the request because a previous short page may have turned it
     * off; the response then decides again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_rl:
                // The shared picker writes to whichever field timeRequest names when a date is
                // confirmed.
                timeRequest = 0;
                timePickerView.show();// 弹出时间选择器选择时间
                break;
            case R.id.start_delete_iv:
                // Clearing a date also empties the matching bound at once, so the next refresh or
                // load-more sends an empty value for it.
                start_time_tv.setText("");
                startTime = "";
                start_delete_iv.setVisibility(View.GONE);
                break;
            case R.id.end_rl:
                timeRequest = 1;
                timePickerView.show();// 弹出时间选择器选择时间
                break;
            case R.id.end_delete_iv:
                end_time_tv.setText("");
                endTime = "";
                end_delete_iv.setVisibility(View.GONE);
                break;

            case R.id.mine_cv:
                userId = LoginUtil.getUserInfo().id + "";
                refreshLayout.autoRefresh();
                break;
            case R.id.query_cv:
                userId = "";
                // Exactly one filled date field is rejected with a toast and no request is made.
                // When both are filled, they become full-day bounds and are checked for order; a
                // compare result of 1 is treated as end before start and stops the query.
                if (StringUtils.isNoneBlank(start_time_tv.getText().toString()) || StringUtils.isNoneBlank(end_time_tv.getText().toString())) {
                    if (StringUtils.isNoneBlank(start_time_tv.getText().toString()) && StringUtils.isNoneBlank(end_time_tv.getText().toString())) {
                        startTime = start_time_tv.getText().toString() + " 00:00:00";
                        endTime = end_time_tv.getText().toString() + " 23:59:59";
                        if (DateUtil.getTimeCompareSize(startTime, endTime) == 1){
                            DebugUtil.toast("结束时间不能小于开始时间");
                            return;
                        }
                    }else if (StringUtils.isNoneBlank(start_time_tv.getText().toString())){
                        DebugUtil.toast("请输入结束时间~");
                        return;
                    }else {
                        DebugUtil.toast("请输入开始时间~");
                        return;
                    }
                } else {
                    if (StringUtils.isNoneBlank(start_time_tv.getText().toString())) {
                        startTime = start_time_tv.getText().toString() + " 00:00;00";
                    }
                    if (StringUtils.isNoneBlank(end_time_tv.getText().toString())) {
                        endTime = end_time_tv.getText().toString() + " 23:59;59";
                    }
                }
                // Reached only after validation passes; the refresh restarts at page 1 with the
                // current bounds and name.
                refreshLayout.autoRefresh();
                break;
        }
    }
}

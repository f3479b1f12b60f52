/*
 * Lists one work type's job ticket applications, filtered by applicant name, process stage, date
 * range and, for type 8, a ticket number, and loads them one page at a time. getMap builds the
 * request from the filter views and the shared page, startTime, stopTime and mWorkType fields, and
 * getData sends it and then replaces or extends dataList before telling MyAdapter to redraw.
 * Pull-to-refresh, the search button, a date pick and a spinner change all lead back to
 * refreshData at page 1, while load-more moves to the next page. getData relies on loadingDialog
 * from init and myAdapter from initView being set before any refresh fires.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.SearchByZyApplywithPageRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the three clickable layouts are switched on in onClick; the spinner and the refresh layout
 * report through the listeners set in initData and initView.
 */
public class JobTicketSearchActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(
            id = R.id.cv_mb
    )
    private CardView cv_mb;
    @ViewInject(
            id = R.id.et_mb_number
    )
    private EditText et_mb_number;
    @ViewInject(
            id = R.id.et_name_search
    )
    private EditText et_name_search;
    @ViewInject(
            id = R.id.ll_header_layout
    )
    private LinearLayout ll_header_layout;
    @ViewInject(
            id = R.id.recycler_view
    )
    private RecyclerView recycler_view;
    @ViewInject(
            id = R.id.refreshLayout
    )
    private SmartRefreshLayout refreshLayout;
    @ViewInject(
            id = R.id.rl_end_time,
            needClick = true
    )
    private RelativeLayout rl_end_time;
    @ViewInject(
            id = R.id.rl_search,
            needClick = true
    )
    private RelativeLayout rl_search;
    @ViewInject(
            id = R.id.rl_start_time,
            needClick = true
    )
    private RelativeLayout rl_start_time;
    @ViewInject(
            id = R.id.spinner
    )
    private Spinner spinner;
    /**
     * Not injected: it is found by id in init, and toggleHeader reads it on every tap, so it must
     * be set before the first tap.
     */
    private TextView tv43;
    @ViewInject(
            id = R.id.tv_end_time
    )
    private TextView tv_end_time;
    @ViewInject(
            id = R.id.tv_start_time
    )
    private TextView tv_start_time;
    /**
     * Backs MyAdapter. It is null until the first result, and after the last page it ends with an
     * empty bean that is drawn as the footer.
     */
    private List<TZyApplyPageInfoRecord.ListBean> dataList;
    private LoadingDialog loadingDialog;
    /**
     * The spinner entry currently applied, kept so that a repeated selection does not search
     * again.
     */
    private String mProcess;
    private int mWorkType;
    private MyAdapter myAdapter;
    /**
     * The 1-based page sent as "page". refreshData resets it to 1 and loadMore raises it before
     * asking.
     */
    private int page = 1;
    /**
     * Both dates are kept as "year-month-day" text, and getMap adds the times of day.
     */
    private String startTime;
    private String stopTime;

    public JobTicketSearchActivity() {
        // Keeps only the date part of the current time, the text before the first space. Both
        // fields start as today, and initView then moves the start back to the first of the month.
        stopTime = DateUtil.getNowTime().split(" ")[0];
        startTime = stopTime;
    }

    private void autoFresh() {
        // Starts the refresh animation of the pull-to-refresh library, which calls the refresh
        // listener set in initView, so the search goes through refreshData and page 1.
        refreshLayout.autoRefresh(200, 100, 1.0F, false);
    }

    private void endRefresh(boolean fresh) {
        // Closes the indicator that matches the kind of request, refresh or load-more, so the
        // other one is not left running.
        if (fresh) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Being selected means the header is collapsed, and the text names what the next tap will do.
     */
    private void toggleHeader(int index, View contentView) {
        // A selected tv43 means the header is hidden, so this branch shows it again and clears the
        // selection.
        if (tv43.isSelected()) {
            tv43.setSelected(false);
            tv43.setText("收起");
            ll_header_layout.setVisibility(View.VISIBLE);
        } else {
            tv43.setSelected(true);
            tv43.setText("展开");
            ll_header_layout.setVisibility(View.GONE);
        }
    }

    /**
     * When refresh is true the result replaces dataList, otherwise it is appended. Both callbacks
     * dismiss the loading dialog and stop the indicator first. A failure switches load-more off,
     * and only refreshData switches it back on.
     */
    private void getData(final boolean refresh) {
        HttpUtil.getInstance().searchByZyApplywithPage(getMap()).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SearchByZyApplywithPageRecord>() {
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                endRefresh(refresh);
                DebugUtil.toast("网络异常~" + e.getMessage());
                refreshLayout.setEnableLoadMore(false);
            }

            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(SearchByZyApplywithPageRecord zyApplywithPageRecord) {
                loadingDialog.dismiss();
                endRefresh(refresh);
                KeyBoardUtil.dismissSoftKeyboard(JobTicketSearchActivity.this);
                // Anything but code 1 with a non-null object and list counts as failure. The
                // server message is shown and paging stops.
                if (zyApplywithPageRecord == null || zyApplywithPageRecord.code != 1 || zyApplywithPageRecord.object == null || zyApplywithPageRecord.object.list == null) {
                    DebugUtil.toast(zyApplywithPageRecord.message);
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                if (zyApplywithPageRecord.object.list.size() > 0) {
                    if (refresh) {
                        // The list from the response becomes dataList itself, so any later appends
                        // go into that same list.
                        dataList = zyApplywithPageRecord.object.list;
                    } else {
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        dataList.addAll(zyApplywithPageRecord.object.list);
                    }
                    // Last page reached: append an empty item that is shown as the footer
                    if (page >= zyApplywithPageRecord.object.pages) {
                        dataList.add(new TZyApplyPageInfoRecord.ListBean());
                        refreshLayout.setEnableLoadMore(false);
                    }
                    myAdapter.notifyDataSetChanged();
                } else {
                    // An empty page clears the list on a refresh. On load-more the rows already
                    // shown stay as they are. Either way paging stops and the user is told there
                    // is no data.
                    if (refresh) {
                        dataList = new ArrayList<>();
                        dataList.clear();
                    } else if (dataList != null) {
                        dataList.size();
                    }
                    myAdapter.notifyDataSetChanged();
                    DebugUtil.toast("没有数据~");
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });

    }

    /**
     * Empty name and process filters are left out of the map, but "numbers" is always sent, even
     * when its field is empty or hidden. The two dates are widened to whole days, so one chosen
     * date runs from 00:00:00 to 23:59:59. All numbers are sent as strings, with a fixed page size
     * of 10.
     */
    private Map<String, Object> getMap() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        String applyUserName = et_name_search.getText().toString().trim();
        if (!TextUtils.isEmpty(applyUserName)) {
            params.put("applyUserName", applyUserName);
        }
        String process = getProcess();
        if (!TextUtils.isEmpty(process)) {
            params.put("process", process);
        }
        params.put("startTime", startTime + " 00:00:00");
        params.put("endTime", stopTime + " 23:59:59");
        params.put("enterpriseId", "" + LoginUtil.getUserInfo().enterpriseId);
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("types", "" + mWorkType);
        params.put("numbers", et_mb_number.getText().toString());
        DebugUtil.gsonString(params);
        return params;
    }

    /**
     * Turns the spinner label in mProcess into the value sent as "process". An empty result leaves
     * the key out.
     */
    private String getProcess() {
        return WorkUtil.getProcessNew(mProcess);
    }

    private void refreshData(RefreshLayout refresh) {
        // Load-more must be switched on again here, because getData switches it off after the last
        // page, an empty page or an error.
        refresh.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void loadMore(RefreshLayout refresh) {
        // The page is raised before the request, so getMap sends the new page number.
        page++;
        getData(false);
    }

    /**
     * DatePicker months count from 0, so one is added. Both parts are padded to two digits, so
     * month index 2 and day 5 become "03" and "05". The new date is saved, shown, and a refresh is
     * started right away.
     */
    private void onDateSet(boolean isStartTime, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String month = (monthOfYear + 1) + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = dayOfMonth + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        String date = year + "-" + month + "-" + day;
        if (isStartTime) {
            startTime = date;
            tv_start_time.setText(date);
        } else {
            stopTime = date;
            tv_end_time.setText(date);
        }
        loadingDialog.show();
        autoFresh();
    }

    @SuppressLint("SetTextI18n")
    private void setTime(boolean isStartTime) {
        String[] split;
        if (isStartTime) {
            split = tv_start_time.getText().toString().split("-");
        } else {
            split = tv_end_time.getText().toString().split("-");
        }
        showCalendarDialog(split, false, (datePicker, year, month, day) -> onDateSet(isStartTime, datePicker, year, month, day));
    }

    @Override
    public void init() {
        // The "types" extra must hold an integer string. Only type 8 shows the number card whose
        // field getMap sends as "numbers".
        mWorkType = Integer.parseInt(getIntent().getStringExtra("types"));
        if (mWorkType == 8) {
            cv_mb.setVisibility(View.VISIBLE);
        } else {
            cv_mb.setVisibility(View.GONE);
        }
        String s = "";
        // Types 1 to 8 each get their own title, and any other value gets the default title.
        switch (mWorkType) {
            case 1:
                s = "动火作业";
                break;
            case 2:
                s = "受限空间";
                break;
            case 3:
                s = "高处作业";
                break;
            case 4:
                s = "吊装作业";
                break;
            case 5:
                s = "断路作业";
                break;
            case 6:
                s = "动土作业";
                break;
            case 7:
                s = "临时用电";
                break;
            case 8:
                s = "盲板抽堵";
                break;
            default:
                s = "大型活动";
                break;
        }
        setTitleStr(s);
        // Created here because getData dismisses it and onDateSet and onClick show it.
        loadingDialog = new LoadingDialog(this, -1, null);
        // The base class adds the given layout as the right-hand title button, and its clicks go
        // to toggleHeader.
        setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT, Collections.singletonList(R.layout.contraction_expansion_layout), (index, view) -> toggleHeader(index, view));
        tv43 = (TextView) this.findViewById(R.id.tv43);
    }

    @Override
    public void initData() {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter();
        // The drop-down is pushed further down on tablets: 60 dp there and 40 dp elsewhere.
        spinner.setDropDownVerticalOffset(UIUtil.dip2px(AppUtil.isTabletDevice(this) ? 60.0 : 40.0));
        spinner.setAdapter(spinnerAdapter);
        // Set before the listener is attached, so the first selection of position 0 matches it and
        // does not start a second search after the autoFresh below.
        mProcess = WorkUtil.FIRE_WORK_PROCESS_New.get(0);
        autoFresh();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String process = WorkUtil.FIRE_WORK_PROCESS_New.get(position);
                // Searches again only when the chosen entry differs from the one already applied.
                if (!mProcess.equals(process)) {
                    mProcess = process;
                    autoFresh();
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initView() {
        // The adapter and both listeners are set here, and getData and autoFresh need them.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(this);
        recycler_view.setAdapter(myAdapter);
        refreshLayout.setOnRefreshListener(refresh -> refreshData(refresh));
        refreshLayout.setOnLoadMoreListener(refresh -> loadMore(refresh));
        // Start date defaults to the first day of the current month
        // Relies on startTime still being the "year-month-day" string set in the constructor. The
        // first two "-" parts are reused.
        String year = startTime.split("-")[0];
        String month = startTime.split("-")[1];
        startTime = year + "-" + month + "-01";
        // Fills both labels, because setTime reads its starting date back from this text.
        tv_start_time.setText(startTime);
        tv_end_time.setText(stopTime);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_end_time:
                setTime(false);
                return;
            case R.id.rl_search:
                // Searches with the loading dialog but without the pull animation, by calling
                // refreshData directly with the refresh layout.
                loadingDialog.show();
                refreshData(refreshLayout);
                return;
            case R.id.rl_start_time:
                setTime(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        // Read by the base activity to choose the theme and the layout that the injected views
        // come from.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.fire_work_search_activity;
    }

    /**
     * Holds the end-of-list row. onBindViewHolder binds only ItemViewHolder, so this row gets no
     * data.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Each field is filled by ViewInjectUtil from the inflated fire_work_item row, using the id in
     * its annotation.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(
                id = R.id.fl_root
        )
        LinearLayout fl_root;
        @ViewInject(
                id = R.id.iv_arrow
        )
        ImageView iv_arrow;
        @ViewInject(
                id = R.id.ll_bottom
        )
        LinearLayout ll_bottom;
        @ViewInject(
                id = R.id.tv_content
        )
        TextView tv_content;
        @ViewInject(
                id = R.id.tv_end_time
        )
        TextView tv_end_time;
        @ViewInject(
                id = R.id.tv_name
        )
        TextView tv_name;
        @ViewInject(
                id = R.id.tv_num
        )
        TextView tv_num;
        @ViewInject(
                id = R.id.tv_start_time
        )
        TextView tv_start_time;
        @ViewInject(
                id = R.id.tv_state1
        )
        TextView tv_state1;
        @ViewInject(
                id = R.id.tv_state2
        )
        TextView tv_state2;
        @ViewInject(
                id = R.id.tv_time1
        )
        TextView tv_time1;
        @ViewInject(
                id = R.id.tv_time2
        )
        TextView tv_time2;
        @ViewInject(
                id = R.id.tv_time3
        )
        TextView tv_time3;
        @ViewInject(
                id = R.id.view_holder
        )
        View view_holder;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Reads the outer dataList and mWorkType directly, so it shows whatever getData last stored.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Opens the check and approve screen for the tapped row, through startActivity below.
         */
        private void onItemClick(TZyApplyPageInfoRecord.ListBean bean, View view) {
            startActivity(bean);
        }

        /**
         * Opens JobTicketSpeedActivity with the ticket id and the current work type. It is
         * reachable only from tv_state2, which is hidden when process is 0.
         */
        private void openSpeed(TZyApplyPageInfoRecord.ListBean bean, View view) {
            JobTicketSpeedActivity.start(mContext, bean.id, mWorkType);
        }

        private void startActivity(TZyApplyPageInfoRecord.ListBean bean) {
            // Activity type 1 is fixed here. The ticket id, its process and the screen's work type
            // come from the row and the activity.
            JobTicketEntryCheckBean jobTicketEntryCheckBean = new JobTicketEntryCheckBean();
            jobTicketEntryCheckBean.setWorkId(bean.id);
            jobTicketEntryCheckBean.setProcess(bean.process);
            jobTicketEntryCheckBean.setActivityType(1);
            jobTicketEntryCheckBean.setJobTicketType(mWorkType);
            JobTicketCheckApproveActivity.start(mContext, jobTicketEntryCheckBean);
        }

        public int getItemCount() {
            // Null before the first result, which counts as no rows.
            if (dataList != null) {
                return dataList.size();
            }
            return 0;
        }

        // Items without a number are the footer placeholder
        public int getItemViewType(int position) {
            // Returns 1 for the footer bean added by getData, and onCreateViewHolder gives that
            // type the footer layout.
            String num = dataList.get(position).num;
            if (TextUtils.isEmpty(num)) {
                return 1;
            }
            return 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
                TZyApplyPageInfoRecord.ListBean bean = dataList.get(position);
                if (bean == null) {
                    return;
                }
                // Only the first row shows view_holder.
                itemHolder.view_holder.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
                // Listeners are set again on every bind, because recycled holders still hold the
                // previous row's bean.
                itemHolder.fl_root.setOnClickListener(view -> onItemClick(bean, view));
                itemHolder.iv_arrow.setVisibility(View.VISIBLE);
                // Here any type outside 1 to 7 shows the type 8 label, while init gives such a
                // type its own default title.
                switch (mWorkType) {
                    case 1:
                        itemHolder.tv_name.setText("动火作业");
                        break;
                    case 2:
                        itemHolder.tv_name.setText("受限空间");
                        break;
                    case 3:
                        itemHolder.tv_name.setText("高处作业");
                        break;
                    case 4:
                        itemHolder.tv_name.setText("吊装作业");
                        break;
                    case 5:
                        itemHolder.tv_name.setText("断路作业");
                        break;
                    case 6:
                        itemHolder.tv_name.setText("动土作业");
                        break;
                    case 7:
                        itemHolder.tv_name.setText("临时用电");
                        break;
                    case 8:
                    default:
                        itemHolder.tv_name.setText("盲板抽堵");
                        break;
                }
                itemHolder.tv_num.setText("作业编号：" + bean.num);
                itemHolder.tv_start_time.setText("开始时间：" + StringUtil.empty(bean.startTime));
                itemHolder.tv_end_time.setText("结束时间：" + StringUtil.empty(bean.endTime));
                // Type 5 and type 4 each get their own label, and every other type uses the
                // general one.
                String contentLabel = mWorkType == 5 ? "断路原因：" : mWorkType == 4 ? "吊物内容：" : "作业内容：";
                itemHolder.tv_content.setText(contentLabel + bean.content);
                itemHolder.tv_time1.setVisibility(View.VISIBLE);
                itemHolder.tv_time2.setVisibility(View.VISIBLE);
                itemHolder.tv_time3.setVisibility(View.VISIBLE);
                itemHolder.tv_time1.setText("实际开始：" + (TextUtils.isEmpty(bean.startTimeFact) ? "" : bean.startTimeFact));
                itemHolder.tv_time2.setText("实际结束：" + (TextUtils.isEmpty(bean.endTimeFact) ? "" : bean.endTimeFact));
                // A timeState of "1" adds the overdue suffix in red, and any other value the
                // not-overdue suffix in green.
                if (!TextUtils.isEmpty(bean.estimateEndTime)) {
                    SpannableString spannableString = new SpannableString("预计结束：" + bean.estimateEndTime + (TextUtils.equals("1", bean.timeState) ? " (超时)" : " (未超时)"));
                    ForegroundColorSpan foregroundColorSpan = TextUtils.equals("1", bean.timeState) ? new ForegroundColorSpan(getResources().getColor(R.color.cl_red)) : new ForegroundColorSpan(getResources().getColor(R.color.cl_green));
                    // Colour only the timeout suffix after the label and the time
                    spannableString.setSpan(foregroundColorSpan, 5 + bean.estimateEndTime.length(), spannableString.length(), 33);
                    itemHolder.tv_time3.setText(spannableString);
                } else {
                    itemHolder.tv_time3.setText("预计结束：");
                }
                itemHolder.ll_bottom.setVisibility(View.VISIBLE);
                // Process 0 hides the progress link. Any other process shows it and points it at
                // openSpeed.
                if (bean.process == 0) {
                    itemHolder.tv_state2.setVisibility(View.GONE);
                } else {
                    itemHolder.tv_state2.setVisibility(View.VISIBLE);
                    itemHolder.tv_state2.setOnClickListener(view -> openSpeed(bean, view));
                }
                // Maps the process code to a label and a badge colour. Codes 1 and 5, and any code
                // not listed, fall to the red default.
                switch (bean.process) {
                    case -3:
                        itemHolder.tv_state1.setText("升级中");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -2:
                        itemHolder.tv_state1.setText("回收中");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -1:
                        itemHolder.tv_state1.setText("中断中");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 0:
                        itemHolder.tv_state1.setText("待提交");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    default:
                        itemHolder.tv_state1.setText("未知状态");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_red);
                        break;
                    case 2:
                        itemHolder.tv_state1.setText("待初审");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 3:
                        itemHolder.tv_state1.setText("待审批");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 4:
                        itemHolder.tv_state1.setText("待现场教育");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 6:
                        itemHolder.tv_state1.setText("待结束");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 7:
                        itemHolder.tv_state1.setText("待验收");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 8:
                        itemHolder.tv_state1.setText("已验收");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                        break;
                    case 9:
                        itemHolder.tv_state1.setText("已取消");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 10:
                        itemHolder.tv_state1.setText("待验票");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 11:
                        itemHolder.tv_state1.setText("待交底");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 12:
                        itemHolder.tv_state1.setText("待审核");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 13:
                        itemHolder.tv_state1.setText("待检查");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 14:
                        itemHolder.tv_state1.setText("待分析");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 15:
                        itemHolder.tv_state1.setText("待监护");
                        itemHolder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                }
            }
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates the ticket row, and any other type gets the footer layout.
            if (viewType == 0) {
                return new JobTicketSearchActivity.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_work_item, parent, false));
            }
            return new JobTicketSearchActivity.FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
        }
    }

    /**
     * Kept in the row's tag, so a reused row skips the lookup by id.
     */
    static class SpinnerViewHolder {
        @ViewInject(
                id = R.id.tv_name
        )
        TextView tv_name;

        SpinnerViewHolder(View view) {
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    class SpinnerAdapter extends BaseAdapter {
        /**
         * The same list the spinner listener indexes by position, so a selected position always
         * matches the entry shown.
         */
        List<String> stringList = WorkUtil.FIRE_WORK_PROCESS_New;

        public int getCount() {
            return stringList != null ? stringList.size() : 0;
        }

        public String getItem(int position) {
            return stringList.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SetTextI18n")
        public View getView(int position, View convertView, ViewGroup parent) {
            SpinnerViewHolder spinnerViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.spinner_item, parent, false);
                spinnerViewHolder = new SpinnerViewHolder(convertView);
                convertView.setTag(spinnerViewHolder);
            } else {
                spinnerViewHolder = (SpinnerViewHolder) convertView.getTag();
            }

            String name = getItem(position);
            spinnerViewHolder.tv_name.setText(name);

            return convertView;
        }
    }
}

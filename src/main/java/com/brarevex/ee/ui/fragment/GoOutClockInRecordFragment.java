/*
 * Shows the user's go-out clock-in records as a paged list with pull-to-refresh, load-more and
 * optional start and end date filters. init wires the refresh layout, attaches an adapter over
 * mItems and schedules an automatic refresh. Refreshes and date picks go through refreshData,
 * which resets to page 1, while load-more calls getData for the current page.
 * GoOutClockInRecordPresenter replies through the success or error callback; each first asks
 * mReloadGuard whether to drop the reply, then ends the refresh or load-more animation and updates
 * mItems. mItems mixes records, a no-data placeholder and an end footer, which Adapter maps to
 * holders.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGoOutClockInRecordView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.presenter.GoOutClockInRecordPresenter;
import com.brarevex.ee.ui.activity.clock.MineClockInRecordDetailActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.ListReloadGuard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GoOutClockInRecordFragment extends BaseFragment implements IGoOutClockInRecordView, View.OnClickListener {
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    private GoOutClockInRecordPresenter mPresenter;
    private Context mContext;
    private LoginRecord.object mUserInfo;
    private String mStartTimeNyr;
    private String mEndTimeNyr;
    /** 是否选择了开始时间 */
    private boolean mHasChooseStartTime;
    /** 是否选择了结束时间 */
    private boolean mHasChooseEndTime;
    /**
     * Consulted before each refresh, told of each request in getData and asked about each reply.
     * It is final, so one guard sees every request this fragment makes.
     */
    private final ListReloadGuard mReloadGuard = new ListReloadGuard();

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new GoOutClockInRecordPresenter(this);
        }
    }

    public static GoOutClockInRecordFragment getInstance() {
        GoOutClockInRecordFragment fragment = new GoOutClockInRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Next page to request, starting at 1. refreshData resets it, and only a successful reply
     * advances it, so after an error the next load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Page size sent to the presenter; a reply with exactly this many rows is taken to mean more
     * may follow.
     */
    private final int mPageSize = 20;
    /**
     * Rows shown by Adapter, each an AnyItem whose type is 0 for a record, 1 for the no-data
     * placeholder and 2 for the footer. It is created in init before the adapter is attached.
     */
    private List<AnyItem> mItems;
    private Adapter mAdapter;

    @Override
    public void init() {
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // The refresh is scheduled with a 200 delay and initTime runs afterwards. This order does
        // not change the first request, because unchosen dates are sent as empty strings anyway.
        mRefreshLayout.autoRefresh(200, 100, 1.f, false);
        initTime();
    }

    /**
     * Seeds both bounds with today's zero-padded yyyy-MM-dd; Calendar.MONTH is zero-based, so the
     * plus one turns month index 2 into "03".
     */
    private void initTime () {
        Calendar currentDateTime = Calendar.getInstance();
        int year = currentDateTime.get(Calendar.YEAR);  //年
        int month = currentDateTime.get(Calendar.MONTH) + 1;  //月
        String monthStr = month < 10 ? "0"+month:""+month;
        int day = currentDateTime.get(Calendar.DAY_OF_MONTH); //日
        String dayStr = day < 10 ? "0"+day:""+day;
        String timeStr = year + "-" + monthStr + "-" + dayStr;
        mStartTimeNyr = timeStr;
        mEndTimeNyr = timeStr;
    }

    @Override
    public void onClick(View view) {
        // Index 1 edits the start bound and 2 the end bound.
        switch (view.getId()) {
            case R.id.tv_start_time:
                choseTimeNyr(mStartTimeNyr, 1);
                break;
            case R.id.tv_end_time:
                choseTimeNyr(mEndTimeNyr, 2);
                break;
        }
    }

    /**
     * Pull-to-refresh restarts from page 1 through refreshData.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout){
        refreshData();
    }

    /**
     * Load-more requests mPage, which the previous successful reply has already advanced.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout){
        getData();
    }

    /**
     * Opens the picker on the stored yyyy-MM-dd, split into year, month and day.
     */
    private void choseTimeNyr(String data, int index) {
        String dateStr = data;// 默认时间
        final String[] dateA = dateStr.split("-");
                showCalendarDialogNoLimit(dateA, (view, year, month, dayOfMonth) -> {
                    onDatePicked(index, view, year, month, dayOfMonth);
                });
    }

    /**
     * Pads and stores the pick as yyyy-MM-dd, like initTime. Unlike the approval list, each pick
     * reloads from page 1 at once. Index values other than 1 or 2 do nothing.
     */
    private void onDatePicked(int index, DatePicker view, int year, int month, int dayOfMonth) {
        String monthStr = String.valueOf(month + 1);
        String dayStr = String.valueOf(dayOfMonth);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        String time = year + "-" + monthStr + "-" + dayStr;
        if (index == 1) {
            mStartTimeNyr = time;
            tv_start_time.setText(mStartTimeNyr);
            mHasChooseStartTime = true;
            refreshData();
        } else if (index == 2) {
            mEndTimeNyr = time;
            tv_end_time.setText(mEndTimeNyr);
            mHasChooseEndTime = true;
            refreshData();
        }
    }

    /**
     * When the guard refuses a reload, this returns without touching mPage or sending a request;
     * otherwise it restarts at page 1.
     */
    private void refreshData() {
        if (!mReloadGuard.mayReload()) {
            return;
        }
        mPage = 1;
        getData();
    }

    /**
     * Marks the request with the guard before calling the presenter, so the reply callbacks can
     * check it. Dates not chosen in the picker are sent as empty strings.
     */
    private void getData() {
        String startTime = mHasChooseStartTime ? mStartTimeNyr : "";
        String endTime = mHasChooseEndTime ? mEndTimeNyr : "";
        mReloadGuard.requested();
        mPresenter.getGoOutClockInRecordList(startTime, endTime, mUserInfo.id, mPage, mPageSize);
    }

    /**
     * 选择时间，但是不限制日期
     * @param date yyyy-MM-dd 拆分后的年、月、日
     */
    private void showCalendarDialogNoLimit(String[] date, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog datePickerDialog = null;
            // Precondition: date holds three numeric parts, or parseInt throws. The month is
            // reduced by one because DatePickerDialog counts months from 0.
            datePickerDialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setCalendarViewShown(false);
        datePickerDialog.show();
    }

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.fragment_clock_in_record;
    }

    @Override
    public void onGetGoOutClockInRecordListError(String error) {
        // A reply the guard reports as stale is dropped before it touches mItems, mPage or the
        // refresh animation. The guard is given the layout, whether this was a page-1 load, and
        // refreshData.
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        // A failed first page keeps any rows already shown and adds the no-data placeholder only
        // when there are none. A failed later page just stops the load-more animation. mPage is
        // not advanced.
        if (mPage == 1) {
            if (mItems.size() == 0) {
                mItems.add(new AnyItem(1, new Object()));
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast(error);
    }

    @Override
    public void onGetGoOutClockInRecordListSuccess(final GoOutClockInRecordResponse.ObjectBean objectBean) {
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        final List<GoOutClockInRecordResponse.ObjectBean.ListBean> list = objectBean.getList();
        // Load-more stays on only after a full page: 20 rows enable it, while 7 rows or a null
        // list turn it off.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
        // Page 1 replaces the rows; later pages append to them.
        if (mPage == 1) {
            mItems.clear();
        }
        // Trace: page 1 returns 20 records, giving 20 rows and mPage 2. Page 2 returns 7, giving
        // 27 records plus a footer and mPage 3. An empty later page adds a footer after the
        // existing rows.
        if (CollectionUtil.notEmpty(list)) {
            for (GoOutClockInRecordResponse.ObjectBean.ListBean item : list) {
                mItems.add(new AnyItem(0, item));
            }
            if (list.size() < mPageSize) {
                mItems.add(new AnyItem(2, new Object()));
            }
        } else {
            if (mItems.size() > 0) {
                mItems.add(new AnyItem(2, new Object()));
            }
        }
        // Page 1 with no records leaves mItems empty after the clear and adds no footer, so only
        // the placeholder is shown.
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advanced after every accepted success, empty pages included.
        mPage ++;
    }

    /**
     * Maps mItems to views by AnyItem.type and binds data only to record rows.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // 0: 数据项, 1: 无数据, 其他: 底部
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(context).inflate(R.layout.item_go_out_clock_in_record, parent, false);
                    return new Item(view);
                case 1:
                    View noDataView = LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false);
                    return new NoData(noDataView);
            }
            View footerView = LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false);
            return new Footer(footerView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof Item) {
                Item item = (Item) holder;
                // The cast relies on type 0 rows holding a ListBean, as the success callback adds
                // them. A null object leaves the holder's views as they were.
                final GoOutClockInRecordResponse.ObjectBean.ListBean data = (GoOutClockInRecordResponse.ObjectBean.ListBean) mItems.get(position).object;
                if (data != null) {
                    item.tvTitle.setText(data.getUserName() + "-" + data.getOrgName());
                    item.tvStartTime.setText(data.getStartTime());
                    item.tvEndTime.setText(data.getEndTime());
                    item.tvReason.setText(data.getReason());
                    // kqState 0 shows "未打卡" in orange, and any other value shows "已打卡" in blue.
                    if (data.getKqState() == 0) {
                        item.tvState.setText("未打卡");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
                    } else {
                        item.tvState.setText("已打卡");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                    }

                    item.tvTag.setVisibility(View.VISIBLE);
                    // approveState 0 gives the yellow "待审批" tag, 1 the green approved tag and -1
                    // the red rejected tag; other values set neither the text nor the background.
                    switch (data.getApproveState()) {
                        case 0:
                            item.tvTag.setText("待审批");
                            BackgroundUtil.setViewBackground(item.tvTag, R.drawable.bg_drawable_yellow);
                            break;
                        case 1:
                            item.tvTag.setText("审批通过");
                            BackgroundUtil.setViewBackground(item.tvTag, R.drawable.shape_rec_solid_green_radius_dp4);
                            break;
                        case -1:
                            item.tvTag.setText("审批不通过");
                            BackgroundUtil.setViewBackground(item.tvTag, R.drawable.shape_rec_solid_red_radius_dp4);
                            break;
                    }

                    // A new listener is set on each bind, so a recycled card opens the record
                    // currently bound to it.
                    item.cvContainer.setOnClickListener(v -> openDetail(data, v));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while mItems is still null, before init creates it.
            return mItems != null ? mItems.size() : 0;
        }

        /**
         * Opens the detail screen by record id only.
         */
        private void openDetail(final GoOutClockInRecordResponse.ObjectBean.ListBean mission, View v) {
            MineClockInRecordDetailActivity.start(mContext, mission.getId());
        }

    }

    /**
     * Holder for record rows, created for view type 0.
     */
    class Item extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.cv_container)
        CardView cvContainer;
        @ViewInject(id = R.id.tv_title)
        TextView tvTitle;
        @ViewInject(id = R.id.tv_start_time)
        TextView tvStartTime;
        @ViewInject(id = R.id.tv_end_time)
        TextView tvEndTime;
        @ViewInject(id = R.id.tv_reason)
        TextView tvReason;
        @ViewInject(id = R.id.tv_state)
        TextView tvState;
        @ViewInject(id = R.id.tv_tag)
        TextView tvTag;

        Item(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Placeholder row for an empty list; onBindViewHolder binds nothing to it.
     */
    class NoData extends RecyclerView.ViewHolder {
        NoData(View itemView) {
            super(itemView);
        }
    }

    /**
     * End-of-list row; it carries no data.
     */
    class Footer extends RecyclerView.ViewHolder {
        Footer(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a paged list of the signed-in user's clock-in records, filtered by an optional start and
 * end date, and lets the user apply for a supplementary card on a missed, already-ended period.
 * Pull-to-refresh, date picks and a successful application all go through refreshData, which
 * resets the page and calls getData; load-more calls getData directly. The presenter answers
 * through the success and error callbacks, which fill mItems with tagged rows (0 record, 1 no
 * data, 2 footer) for the inner Adapter. mPage, mItems and mReloadGuard are shared by the request
 * and callback paths, so each request is registered with the guard before it is sent and each
 * response is checked against it first.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IClockInRecordView;
import com.brarevex.ee.iview.ISupplementCardApplyView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;
import com.brarevex.ee.modle.bean.response.GoOutApproveUserResponse;
import com.brarevex.ee.presenter.ClockInRecordPresenter;
import com.brarevex.ee.presenter.SupplementCardApplyPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.dialog.SupplementCardApplyDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.brarevex.ee.utils.ListReloadGuard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockInRecordFragment extends BaseFragment implements IClockInRecordView, View.OnClickListener, ISupplementCardApplyView {
    @ViewInject(id=R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;

    @ViewInject(id=R.id.recycler_view)
    private RecyclerView mRecyclerView;

    /**
     * Taps on this view and on tv_end_time are handled in onClick by view id.
     */
    @ViewInject(id=R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    @ViewInject(id=R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    /**
     * One-based number of the next page to request; refreshData resets it to 1 and only a
     * successful response advances it, so a failed load-more repeats the same page.
     */
    private int mPage = 1;
    /**
     * getData registers every request with this guard. refreshData asks it whether a reload may
     * start, and both list callbacks ask it whether the response is stale and should be dropped.
     */
    private final ListReloadGuard mReloadGuard = new ListReloadGuard();

    private final int mPageSize = 20;

    private Adapter mAdapter;

    /**
     * Rows for the adapter, each tagged with a view type: 0 wraps a record bean, 1 a no-data
     * placeholder, 2 a footer.
     */
    private List<AnyItem> mItems;

    private Context mContext;

    private ClockInRecordPresenter mPresenter;

    private SupplementCardApplyPresenter mSupplementCardApplyPresenter;

    private LoginRecord.object mUserInfo;

    /**
     * Both dates start as today in the form yyyy-MM-dd. They are sent to the server only after the
     * matching flag below is set by a pick.
     */
    private String mStartTimeNyr;//起始日期
    private String mEndTimeNyr;//截至日期
    private boolean mHasChooseStartTime;
    private boolean mHasChooseEndTime;

    /**
     * Stays unset until the approver lookup started in init succeeds; it is passed to the
     * application dialog.
     */
    private String mApproveUserName;//审批人名称

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * An unpicked bound is sent as an empty string. So the first load passes no dates, even though
     * initTime has already filled both fields.
     */
    private void getData() {
        String startTime = "";
        String endTime = "";
        if (mHasChooseStartTime){
            startTime = mStartTimeNyr;
        }
        if (mHasChooseEndTime){
            endTime = mEndTimeNyr;
        }
        mReloadGuard.requested();
        mPresenter.getClockInRecordList(mUserInfo.enterpriseId, startTime, endTime, mUserInfo.id, mPage, mPageSize);
    }

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static ClockInRecordFragment getInstance() {
        ClockInRecordFragment fragment = new ClockInRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_clock_in_record;
    }

    @Override
    protected void bindMvp() {
        // Both presenters are created only once, and init relies on them already being set.
        if (mPresenter == null){
            mPresenter = new ClockInRecordPresenter(this);
        }
        if (mSupplementCardApplyPresenter == null){
            mSupplementCardApplyPresenter = new SupplementCardApplyPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
        mRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts a refresh on the layout, which calls onRefreshRequested and so issues the first
        // page request.
        mRefreshLayout.autoRefresh(200, 100, 1.0F, false);

        initTime();
        // Fetches the approver name ahead of time so it is ready when the application dialog
        // opens.
        mSupplementCardApplyPresenter.getGoOutApproveUserInfo(mUserInfo.enterpriseId, mUserInfo.id);
    }

    private void initTime() {
        Calendar c_calendar = Calendar.getInstance();
        int year = c_calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added. Month index 2 becomes 3 and is padded
        // to "03", and a day of 5 becomes "05".
        int month = c_calendar.get(Calendar.MONTH) + 1;
        String m = month < 10 ? "0" + month : ("" + month);
        int day = c_calendar.get(Calendar.DAY_OF_MONTH);//获取日
        String d = day < 10 ? "0" + day : ("" + day);
        mStartTimeNyr = year + "-" + m + "-" + d;
        mEndTimeNyr = year + "-" + m + "-" + d;
    }


    @Override
    public void onClick(View view) {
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
     * 选择年月日
     * @param chooseDate 已经选择的日期
     * @param timeType //1:起始日期  2：截至日期
     */
    private void choseTimeNyr(String chooseDate, final int timeType){
        // Relies on the yyyy-MM-dd form written by initTime and onDatePicked, giving year, month
        // and day strings.
        String[] birthdays = chooseDate.split("-");
        showCalendarDialogNoLimit(birthdays, (datePicker, year, month, dayOfMonth) -> {
                onDatePicked(timeType, datePicker, year, month, dayOfMonth);
        });
    }


    /**
     * 选择日期对话框
     */
    private void showCalendarDialogNoLimit(String[] Birthday, DatePickerDialog.OnDateSetListener onDateSetListener) {
        int year = Integer.parseInt(Birthday[0]);
        // DatePickerDialog takes a zero-based month, so "03" becomes 2; onDatePicked adds the one
        // back.
        int month = Integer.parseInt(Birthday[1]) - 1;
        int day = Integer.parseInt(Birthday[2]);
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.date_dialog_style, onDateSetListener, year,
                month, day);
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    /**
     * 选择日期后
     */
    private void onDatePicked(int timeType, DatePicker view, int year, int month, int dayOfMonth) {
        // Turns the zero-based month and the day back into two-digit strings. Month 8 becomes "09"
        // and day 12 stays "12".
        String m = String.valueOf(month+1);
        m = m.length() == 1 ? "0" + m : m;
        String d = String.valueOf(dayOfMonth);
        d = d.length() == 1 ? "0" + d : d;
        String yearMonthDay = year + "-" + m + "-" + d;
        // Each pick updates only its own bound, marks it as chosen so getData sends it, and
        // reloads from page one.
        if (timeType == 1){
            mStartTimeNyr = yearMonthDay;
            tv_start_time.setText(mStartTimeNyr);
            mHasChooseStartTime = true;
            refreshData();
        } else if (timeType == 2) {
            mEndTimeNyr = yearMonthDay;
            tv_end_time.setText(mEndTimeNyr);
            mHasChooseEndTime = true;
            refreshData();
        }
    }

    private void refreshData(){
        // When the guard refuses, no reload starts here; the error and success callbacks hand
        // refreshData to the guard.
        if (!mReloadGuard.mayReload()) {
            return;
        }
        mPage = 1;
        getData();
    }

    @Override
    public void onGetClockInRecordListError(String errorMsg) {
        // A response the guard reports as stale is ignored; the guard also gets the layout,
        // whether this was page one, and refreshData.
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        // A first-page error keeps any rows already shown and adds the no-data row only when the
        // list is empty; a later-page error just ends the load-more spinner.
        if (mPage == 1){
            if (mItems.size() == 0){
                mItems.add(new AnyItem(1, new Object()));
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(200);
        } else{
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetClockInRecordListSuccess(ClockInRecordResponse.ObjectBean object) {
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<ClockInRecordResponse.ObjectBean.ListBean> list = object.getList();
        // Load-more stays enabled only when a full page arrives. With a page size of 20, a reply
        // of 20 records allows another page, while 13 records turns it off.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
        // Only page one replaces the list; later pages append to it.
        if(mPage == 1) mItems.clear();
        if (CollectionUtil.notEmpty(list)){
            for (ClockInRecordResponse.ObjectBean.ListBean bean : list){
                mItems.add(new AnyItem(0, bean));
            }
            // A short page is the last one, so the footer row closes the list.
            if (list.size() < mPageSize){
                mItems.add(new AnyItem(2, new Object()));
            }
        } else {
            // An empty later page adds the footer after the existing rows. An empty first page
            // leaves the list empty, and the check below turns it into the no-data row.
            if (mItems.size() > 0){
                mItems.add(new AnyItem(2, new Object()));
            }
        }
        if (mItems.size() == 0){
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advanced only here, so the next load-more asks for the following page.
        mPage++;
    }

    @Override
    public void onSubmitApproveSuccess() {
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功！");
        // Reloads so the record just applied for shows its new state.
        refreshData();
    }

    @Override
    public void onGetGoOutApproveUserInfoSuccess(GoOutApproveUserResponse.ObjectBean object) {
        mApproveUserName = object.getApproveUserName();
    }

    @Override
    public void onGetGoOutApproveUserInfoError(String errorMsg) {

    }

    @Override
    public void onSubmitApproveError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // Null-checked because the adapter can be asked for its count before mItems exists.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // View type 0 gets a record row and 1 the no-data view; every other type, in practice
            // 2, gets the footer.
            switch (viewType) {
                case 0:
                    return new Item(LayoutInflater.from(context).inflate(R.layout.item_clock_in_record_list, parent, false));
                case 1:
                    return new NoData(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false));
                default:
                    return new Footer(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only record rows carry data; the no-data and footer rows show fixed layouts.
            if (holder instanceof Item) {
                Item item = (Item) holder;
                ClockInRecordResponse.ObjectBean.ListBean bean = (ClockInRecordResponse.ObjectBean.ListBean) mItems.get(position).object;
                if (bean == null) return;
                String userName = bean.getUserName() + "-" + bean.getOrgName();
                item.tvTitle.setText(userName);
                String kqDate = bean.getKqDate();
                item.tvDate.setText(kqDate);
                String startTime = bean.getStartTime();
                String endTime = bean.getEndTime();
                String timeArea = startTime + "-" + endTime;
                item.tvTimeArea.setText(timeArea);
                // Holders are recycled, so the apply badge, time row and picture click handler are
                // reset on every bind and set again only in the cases that need them.
                item.tv_state_bk.setVisibility(View.GONE);//默认不显示补卡至按钮

                String applyReason = bean.getApplyCardReson();
                if (TextUtils.isEmpty(applyReason)){
                    item.ll_reason.setVisibility(View.GONE);
                } else {
                    item.ll_reason.setVisibility(View.VISIBLE);
                    item.tv_reason.setText(applyReason);
                }
                String approveReason = bean.getApproveReson();
                if (TextUtils.isEmpty(approveReason)){
                    item.ll_opinion.setVisibility(View.GONE);
                } else {
                    item.ll_opinion.setVisibility(View.VISIBLE);
                    item.tv_opinion.setText(approveReason);
                }


                int state = bean.getState();
                String startDateTime = kqDate + " " + startTime;
                String endDateTime = kqDate + " " + endTime;
                // Builds full date-times from the record's date and its start and end times, and
                // classifies the period against the current time.
                int judgeTimeResult = judgeTime(startDateTime, endDateTime);//1 -> 已过当天日期；2 -> 未到当天日期；3 -> 当天

                int isApplyCard = bean.getIsApplyCard();

                //打卡记录状态：0 未打卡，1 打卡，2 外出，3补卡
                if (state == 1){
                    item.tvState.setText("已打卡");
                    item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_07CF77));
                    item.llTime.setVisibility(View.VISIBLE);
                    item.tvTime.setText(bean.getKqTime());
                    item.ivPic.setOnClickListener(view -> openAttachment(bean, view));
                } else {
                    item.llTime.setVisibility(View.GONE);
                    item.tvTime.setText("");
                    item.ivPic.setOnClickListener(null);
                    if (state == 2){
                        item.tvState.setText("外出");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
                    } else if (state == 3){
                        item.tvState.setText("补卡");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
                    } else if (state == 0){
                        item.tvState.setText("未打卡");
                        // A missed period that has already ended is shown in red, and the apply
                        // badge appears when the record allows an application. A future period is
                        // grey; one in progress is blue.
                        if (judgeTimeResult == 1){
                            item.tv_state_bk.setVisibility(isApplyCard == 1 ? View.VISIBLE : View.GONE);
                            item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_EE3131));
                        } else if (judgeTimeResult == 2){
                            item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_9A9A9A));
                        } else if (judgeTimeResult == 3){
                            item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_2680EB));
                        }
                    }
                }

                // Every card gets a click handler; showSupplementDialog decides whether anything
                // opens.
                item.cv_container.setOnClickListener(view -> showSupplementDialog(state, judgeTimeResult, isApplyCard, bean, view));

            }
        }

        private void openAttachment(ClockInRecordResponse.ObjectBean.ListBean bean, View view) {
            String pic = bean.getAttr();
            // A record without an attachment string opens nothing.
            if (!TextUtils.isEmpty(pic)){
                ArrayList<UrlBean> objList = getUrlBean(pic);
                GalleryActivity.start(mContext, objList, 0);
            }
        }

        /**
         * 判断时间
         * @param startDateTime （yyyy-MM-dd HH:mm）
         * @param endDateTime （yyyy-MM-dd HH:mm）
         */
        private int judgeTime(String startDateTime, String endDateTime) {
            long startLong = TimeUtils.string2Long(startDateTime);
            long endLong = TimeUtils.string2Long(endDateTime);
            long currentTimeMillis = System.currentTimeMillis();
            // The end is checked first, so a period that has ended returns 1 even when its start
            // is also past. A period starting later returns 2, and one spanning now returns 3.
            if (endLong <= currentTimeMillis){//1 -> 已过当天日期；
                return 1;
            } else if (startLong >= currentTimeMillis){//2 -> 未到当天日期；
                return 2;
            } else{//3 -> 当天
                return 3;
            }
        }

        private void showSupplementDialog(int state, int judgeTimeResult, int isApplyCard, ClockInRecordResponse.ObjectBean.ListBean bean, View view) {
            // The same condition that shows the apply badge: not clocked in, the period has ended,
            // and the record allows an application.
            if (state == 0 && judgeTimeResult == 1 && isApplyCard == 1){
                SupplementCardApplyDialog dialog = new SupplementCardApplyDialog(mContext, mApproveUserName);
                dialog.setOnDialogClickListener(applyReason -> {
                    submitSupplementApply(bean, applyReason);
                });
                dialog.show();
            }
        }

        private void submitSupplementApply(ClockInRecordResponse.ObjectBean.ListBean bean, String applyReason) {
            // The loading dialog shown here is dismissed by onSubmitApproveSuccess or
            // onSubmitApproveError.
            loadingDialog.show();
            mSupplementCardApplyPresenter.submitBkApply(mUserInfo.enterpriseId, applyReason, bean.getId(), mUserInfo.id);
        }

        /**
         * Wraps the single attachment string as a one-item gallery list with type 1 and an empty
         * third field; the gallery opens at index 0.
         */
        private ArrayList<UrlBean> getUrlBean(String pic) {
            ArrayList<UrlBean> list = new ArrayList<>();
            UrlBean urlBean = new UrlBean(1, pic, "");
            list.add(urlBean);
            return list;
        }
    }

    class Item extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.cv_container)
        CardView cv_container;

        @ViewInject(id = R.id.tv_title)
        TextView tvTitle;

        @ViewInject(id = R.id.tv_date)
        TextView tvDate;

        @ViewInject(id = R.id.tv_state)
        TextView tvState;

        @ViewInject(id = R.id.tv_time_area)
        TextView tvTimeArea;

        @ViewInject(id = R.id.tv_time)
        TextView tvTime;

        @ViewInject(id = R.id.ll_time)
        LinearLayout llTime;

        @ViewInject(id = R.id.ll_reason)
        LinearLayout ll_reason;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;

        @ViewInject(id = R.id.ll_opinion)
        LinearLayout ll_opinion;

        @ViewInject(id = R.id.tv_opinion)
        TextView tv_opinion;

        @ViewInject(id = R.id.iv_pic)
        ImageView ivPic;

        @ViewInject(id = R.id.tv_state_bk)
        TextView tv_state_bk;

        Item(View itemView) {
            super(itemView);
            // Fills the annotated view fields above from this row's layout.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holds the placeholder layout shown when there are no records; nothing is bound to it.
     */
    class NoData extends RecyclerView.ViewHolder {
        NoData(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the end-of-list layout appended after the last page; nothing is bound to it.
     */
    class Footer extends RecyclerView.ViewHolder {

        Footer(View itemView) {
            super(itemView);
        }
    }

}

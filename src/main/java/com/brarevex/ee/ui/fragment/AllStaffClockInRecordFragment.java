/*
 * Shows a paged list of staff clock-in records for one enterprise, filtered by start and end date,
 * one user, a sub-enterprise and a department. The filters live in fields; getData copies them
 * into the shared request map and hands it to the presenter. Results come back through
 * onGetClockInRecordListSuccess or onGetClockInRecordListError, which turn them into typed AnyItem
 * rows in mItems that the inner Adapter draws as record, no-data or footer rows. Each picker
 * result updates a filter and calls refreshData, which restarts from page 1, while pull-up loading
 * asks for mPage, advanced after every successful response.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IClockInRecordView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.ClockInRecordResponse;
import com.brarevex.ee.presenter.AllStaffClockInRecordPresenter;
import com.brarevex.ee.ui.activity.CompanySelectActivity;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivity1;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllStaffClockInRecordFragment extends BaseFragment implements IClockInRecordView, View.OnClickListener {
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_name, needClick = true)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_qy, needClick = true)
    private TextView tv_qy;//选择企业
    @ViewInject(id = R.id.tv_bm, needClick = true)
    private TextView tv_bm;//选择部门

    /**
     * Date in yyyy-MM-dd form, first set to today by initTime; it is sent only once
     * mHasChooseStartTime is true, otherwise an empty startTime goes out.
     */
    private String mStartTimeNyr;
    private boolean mHasChooseStartTime;
    private String mEndTimeNyr;
    private boolean mHasChooseEndTime;
    /**
     * Zero means no user filter, and getData then leaves the userId key out of the request.
     */
    private int mUserId;//要查询的用户id

    private Adapter mAdapter;
    private List<AnyItem> mItems;
    /**
     * Page the next request asks for; refreshData resets it to 1 and each successful response adds
     * one.
     */
    private int mPage = 1;
    private final ListReloadGuard mReloadGuard = new ListReloadGuard();
    /**
     * One map reused for every request, so keys stay from earlier calls unless overwritten or
     * removed, which is why orgId is removed by hand when the enterprise changes.
     */
    private Map<String, Object> mMap;

    private Context mContext;
    private Activity mActivity;
    /**
     * Enterprise id actually sent as enterId; it starts as the login enterprise and changes with
     * the company picker, while enterpriseId below keeps the login value for the user and
     * department pickers.
     */
    private int mEnterId;//要查询的企业id
    /**
     * Zero means no department filter; getData only puts orgId when this is non-zero.
     */
    private int mOrganId;


    private LoginRecord.object mUserInfo;
    private AllStaffClockInRecordPresenter mPresenter;
    //企业名称
    private String enterpriseName;
    //企业id
    private int enterpriseId;
    /**
     * List handed to the company picker; the department click does nothing while it is empty.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

    @Override
    protected void bindMvp() {
        // Created once, so repeated binding reuses the same presenter.
        if (null == mPresenter) {
            mPresenter = new AllStaffClockInRecordPresenter(this);
        }
    }

    @Override
    public void init() {
        companyList = new ArrayList<>();
        mMap = new HashMap<>();
        mContext = getContext();
        mActivity = getActivity();
        mUserInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initView() {
        // Reads mUserInfo loaded in init, so init must have run before this method.
        mEnterId = enterpriseId = mUserInfo.enterpriseId;
        enterpriseName = mUserInfo.enterpriseName;
        tv_qy.setText(enterpriseName);
        // Listeners are set before autoRefresh below so that the automatic refresh reaches
        // onRefresh.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // With animationOnly false the layout also fires the refresh listener, so this starts the
        // first page load after a 200 ms delay.
        mRefreshLayout.autoRefresh(200, 100, 1f, false);
        // Fills both date strings with today so the date pickers have a value to open on; the
        // dates are not sent until the user picks one.
        initTime();

        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        // Keeps the empty list made in init when the stored enterprise list is empty.
        if (CollectionUtil.notEmpty(enterprises)) {
            companyList = enterprises;
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_all_staff_clock_in_record;
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    private void refreshData() {
        // Leaves the request unsent when the reload guard reports that a reload may not start now.
        if (!mReloadGuard.mayReload()) {
            return;
        }
        // Page 1 makes the success handler clear mItems instead of appending.
        mPage = 1;
        getData();
    }

    /**
     * Builds the request from the current filters, e.g. with no dates chosen and no user,
     * startTime and endTime are empty strings and userId is absent.
     */
    private void getData() {
        mMap.put("startTime", mHasChooseStartTime ? mStartTimeNyr : "");
        mMap.put("endTime", mHasChooseEndTime ? mEndTimeNyr : "");
        if (mUserId != 0) {
            mMap.put("userId", mUserId);
        }
        mMap.put("page", mPage);
        // Page size 10 matches the success handler, which treats exactly 10 rows as a full page
        // that may have more after it.
        mMap.put("pageSize", 10);
        mMap.put("enterId", mEnterId);
        if (mOrganId != 0) {
            mMap.put("orgId", mOrganId);
        }
        // The guard is told a request is in flight before the presenter call, so the later
        // dropStale check can judge the response.
        mReloadGuard.requested();
        mPresenter.getAllStaffClockInRecordList(mMap);
    }

    /**
     * Renders mItems by their AnyItem type: 0 is a record row, 1 the no-data placeholder and 2 the
     * end-of-list footer.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Placeholder and footer rows need no binding.
            if (holder instanceof Item) {
                Item item = (Item) holder;
                AnyItem anyItem = mItems.get(position);
                ClockInRecordResponse.ObjectBean.ListBean listBean = (ClockInRecordResponse.ObjectBean.ListBean) anyItem.object;
                if (listBean != null) {
                    String title = listBean.getUserName() + "-" + listBean.getOrgName();
                    item.tvTitle.setText(title);
                    String kqDate = listBean.getKqDate();
                    item.tvDate.setText(kqDate);
                    String startTime = listBean.getStartTime();
                    String endTime = listBean.getEndTime();
                    String timeArea = startTime + "-" + endTime;
                    item.tvTimeArea.setText(timeArea);


                    String applyReason = listBean.getApplyCardReson();
                    if (TextUtils.isEmpty(applyReason)) {
                        item.ll_reason.setVisibility(View.GONE);
                    } else {
                        item.ll_reason.setVisibility(View.VISIBLE);
                        item.tv_reason.setText(applyReason);
                    }

                    String approveReason = listBean.getApproveReson();
                    if (TextUtils.isEmpty(approveReason)) {
                        item.ll_opinion.setVisibility(View.GONE);
                    } else {
                        item.ll_opinion.setVisibility(View.VISIBLE);
                        item.tv_opinion.setText(approveReason);
                    }

                    // State 1 shows the clock-in time and opens the photo on tap; 2 and 3 show
                    // their labels in the same colour; 0 is coloured by where now falls against
                    // the attendance window.
                    int state = listBean.getState();
                    if (state == 1) {
                        item.tvState.setText("已打卡");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_07CF77));
                        item.llTime.setVisibility(View.VISIBLE);
                        String kqTime = listBean.getKqTime();
                        item.tvTime.setText(kqTime);
                        item.ivPic.setOnClickListener(v -> openAttachment(listBean, v));
                    } else {
                        // Time and photo listener are cleared because holders are recycled and may
                        // still carry a clocked-in row's values.
                        item.llTime.setVisibility(View.GONE);
                        item.tvTime.setText("");
                        item.ivPic.setOnClickListener(null);
                        if (state == 2) {
                            item.tvState.setText("外出");
                            item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
                        } else if (state == 3) {
                            item.tvState.setText("补卡");
                            item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
                        } else if (state == 0) {
                            // Joins the attendance date and each time with a space so
                            // TimeUtils.string2Long can parse a full date-time.
                            String startTimeYmd = kqDate + " " + startTime;
                            String endTimeYmd = kqDate + " " + endTime;
                            int i = judgeTime(startTimeYmd, endTimeYmd);
                            item.tvState.setText("未打卡");
                            // 1 is red for a window already over, 2 grey for one not yet started,
                            // 3 blue for one still open.
                            if (i == 1) {
                                item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_EE3131));
                            } else if (i == 2) {
                                item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_9A9A9A));
                            } else if (i == 3) {
                                item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_2680EB));
                            }
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Every view type other than 0 and 1, which here is only 2, inflates the footer.
            if (viewType == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_clock_in_record_list, parent, false);
                return new Item(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false);
                return new NoData(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false);
                return new Footer(view);
            }
        }

        @Override
        public int getItemCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type comes from the row itself, so it must be one of the three values handled in
            // onCreateViewHolder.
            return mItems.get(position).type;
        }

        private void openAttachment(ClockInRecordResponse.ObjectBean.ListBean listBean, View v) {
            String attr = listBean.getAttr();
            // A record with no attachment does nothing on tap.
            if (TextUtils.isEmpty(attr)) {
                return;
            }
            ArrayList<UrlBean> urlBeans = getUrlBean(attr);
            // Opens the gallery at index 0, the only image in the list.
            GalleryActivity.start(mContext, urlBeans, 0);
        }

        private int judgeTime(String startTime, String endTime) {
            long start = TimeUtils.string2Long(startTime);
            long end = TimeUtils.string2Long(endTime);
            long now = System.currentTimeMillis();

            int status;
            // The end is tested first, so a window whose end is at or before now gives 1 even if
            // its start is also after now; an end exactly equal to now already counts as over.
            if (end <= now) {
                status = 1;//打卡时间已结束
            } else if (start >= now) {
                status = 2;//即将开始
            } else {
                status = 3;//打卡时间范围内
            }
            return status;
        }

        private ArrayList<UrlBean> getUrlBean(String attr) {
            ArrayList<UrlBean> arrayList = new ArrayList<>();
            // Wraps the single attachment string as one UrlBean of type 1 with an empty third
            // value.
            arrayList.add(new UrlBean(1, attr, ""));
            return arrayList;
        }
    }

    class Item extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.iv_pic)
        ImageView ivPic;
        @ViewInject(id = R.id.tv_title)
        TextView tvTitle;
        @ViewInject(id = R.id.tv_date)
        TextView tvDate;
        @ViewInject(id = R.id.tv_time_area)
        TextView tvTimeArea;
        @ViewInject(id = R.id.tv_state)
        TextView tvState;
        @ViewInject(id = R.id.tv_state_bk)
        TextView tv_state_bk;
        @ViewInject(id = R.id.ll_time)
        LinearLayout llTime;
        @ViewInject(id = R.id.tv_time)
        TextView tvTime;
        @ViewInject(id = R.id.ll_reason)
        LinearLayout ll_reason;
        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;

        @ViewInject(id = R.id.ll_opinion)
        LinearLayout ll_opinion;
        @ViewInject(id = R.id.tv_opinion)
        TextView tv_opinion;

        Item(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row view.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class NoData extends RecyclerView.ViewHolder {

        NoData(@NonNull View itemView) {
            super(itemView);
        }
    }

    class Footer extends RecyclerView.ViewHolder {

        Footer(@NonNull View itemView) {
            super(itemView);
        }
    }

    private void initTime() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int year = ca.get(Calendar.YEAR);
        // Calendar months count from 0, so index 2 becomes 3 and is padded to "03".
        int month = 1 + ca.get(Calendar.MONTH);
        String monthStr = month < 10 ? "0" + month : "" + month;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        String dayStr = day < 10 ? "0" + day : "" + day;
        mStartTimeNyr = year + "-" + monthStr + "-" + dayStr;
        mEndTimeNyr = year + "-" + monthStr + "-" + dayStr;
    }

    //选择年月日
    private void choseTimeNyr(String timeNyr, int chooseType) {
        // Expects yyyy-MM-dd, giving year, month and day at indexes 0, 1 and 2 for the dialog.
        String[] arr = timeNyr.split("-");
        showCalendarDialogNoLimit(arr, (view, year, month, dayOfMonth) -> {
            onDatePicked(chooseType, view, year, month, dayOfMonth);
        });
    }

    //日期选择框，arr 为 年、月、日；月份转为从0开始
    private void showCalendarDialogNoLimit(String[] arr, DatePickerDialog.OnDateSetListener listener) {
        int year = Integer.parseInt(arr[0]);
        int month = Integer.parseInt(arr[1]) - 1;
        int dayOfMonth = Integer.parseInt(arr[2]);
        // No minimum or maximum date is set, so any date can be picked, including an end date
        // before the start date.
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, year, month, dayOfMonth);
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    //选择年月日
    private void onDatePicked(int chooseType, DatePicker view, int year, int month, int dayOfMonth) {
        // The picker month is 0-based, so month 0 and day 5 become "01" and "05".
        String monthStr = String.valueOf(month + 1);
        monthStr = monthStr.length() == 1 ? "0" + monthStr : monthStr;
        String dayOfMonthStr = String.valueOf(dayOfMonth);
        dayOfMonthStr = dayOfMonthStr.length() == 1 ? "0" + dayOfMonthStr : dayOfMonthStr;
        String time = year + "-" + monthStr + "-" + dayOfMonthStr;
        // chooseType 1 sets the start date and 2 the end date; any other value changes nothing and
        // sends no request.
        if (chooseType == 1) {
            mStartTimeNyr = time;
            tv_start_time.setText(time);
            mHasChooseStartTime = true;
            refreshData();
        } else if (chooseType == 2) {
            mEndTimeNyr = time;
            tv_end_time.setText(time);
            mHasChooseEndTime = true;
            refreshData();

        }
    }

    @Override
    public void onGetClockInRecordListSuccess(ClockInRecordResponse.ObjectBean bean) {
        // When the guard reports the response as stale it is ignored and nothing below runs.
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<ClockInRecordResponse.ObjectBean.ListBean> list = bean.getList();
        // Load more stays on only after a full page of exactly 10 rows; a null or shorter list
        // turns it off.
        boolean enableLoadMore = list != null && list.size() == 10;
        mRefreshLayout.setEnableLoadMore(enableLoadMore);

        if (mPage == 1) {
            mItems.clear();
        }
        if (CollectionUtil.notEmpty(list)) {
            for (ClockInRecordResponse.ObjectBean.ListBean listBean : list) {
                AnyItem anyItem = new AnyItem(0, listBean);
                mItems.add(anyItem);
            }
            // A short page ends the list, so the footer row is added; a full page of 10 gets no
            // footer.
            if (list.size() < 10) {
                mItems.add(new AnyItem(2, new Object()));
            }
        } else {//返回空数据
            // An empty page adds the footer only when earlier pages left rows; an empty first page
            // falls through to the placeholder below.
            if (mItems.size() > 0) {//如果已经又数据 再添加没有更多了
                mItems.add(new AnyItem(2, new Object()));
            }
        }
        // E.g. a first page with 4 rows clears the list, adds 4 records and a footer, turns load
        // more off and moves mPage to 2.
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advances even when the page came back empty.
        mPage++;
    }

    @Override
    public void onGetClockInRecordListError(String error) {
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        // A failed first page keeps rows from before and shows the placeholder only when the list
        // is empty; mPage is not advanced, so the next attempt asks for the same page.
        if (mPage == 1) {
            if (mItems.size() == 0) {
                mItems.add(new AnyItem(1, new Object()));//返回没有数据 占位
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast(error);
    }

    //碎片创建方法
    public static AllStaffClockInRecordFragment getInstance() {
        AllStaffClockInRecordFragment fragment = new AllStaffClockInRecordFragment();
        Bundle bundle = new Bundle();
        // Empty arguments bundle; the fragment reads no arguments.
        fragment.setArguments(bundle);
        return fragment;
    }


    /*
     *@effect 跳转选择用户界面
     */
    private void goChooseUser() {
        Intent intent = new Intent(mContext, ChoosePeopleOnlineActivity1.class);
        // Sends the login enterprise as a string, not the company chosen in the picker.
        intent.putExtra("enterpriseId", "" + enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no intent, so filters stay unchanged.
        if (null == data) {
            return;
        }
        if (requestCode == 102) {
            SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
            if (listBean != null) {
                mUserId = listBean.userId;
                String userName = listBean.userName;
                tv_name.setText(userName);
                refreshData();
            }
        } else if(requestCode ==100 && resultCode == 101){
            OrgListRecord.ObjectBean listBean = data.getParcelableExtra("bean");
            if (listBean != null) {
                tv_bm.setText(listBean.organName);
                mOrganId = listBean.id;
                refreshData();
            }
        } else if (requestCode == 100 && resultCode == 1101) {
            SubEnterpriseRecord.ObjectBean listBean = data.getParcelableExtra("entryBean");
            if (listBean != null) {
                tv_qy.setText(listBean.subEnterName);
                mEnterId = listBean.subEnterId;
                // The old department is cleared on a company change, and its key is removed
                // because getData only writes orgId when it is non-zero and would otherwise resend
                // the stale id.
                mOrganId = 0;
                mMap.remove("orgId");
                tv_bm.setText("");
                refreshData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                // Opens the picker on the current date string, which initTime set to today if
                // nothing was chosen yet.
                choseTimeNyr(mStartTimeNyr,1);
                break;
            case R.id.tv_end_time:
                choseTimeNyr(mEndTimeNyr,2);
                break;
            case R.id.tv_name:
                goChooseUser();
                break;
            case R.id.tv_qy:
                // Result comes back in onActivityResult under request code 100 with result code
                // 1101.
                CompanySelectActivity.startActivityResult(this, companyList,100);
                break;
            case R.id.tv_bm:
                // Opens the department list only when a company list exists.
                if(CollectionUtil.notEmpty(companyList)){
                    toOrgList();
                }
                break;
        }
    }

    private void toOrgList() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        // Passes the login enterprise as a string, like the user chooser; the result arrives under
        // request code 100 with result code 101.
        intent.putExtra("enterpriseId", "" + enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        startActivityForResult(intent,100);
        IntentUtil.startAnim(mActivity);
    }

}

/*
 * Shows a paged, filterable list of every staff member's go-out clock-in records for the logged-in
 * enterprise. Pull-to-refresh, the date pickers and the person, sub-enterprise and department
 * choosers all lead to refreshData, which resets to page one and calls getData. getData rebuilds
 * the shared request map and passes it to the presenter, whose success or error callback fills
 * mItems for the inner Adapter. mReloadGuard is told about each request and is consulted before
 * reloading and on every response, so replies it judges stale are dropped. mPage advances only
 * after a successful page.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGoOutClockInRecordView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.GoOutClockInRecordResponse;
import com.brarevex.ee.presenter.AllStaffGoOutClockInRecordPresenter;
import com.brarevex.ee.ui.activity.CompanySelectActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.ui.activity.clock.MineClockInRecordDetailActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivity1;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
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

public class AllStaffGoOutClockInRecordFragment extends BaseFragment implements IGoOutClockInRecordView, View.OnClickListener{

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_name, needClick = true)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_qy, needClick = true)
    private TextView tv_qy;
    @ViewInject(id = R.id.tv_bm, needClick = true)
    private TextView tv_bm;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    private Adapter mAdapter;
    /**
     * Rows shown by the adapter. AnyItem type 0 is a record, 1 is the no-data placeholder and 2 is
     * the end-of-list footer, matching onCreateViewHolder.
     */
    private List<AnyItem> mItems;
    private LoginRecord.object mUserInfo;
    /**
     * Page number for the next request; refreshData resets it to 1 and each successful response
     * increments it.
     */
    private int mPage=1;
    private final ListReloadGuard mReloadGuard = new ListReloadGuard();
    /**
     * Dates kept as yyyy-MM-dd and seeded to today by initTime so the pickers have a default. They
     * are sent to the server only once the matching mHasChoose flag is set; otherwise an empty
     * string is sent.
     */
    private String mStartTimeNyr;
    private String mEndTimeNyr;
    private boolean mHasChooseStartTime;
    private boolean mHasChooseEndTime;
    /**
     * Request parameters reused by every request, so a key stays in the map until it is
     * overwritten or removed.
     */
    private Map<String,Object> mMap;
    private Context mContext;
    private Activity mActivity;
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    /**
     * Zero means no person filter, and getData adds userId only when it is non-zero; mOrganId and
     * orgId work the same way.
     */
    private int mUserId;
    /**
     * enterpriseId and enterpriseName stay the logged-in enterprise and go to the person and
     * department choosers. mEnterId starts equal to enterpriseId, changes to the chosen
     * sub-enterprise and is sent as enterId.
     */
    private int enterpriseId;
    private String enterpriseName;
    private int mOrganId;
    private int mEnterId;

    private AllStaffGoOutClockInRecordPresenter mPresenter;

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new AllStaffGoOutClockInRecordPresenter(this);
        }
    }

    public static AllStaffGoOutClockInRecordFragment getInstance(){
        AllStaffGoOutClockInRecordFragment fragment=new AllStaffGoOutClockInRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void init() {
        companyList = new ArrayList<>();
        mMap=new HashMap<>();
        mContext=getContext();
        mActivity=getActivity();
        mUserInfo = LoginUtil.getUserInfo();
    }

    @Override
    public void initView() {
        // Relies on mUserInfo from init, because BaseFragment.onViewCreated calls init before
        // initView.
        mEnterId=enterpriseId=mUserInfo.enterpriseId;
        enterpriseName=mUserInfo.enterpriseName;
        tv_qy.setText(mUserInfo.enterpriseName);
        mRefreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // The programmatic refresh fires the refresh listener, which loads page one through
        // refreshData, so no separate initial load is needed.
        mRefreshLayout.autoRefresh(200, 100, 1.0f, false);
        initTime();

        // When the stored enterprise list is empty, the empty list from init is kept, and onClick
        // then offers no department selection.
        ArrayList<SubEnterpriseRecord.ObjectBean> subCompany = LoginUtil.getEnterprises();
        if (CollectionUtil.notEmpty(subCompany)) {
            companyList = subCompany;
        }
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_all_staff_clock_in_record;
    }

    /**
     * Opens a date picker seeded from defaultTime in yyyy-MM-dd form. On confirmation it stores
     * the formatted date as the start (flag 1) or end (flag 2), marks that date as chosen and
     * reloads from page one.
     */
    private void choseTimeNyr(String defaultTime, final int flag) {
        String[] arr = defaultTime.split("-");
        showCalendarDialogNoLimit(arr, (view, year, month, dayOfMonth) -> {

            // DatePicker months are zero-based, so one is added and single digits are zero-padded:
            // month 2 and day 5 become "03" and "05".
            String monthStr = (month + 1) + "";
            if(monthStr.length()==1){
                monthStr="0"+monthStr;
            }
            String dayStr =  (dayOfMonth)  +"";
            if(dayStr.length()==1){
                dayStr="0"+dayStr;
            }
            String ymd = year + "-" + monthStr + "-" + dayStr;
            if(flag==1){
                mStartTimeNyr=ymd;
                tv_start_time.setText(ymd);
                mHasChooseStartTime = true;
                refreshData();
            }else if(flag==2){
                mEndTimeNyr=ymd;
                tv_end_time.setText(ymd);
                mHasChooseEndTime = true;
                refreshData();
            }
        });
    }

    private void getData(){
        // Unchosen dates are sent as empty strings, so the first load has no date range even
        // though the fields hold today.
        mMap.put("startTime",mHasChooseStartTime?mStartTimeNyr:"");
        mMap.put("endTime",mHasChooseEndTime?mEndTimeNyr:"");
        if(mUserId!=0){
            mMap.put("userId",mUserId);
        }
        mMap.put("page",mPage);
        // The page size of 10 must match the size checks in onGetGoOutClockInRecordListSuccess,
        // which treat exactly 10 results as a sign that more may follow.
        mMap.put("pageSize",10);
        mMap.put("enterId",mEnterId);
        if(mOrganId!=0){
            mMap.put("orgId",mOrganId);
        }

        // The request is registered with the guard before it is sent, so the response callbacks
        // can ask the guard whether it is still current.
        mReloadGuard.requested();
        mPresenter.getAllStaffGoOutClockInRecordList(mMap);
    }

    private void goChooseUser() {
        Intent intent = new Intent(mContext, ChoosePeopleOnlineActivity1.class);
        intent.putExtra("enterpriseId", (enterpriseId) + "");
        intent.putExtra("enterpriseName", enterpriseName);
        // The result comes back in onActivityResult under request code 102.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser that returns no data leaves the filters unchanged.
        if(data==null){
            return;
        }
        // Request code 102 is the person chooser, whatever the resultCode. Request code 100 is
        // shared by the company and department screens, which are told apart by resultCode 101
        // (department) and 1101 (sub-enterprise).
        if (requestCode == 102) {
            SearchUserBarbarismRecord.ListBean changeBean = data.getParcelableExtra("bean");
            if (changeBean != null) {
                mUserId=changeBean.userId;
                tv_name.setText(changeBean.userName);
                refreshData();
            }
        }else if(requestCode==100){
            if(resultCode==101){
                OrgListRecord.ObjectBean changeBean = data.getParcelableExtra("bean");
                if (changeBean != null) {
                    tv_bm.setText(changeBean.organName);
                    mOrganId=changeBean.id;
                    refreshData();
                }
            }else if(resultCode==1101){
                SubEnterpriseRecord.ObjectBean entryBean = data.getParcelableExtra("entryBean");
                if (entryBean != null) {
                    tv_qy.setText(entryBean.subEnterName);
                    mEnterId=entryBean.subEnterId;
                    // A department belongs to the previous enterprise, so it is cleared in the
                    // field, the map and the label. The map key must be removed explicitly because
                    // the map persists and getData writes orgId only when it is non-zero.
                    mOrganId=0;
                    mMap.remove("orgId");
                    tv_bm.setText("");
                    refreshData();
                }
            }

        }
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_start_time:
                choseTimeNyr(mStartTimeNyr, 1);
                break;
            case R.id.tv_end_time:
                choseTimeNyr(mEndTimeNyr,2);
                break;
            case R.id.tv_name:
                goChooseUser();
                break;
            case R.id.tv_qy:
                CompanySelectActivity.startActivityResult(this,companyList, 100);
                break;
            case R.id.tv_bm:
                // Department picking is offered only when a company list is available.
                if(CollectionUtil.notEmpty(companyList)){
                    toOrgList();
                }
                break;
        }
    }

    /**
     * Formats today as yyyy-MM-dd with a zero-padded month and day. choseTimeNyr and
     * showCalendarDialogNoLimit split and parse this three-part format.
     */
    private void initTime() {
        String mYear;
        String mMonth;
        String mDay;
        Calendar c = Calendar.getInstance();// 获取当前年月日
        int mYearInt = c.get(Calendar.YEAR);
        mYear=mYearInt+"";
        int mMonthInt= c.get(Calendar.MONTH) + 1;
        mMonth=(mMonthInt<10?"0":"")+mMonthInt;
        int mDayInt=c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        mDay=(mDayInt<10?"0":"")+mDayInt;
        mStartTimeNyr=mYear+"-"+mMonth+"-"+mDay;
        mEndTimeNyr=mYear+"-"+mMonth+"-"+mDay;
    }

    /**
     * Every filter change and pull-to-refresh passes through here. When the guard refuses a
     * reload, nothing is sent and mPage is left as it is.
     */
    private void refreshData(){
        if (!mReloadGuard.mayReload()) {
            return;
        }
        mPage=1;
        getData();
    }

    /**
     * Parses the yyyy-MM-dd parts and turns the month back into a zero-based value. Unlike
     * BaseFragment.showCalendarDialog, it sets no minimum or maximum date.
     */
    private void showCalendarDialogNoLimit(String arr[], DatePickerDialog.OnDateSetListener nlistener) {
        int y = Integer.parseInt(arr[0]);
        int m = Integer.parseInt(arr[1]);
        int d = Integer.parseInt(arr[2]);
        DatePickerDialog dp = new DatePickerDialog(mContext, R.style.date_dialog_style, nlistener, y, m - 1, d);
        dp.getDatePicker().setCalendarViewShown(false);
        dp.show();
    }

    @Override
    public void onGetGoOutClockInRecordListSuccess(GoOutClockInRecordResponse.ObjectBean tmp) {
        // The guard receives the refresh layout, whether this was a page-one request, and
        // refreshData as a callback. When it returns true the response is ignored and the list
        // stays untouched.
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<GoOutClockInRecordResponse.ObjectBean.ListBean> list = tmp.getList();
        // Load-more stays enabled only when a full page of 10 arrives; a null or shorter list ends
        // paging.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == 10);
        // A page-one response replaces the list, and later pages append to it.
        if (mPage == 1) {
            mItems.clear();
        }
        if (CollectionUtil.notEmpty(list)) {
            for (GoOutClockInRecordResponse.ObjectBean.ListBean bean : list) {
                mItems.add(new AnyItem(0, bean));
            }
            // Example: page 1 returns 10 records, giving 10 rows, load-more on and mPage 2. Page 2
            // then returns 4, giving 14 record rows plus one footer, load-more off and mPage 3.
            if (list.size() < 10) {
                mItems.add(new AnyItem(2, new Object()));
            }
        } else {
            // An empty page after earlier rows adds a footer. If there are no rows at all, the
            // no-data placeholder is added below instead.
            if (mItems.size() > 0) {
                mItems.add(new AnyItem(2, new Object()));
            }
        }
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Incremented only on success, so the next load-more asks for the following page.
        mPage++;
    }

    @Override
    public void onGetGoOutClockInRecordListError(String errMsg) {
        // The same staleness check as on success, so an outdated error does not disturb the list.
        if (mReloadGuard.dropStale(mRefreshLayout, mPage == 1, this::refreshData)) {
            return;
        }
        // A failed page-one load keeps any existing rows and shows the placeholder only when the
        // list is empty. A failed load-more leaves mPage unchanged, so the next attempt retries
        // the same page.
        if (mPage == 1) {
            if (mItems.size() == 0) {
                mItems.add(new AnyItem(1, new Object()));
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast(errMsg);
    }

    private void toOrgList() {
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", (enterpriseId) + "");
        intent.putExtra("enterpriseName", enterpriseName);
        // The result comes back under request code 100, with resultCode 101 carrying the chosen
        // department.
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes straight from the AnyItem. onCreateViewHolder treats 0 as a
            // record, 1 as the placeholder and any other value as the footer.
            return mItems.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            switch (viewType) {
                case 0:
                    return new Item(LayoutInflater.from(context).inflate(R.layout.item_go_out_clock_in_record, parent, false));
                case 1:
                    return new NoData(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false));
                default:
                    return new Footer(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only record rows need binding; the placeholder and footer layouts are static.
            if (holder instanceof Item) {
                Item item = (Item) holder;
                GoOutClockInRecordResponse.ObjectBean.ListBean bean = (GoOutClockInRecordResponse.ObjectBean.ListBean) mItems.get(position).object;
                if (bean != null) {
                    item.tvTitle.setText(bean.getUserName() + "-" + bean.getOrgName());
                    item.tvStartTime.setText(bean.getStartTime());
                    item.tvEndTime.setText(bean.getEndTime());
                    item.tvReason.setText(bean.getReason());
                    // A kqState of 0 shows the not-clocked label in the first colour; any other
                    // value counts as clocked.
                    if(bean.getKqState()==0){
                        item.tvState.setText("未打卡");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
                    }else{
                        item.tvState.setText("已打卡");
                        item.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                    }
                    item.tvTag.setVisibility(View.VISIBLE);
                    // An approveState of 0, 1 or -1 maps to the pending, approved or rejected
                    // label with its own background.
                    switch(bean.getApproveState()){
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
                    // Tapping the card opens the detail screen for this record's id.
                    item.cvContainer.setOnClickListener(v -> onItemClick(bean, v));
                }
            }
        }
        private void onItemClick(GoOutClockInRecordResponse.ObjectBean.ListBean item, View view){
            MineClockInRecordDetailActivity.start(mContext,item.getId());
        }
    }
    class Item extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.cv_container)
        CardView cvContainer;
        @ViewInject(id = R.id.tv_title)
        TextView tvTitle;
        @ViewInject(id = R.id.tv_state)
        TextView tvState;
        @ViewInject(id = R.id.tv_tag)
        TextView tvTag;
        @ViewInject(id = R.id.tv_start_time)
        TextView tvStartTime;
        @ViewInject(id = R.id.tv_end_time)
        TextView tvEndTime;
        @ViewInject(id = R.id.tv_reason)
        TextView tvReason;

        Item(View itemView) {
            super(itemView);
            // Binds the @ViewInject fields above from the inflated row view.
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }
    class Footer extends RecyclerView.ViewHolder {
        Footer(View itemView) {
            super(itemView);
        }
    }
    class NoData extends RecyclerView.ViewHolder {
        NoData(View itemView) {
            super(itemView);
        }
    }
}

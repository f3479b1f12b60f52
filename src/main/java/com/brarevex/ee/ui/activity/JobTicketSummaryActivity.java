/*
 * Shows a paged, searchable list of job tickets of one work type, for either the full summary or
 * only the unfinished ones. The work type and the all-or-unfinished switch come from the launching
 * intent and set the title. They are also sent on every request. Pull-to-refresh, the two search
 * icons and an EventBus event all go through refreshData, which resets to page 1; load-more asks
 * for the next page. The presenter reports back through jobTicketSummarySuccess or
 * jobTicketSummaryError. Those callbacks fill the shared mList that MyAdapter renders as ticket
 * rows, an end-of-list footer or a no-data placeholder.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketSummaryView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.modle.bean.ZyAndEnterpriseRecord;
import com.brarevex.ee.presenter.JobTicketSummaryPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSpeedActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobTicketSummaryActivity extends BaseActivity implements View.OnClickListener, IJobTicketSummaryView {
    public static final String TAG = "JobTicketStaticsActivity";
    /**
     * Both search icons are marked needClick, and onClick handles exactly these two ids. A search
     * therefore starts only on a tap, never while typing.
     */
    @ViewInject(id = R.id.iv_search_num, needClick = true)
    private ImageView iv_search_num;
    @ViewInject(id = R.id.et_num)
    private EditText et_num;
    @ViewInject(id = R.id.et_content)
    private EditText et_content;
    @ViewInject(id = R.id.iv_search_content,  needClick = true)
    private ImageView iv_search_content;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    /**
     * Builds each summary request in getData and answers through the IJobTicketSummaryView
     * callbacks on this activity.
     */
    private JobTicketSummaryPresenter mJobTicketSummaryPresenter;
    private MyAdapter myAdapter;
    private LoginRecord.object mUserInfo;
    /**
     * Rows shown by MyAdapter. The AnyItem type selects the row kind: 0 is a ticket, 1 is the
     * end-of-list footer and 2 is the no-data placeholder.
     */
    private List<AnyItem> mList;
    /**
     * Page number of the next request. It is set back to 1 by refreshData and goes up by one after
     * each successful response.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * True from getData until a success or error callback arrives. While it is set, refreshData
     * only records mRefreshPending.
     */
    private boolean mLoading;
    /**
     * Set when a refresh is asked for mid-request. The next callback then throws away its data and
     * starts again from page 1 with the current search text.
     */
    private boolean mRefreshPending;

    private int mWorkType;//作业类型：1动火作业, 2受限空间, 3高处作业, 4吊装作业, 5断路作业, 6动土作业, 7临时用电, 其余为盲板抽堵
    /**
     * 1 means the full summary. Any other value lists unfinished tickets and also changes the
     * title and the filter sent in getData.
     */
    private int isAll;
    /**
     * Trimmed text of et_num, kept by its TextWatcher. It stays null until the user first edits
     * the field and becomes an empty string after the field is cleared.
     */
    private String mNum;
    private String mContent;

    @Override
    public void init() {
        mJobTicketSummaryPresenter = new JobTicketSummaryPresenter(this);
        // Registration is matched by the unregister in onDestroy, so that onEventFresh stops
        // firing once the activity is gone.
        EventBus.getDefault().register(this);

        // 动火作业：1；受限空间：2；高处作业：3；吊装作业：4；断路作业：5；动土作业：6；临时用电：7；
        mWorkType = getIntent().getIntExtra("types",0);
        isAll = getIntent().getIntExtra("isAll",0);
        mUserInfo = LoginUtil.getUserInfo();
        String title;
        switch (mWorkType){
            case 1:
                title = "动火作业";
                break;
            case 2:
                title = "受限空间";
                break;
            case 3:
                title = "高处作业";
                break;
            case 4:
                title = "吊装作业";
                break;
            case 5:
                title = "断路作业";
                break;
            case 6:
                title = "动土作业";
                break;
            case 7:
                title = "临时用电";
                break;
            default:
                title = "盲板抽堵";
                break;
        }
        // For example, types=3 and isAll=0 give the title "未完成高处作业", while isAll=1 gives "高处作业汇总".
        title = isAll == 1 ? title + "汇总" : "未完成"+title;
        setTitleStr(title);

        mList = new ArrayList<>();

        // The adapter reads mList directly, so the list must exist before the adapter is attached.
        myAdapter = new MyAdapter(this);
        refreshLayout.setOnRefreshListener(refreshlayout -> onRefresh(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(myAdapter);

        // Starts the refresh animation, which fires the refresh listener set above and so loads
        // page 1 without a separate call.
        refreshLayout.autoRefresh(200,100,1.0F,false);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the value. getData reads it on the next request, whatever triggers
                // that request.
                mNum = s.toString().trim();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString().trim();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_summary;
    }

    @Override
    public void jobTicketSummaryStart() {

    }

    @Override
    public void jobTicketSummarySuccess(ZyAndEnterpriseRecord.ObjectBean data) {
        // If a refresh was queued while this request ran, the result is dropped here and a page-1
        // request replaces it.
        if (restartIfRefreshPending()) return;
        // page is still the number that was requested, because it only goes up at the end of this
        // method. A value of 1 therefore means this response replaces the list.
        if (page==1) {
            mList.clear();
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
        List<TZyApplyPageInfoRecord.ListBean> list = data.list;
        // Load-more stays on only after a full page. With pageSize 20, a list of 20 keeps it on,
        // while 7 items or a null list turn it off.
        refreshLayout.setEnableLoadMore(list != null && list.size() == pageSize );

        if (CollectionUtil.notEmpty(list)) {
            for (TZyApplyPageInfoRecord.ListBean bean : list) {
                mList.add(new AnyItem(0, bean));
            }
            // A short, non-empty page is taken as the last one, so a footer row is added. For
            // example, 7 items give 7 ticket rows plus 1 footer.
            if (list.size()<pageSize){
                mList.add(new AnyItem(1, new Object()));
            }
        }
        // Reached when page 1 came back empty or null, because the list was cleared above. In that
        // case a single placeholder row is shown instead of a blank list.
        if (CollectionUtil.isEmpty(mList)) {
            mList.add(new AnyItem(2, new Object()));
        }
        myAdapter.notifyDataSetChanged();
        // Only success moves to the next page. After an error, page stays put, so the same page is
        // asked for again on the next load-more.
        page++;
    }

    @Override
    public void jobTicketSummaryError() {
        // Also clears mLoading, like the success path. Without this, later refreshes would only
        // keep setting mRefreshPending.
        if (restartIfRefreshPending()) return;
        if (page==1) {
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
        // Load-more is turned off after any error, so the user must pull to refresh or search
        // again to continue.
        refreshLayout.setEnableLoadMore(false);
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_search_num:
            case R.id.iv_search_content:
                refreshData();
                break;
        }
    }

    /**
     * This is the single entry point for starting over from page 1. It is used by pull-to-refresh,
     * both search icons, the EventBus event and the queued-refresh restart.
     */
    private void refreshData(){
        if (mLoading) {
            // A request is still running; its response is dropped and page 1 is asked for again.
            mRefreshPending = true;
            return;
        }
        page = 1;
        getData();
    }

    /**
     * Called first in both presenter callbacks. It returns true when the caller must drop its
     * response because a fresh page-1 request has just been sent.
     */
    private boolean restartIfRefreshPending(){
        // This must be cleared before refreshData runs below, or refreshData would see a running
        // request and queue itself again.
        mLoading = false;
        if (!mRefreshPending) return false;
        mRefreshPending = false;
        // Stops any load-more spinner left over from the dropped request. The new request is page
        // 1, so finishRefresh ends the refresh spinner when it completes.
        refreshLayout.finishLoadMore();
        refreshData();
        return true;
    }

    private void getData(){
        mLoading = true;
        // Numbers are sent as strings. mUserInfo must not be null here. The fourth argument is
        // null for the full summary and the fixed filter "6" for the unfinished view. Search
        // fields may be null or empty.
        mJobTicketSummaryPresenter.getSummaryData(mUserInfo.id + "",
                mUserInfo.enterpriseId + "",
                mWorkType + "",
                isAll == 1 ? null : "6",
                page+"",
                pageSize+"",
                mNum,
                mContent);
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the current value of page, which the last success has already moved past the
        // page on screen.
        getData();
    }

    class MyAdapter extends RecyclerView.Adapter {
        private final Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // The null check covers calls that arrive before init has created mList.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The AnyItem type is also the view type, so onCreateViewHolder maps 0, 1 and 2 to the
            // three layouts.
            return mList.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
            // Footer and no-data rows have nothing to bind, so only ticket rows are filled in.
            if (rawHolder instanceof ItemViewHolder) {
                ItemViewHolder holder  = (ItemViewHolder) rawHolder;
                // Rows of type 0 always hold a ListBean, because only jobTicketSummarySuccess adds
                // them.
                TZyApplyPageInfoRecord.ListBean bean = (TZyApplyPageInfoRecord.ListBean) mList.get(position).object;
                if (bean == null) return;

                // Click listeners are set again on every bind, so a recycled view always opens the
                // ticket it currently shows.
                holder.fl_root.setOnClickListener(v -> onRootClick(bean,v));
                holder.iv_arrow.setVisibility(View.VISIBLE);

                switch (mWorkType){
                    case 1:
                        holder.tv_name.setText("动火作业");
                        break;
                    case 2:
                        holder.tv_name.setText("受限空间");
                        break;
                    case 3:
                        holder.tv_name.setText("高处作业");
                        break;
                    case 4:
                        holder.tv_name.setText("吊装作业");
                        break;
                    case 5:
                        holder.tv_name.setText("断路作业");
                        break;
                    case 6:
                        holder.tv_name.setText("动土作业");
                        break;
                    case 7:
                        holder.tv_name.setText("临时用电");
                        break;
                    default:
                        holder.tv_name.setText("盲板抽堵");
                        break;
                }

                holder.tv_num.setText("作业编号："+bean.num);
                holder.tv_start_time.setText("开始时间："+ StringUtil.empty(bean.startTime));
                holder.tv_end_time.setText("结束时间："+ StringUtil.empty(bean.endTime));

                // The label in front of bean.content depends on the work type. It is "断路原因" for
                // type 5 and "吊物内容" for type 4, with the default label kept for all other types.
                String temp = "作业内容：";
                /**
                 * 断路作业(5)显示断路原因，吊装作业(4)显示吊物内容，其余显示作业内容
                 * */
                switch (mWorkType){
                    case 5:
                        temp = "断路原因：";
                        break;
                    case 4:
                        temp = "吊物内容：";
                        break;
                }

                holder.tv_content.setText(temp + bean.content);

                // All three time lines are made visible again on every bind, so a recycled row
                // never keeps a hidden state.
                holder.tv_time1.setVisibility(View.VISIBLE);
                holder.tv_time2.setVisibility(View.VISIBLE);
                holder.tv_time3.setVisibility(View.VISIBLE);

                holder.tv_time1.setText("实际开始："+(TextUtils.isEmpty(bean.startTimeFact)?"":bean.startTimeFact));
                holder.tv_time2.setText("实际结束："+(TextUtils.isEmpty(bean.endTimeFact)?"":bean.endTimeFact));
                if (!TextUtils.isEmpty(bean.estimateEndTime)){
                    // timeState "1" adds the " (超时)" suffix; any other value, including null, adds
                    // " (未超时)".
                    SpannableString spannableString = new SpannableString("预计结束："+bean.estimateEndTime+ (TextUtils.equals("1",bean.timeState)? " (超时)" : " (未超时)"));
                    if (TextUtils.equals("1",bean.timeState)){
                        // The span starts after the five-character prefix "预计结束：" plus the time
                        // text. It colours only the suffix: with a 16-character time, characters
                        // 21 to the end are red for overdue or green otherwise.
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_red)),5+bean.estimateEndTime.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_green)),5+bean.estimateEndTime.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.tv_time3.setText(spannableString);
                }else {
                    holder.tv_time3.setText("预计结束：");
                }

                holder.ll_bottom.setVisibility(View.VISIBLE);
                // Process 0 (待提交) hides the progress button. Every other state shows it and opens
                // the progress screen for this ticket id.
                if (bean.process == 0){
                    holder.tv_state2.setVisibility(View.GONE);
                } else {
                    holder.tv_state2.setVisibility(View.VISIBLE);
                    holder.tv_state2.setOnClickListener(v -> onSpeedClick(bean, v));
                }
                // Maps the process code to a status label and badge colour: gray for the negative
                // codes and 9, green for 8, and blue for the other listed codes. Any unlisted
                // code, such as 1 or 5, shows "未知状态" on red.
                switch (bean.process){
                    case -1:
                        holder.tv_state1.setText("中断中");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -2:
                        holder.tv_state1.setText("回收中");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -3:
                        holder.tv_state1.setText("升级中");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 0:
                        holder.tv_state1.setText("待提交");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 2:
                        holder.tv_state1.setText("待初审");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 3:
                        holder.tv_state1.setText("待审批");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 4:
                        holder.tv_state1.setText("待现场教育");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 6:
                        holder.tv_state1.setText("待结束");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 7:
                        holder.tv_state1.setText("待验收");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 8:
                        holder.tv_state1.setText("已验收");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                        break;
                    case 9:
                        holder.tv_state1.setText("已取消");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 10:
                        holder.tv_state1.setText("待验票");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 11:
                        holder.tv_state1.setText("待交底");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 12:
                        holder.tv_state1.setText("待审核");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 13:
                        holder.tv_state1.setText("待检查");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 14:
                        holder.tv_state1.setText("待分析");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 15:
                        holder.tv_state1.setText("待监护");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    default:
                        holder.tv_state1.setText("未知状态");
                        holder.tv_state1.setBackgroundResource(R.drawable.title_drawable_red);
                        break;
                }

            }
        }

        private void onSpeedClick(TZyApplyPageInfoRecord.ListBean bean, View v) {
            JobTicketSpeedActivity.start(mContext,bean.id);
        }

        private void onRootClick(TZyApplyPageInfoRecord.ListBean bean, View v) {
            startActivity(bean);
        }

        /**
         * Opens the check/approve screen with the ticket id, its current process code and this
         * screen's work type, so that screen can choose its view for that state.
         */
        private void startActivity(TZyApplyPageInfoRecord.ListBean bean) {
            int process = bean.process;
            JobTicketEntryCheckBean data = new JobTicketEntryCheckBean();
            data.setWorkId(bean.id);
            data.setProcess(process);
            data.setActivityType(1);
            data.setJobTicketType(mWorkType);
            JobTicketCheckApproveActivity.start(mContext,data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_ticket_summary, parent, false));
                case 1:
                    return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                case 2:
                // Type 2 and any unexpected type both inflate the no-data layout, so an unmatched
                // type still gets a valid holder.
                default:
                    return new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
        }

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        FrameLayout fl_root;
        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_time1)
        TextView tv_time1;
        @ViewInject(id = R.id.tv_time2)
        TextView tv_time2;
        @ViewInject(id = R.id.tv_time3)
        TextView tv_time3;
        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;
        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;
        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;
        ItemViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Footer and no-data rows have no bound fields and are never filled in by onBindViewHolder.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {
        NoDataViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Runs on the main thread, because it touches mList and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.JobTicket event) {
        if (event == null) return;
        // Clears the rows first so that old tickets are not shown while the new page-1 request
        // runs. If a request is already in flight, refreshData only queues the restart.
        if (CollectionUtil.notEmpty(mList) && myAdapter != null){
            mList.clear();
            myAdapter.notifyDataSetChanged();
        }
        refreshData();
    }

}

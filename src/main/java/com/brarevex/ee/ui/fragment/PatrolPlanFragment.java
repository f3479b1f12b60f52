/*
 * Shows a paged, pull-to-refresh list of device patrol plans for the logged-in user's enterprise,
 * for the entry type given at creation. init reads the entry type and user ids, and initView wires
 * the refresh layout and starts the first load through the presenter. The presenter answers
 * through onGetPatrolPlanSuccess or onGetPatrolPlanError, which rebuild mItems, a list of typed
 * AnyItem entries that the inner Adapter turns into plan rows, an empty placeholder or a footer.
 * mPage is shared between the request and these callbacks and decides whether a response replaces
 * the list or appends to it. Tapping a plan opens its task screen only inside the plan's time
 * window, and a refresh event naming DevicePatrolOrCheckActivity reloads page 1.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDevicePatrolPlanView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.DevicePatrolPlanResponse;
import com.brarevex.ee.presenter.DevicePatrolPlanPresenter;
import com.brarevex.ee.ui.activity.device.DevicePatrolOrCheckActivity;
import com.brarevex.ee.ui.activity.device.DevicePatrolTaskActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolPlanFragment extends BaseFragment implements IDevicePatrolPlanView {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;

    private Context mContext;
    private int mEntryType;

    private DevicePatrolPlanPresenter mPresenter;

    /**
     * Next page to request, starting at 1; refreshData resets it and only a successful response
     * advances it, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Also decides whether more pages exist: a page of exactly 10 keeps load-more enabled, and a
     * shorter one adds the footer.
     */
    private final int mPageSize = 10;
    private int mEnterpriseId;
    private int mLoginUserId;

    /**
     * Rows in display order, each tagged with its view type: 0 for a plan, 1 for the empty
     * placeholder, 2 for the end-of-list footer.
     */
    private List<AnyItem> mItems;
    private Adapter mAdapter;

    /**
     * May be null, in which case no one is told the total after a first-page load.
     */
    private FragmentListener mFragmentListener;

    public PatrolPlanFragment() {
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * No increment here, because mPage was already advanced by the last successful response.
     */
    private void onPullLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        mPresenter.getDevicePatrolPlanList(mEntryType, mEnterpriseId, mLoginUserId, mPage, mPageSize);
    }

    /**
     * The entry type travels in the arguments Bundle; init reads it back with a default of 0.
     */
    public static PatrolPlanFragment getInstance(int entryType) {
        PatrolPlanFragment fragment = new PatrolPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryType", entryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshData() {
        mPage = 1;
        getData();
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new DevicePatrolPlanPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEntryType = bundle.getInt("entryType", 0);
        }
        // With no logged-in user the enterprise and user ids stay 0, and requests carry those
        // zeros.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            mEnterpriseId = userInfo.enterpriseId;
            mLoginUserId = userInfo.id;
        }
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onPullLoadMore(refreshLayout));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // mItems and the adapter are created before autoRefresh, since the load it triggers ends
        // in callbacks that write to mItems and notify mAdapter.
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts the refresh animation after a 200 ms delay; with animationOnly false it also
        // fires the refresh listener, which loads page 1.
        mRefreshLayout.autoRefresh(200, 100, 1.0f, false);
        // Paired with the unregister in onDestroy, so refresh events arrive only between these two
        // points.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so refreshData can touch views directly; events naming any
     * other class are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJob(MainBus.RefreshEvent event) {
        if (event != null) {
            if (TextUtils.equals(DevicePatrolOrCheckActivity.class.getSimpleName(), event.className)) {
                refreshData();
            }
        }
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    @Override
    public void onGetPatrolPlanError() {
        // A first-page failure reports a total of "0" and adds the placeholder only when the list
        // is empty, so rows from an earlier load stay on screen.
        if (mPage == 1) {
            if (mFragmentListener != null) {
                mFragmentListener.onDataChange(mEntryType, "0");
            }
            if (mItems.size() == 0) {
                mItems.add(new AnyItem(1, new Object()));
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(200);
        } else {
            // A failed later page only stops the load-more spinner and leaves the rows as they
            // were.
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onGetPatrolPlanSuccess(DevicePatrolPlanResponse.ObjectBean bean) {
        if (mPage == 1) {
            if (mFragmentListener != null) {
                // The total is passed on as text, built from the response's count.
                mFragmentListener.onDataChange(mEntryType, "" + bean.getTotal());
            }
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<DevicePatrolPlanResponse.ObjectBean.ListBean> list = bean.getList();
        // A null, short or empty list turns load-more off; only a page of exactly mPageSize keeps
        // it on.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
        if (mPage == 1) {
            // The first page replaces everything, including any placeholder or footer; later pages
            // append after the old footer-free rows.
            mItems.clear();
        }
        // Example: page 1 with 10 plans adds 10 rows and no footer; a following page of 3 appends
        // 3 rows and a footer, giving 14 entries and disabling load-more.
        if (CollectionUtil.notEmpty(list)) {
            for (DevicePatrolPlanResponse.ObjectBean.ListBean result : list) {
                mItems.add(new AnyItem(0, result));
            }
            if (list.size() < mPageSize) {
                mItems.add(new AnyItem(2, new Object()));
            }
        } else if (mItems.size() > 0) {
            mItems.add(new AnyItem(2, new Object()));
        }
        // Reached only when the first page came back empty, so the placeholder becomes the sole
        // entry.
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advanced after every successful response, including one with no rows.
        mPage++;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.mFragmentListener = fragmentListener;
    }

    public interface FragmentListener {
        /**
         * entryType lets a listener shared by several fragments tell them apart; total is "0"
         * after a first-page failure.
         */
        void onDataChange(int entryType, String total);
    }

    class Item extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_fw)
        TextView tv_fw;
        @ViewInject(id = R.id.tv_count)
        TextView tv_count;
        @ViewInject(id = R.id.tv_xjr)
        TextView tv_xjr;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_tag)
        TextView tv_tag;

        Item(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class NoData extends RecyclerView.ViewHolder {

        NoData(View itemView) {
            super(itemView);
        }
    }

    class Footer extends RecyclerView.ViewHolder {

        Footer(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reads mItems directly; each entry's AnyItem type is used as the view type.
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
            switch (viewType) {
                case 0:
                    return new Item(LayoutInflater.from(context).inflate(R.layout.item_device_patrol_plan, parent, false));
                case 1:
                    return new NoData(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false));
                // Type 2, and any type other than 0 or 1, inflates the footer.
                default:
                    return new Footer(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof Item) {
                Item item = (Item) viewHolder;
                // The cast relies on type 0 entries holding ListBean payloads, as
                // onGetPatrolPlanSuccess creates them.
                DevicePatrolPlanResponse.ObjectBean.ListBean bean = (DevicePatrolPlanResponse.ObjectBean.ListBean) mItems.get(position).object;
                if (bean != null) {
                    // Inspected over total devices, for example "3/8".
                    String countText = bean.getAlreadyInspectDeviceCnt() + "/" + bean.getDeviceTotalCnt();
                    item.tv_count.setText(countText);
                    item.tv_xjr.setText(bean.getInspectUserName());
                    String planName = bean.getPlanName();
                    item.tv_title.setText(planName);
                    item.tv_fw.setText(bean.getPos());

                    String startTime = bean.getStartTime();
                    String endTime = bean.getEndTime();
                    // Html.fromHtml renders the start and end times in one highlight colour and
                    // the "至" separator in a darker one.
                    String timeStr = "<font color='#FF9100'>" + startTime + "</font>" + "<font color='#323232'> 至 </font>" + "<font color='#FF9100'>" + endTime + "</font>";
                    item.tv_time.setText(Html.fromHtml(timeStr));

                    // A taskState other than "0", "1" or "2" clears tv_tag.
                    String taskState = bean.getTaskState();
                    if (TextUtils.equals("0", taskState)) {
                        item.tv_tag.setText("待执行");
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_red_radius_bottom_dp6);
                    } else if (TextUtils.equals("1", taskState)) {
                        item.tv_tag.setText("进行中");
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_orange_radius_bottom_dp6);
                    } else if (TextUtils.equals("2", taskState)) {
                        item.tv_tag.setText("已完成");
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_green_radius_bottom_dp6);
                    } else {
                        item.tv_tag.setText("");
                        item.tv_tag.setBackground(null);
                    }

                    // The listener captures this bind's start and end strings and bean; binding
                    // the recycled view again replaces it.
                    item.itemView.setOnClickListener(v -> openPlanTaskIfInWindow(startTime, endTime, planName, bean, v));
                }
            }
        }

        /**
         * Both bounds are inclusive: a current time equal to the start or the end opens the task,
         * while earlier or later times only show a toast.
         */
        private void openPlanTaskIfInWindow(String startTime, String endTime, String planName, DevicePatrolPlanResponse.ObjectBean.ListBean bean, View v) {
            long currentTimeMillis = System.currentTimeMillis();
            long startTimeMillis = string2Millis(startTime, "yyyy-MM-dd HH:mm");
            long endTimeMillis = string2Millis(endTime, "yyyy-MM-dd HH:mm");
            if (currentTimeMillis < startTimeMillis) {
                DebugUtil.toast("巡检任务尚未开始！");
            } else if (currentTimeMillis > endTimeMillis) {
                DebugUtil.toast("已超出巡检时间！");
            } else {
                DevicePatrolTaskActivity.start(mContext, planName, bean.getTaskId());
            }
        }

        /**
         * Parses with the default locale and time zone; on ParseException the result is the time
         * of the Date created before parsing.
         */
        private long string2Millis(String s, String format) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = new Date();
            try {
                date = sdf.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date.getTime();
        }

        @Override
        public int getItemCount() {
            // Guards against the adapter being asked before mItems exists.
            return mItems != null ? mItems.size() : 0;
        }
    }
}

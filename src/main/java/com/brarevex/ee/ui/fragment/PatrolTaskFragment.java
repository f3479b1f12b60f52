/*
 * Shows a paged list of device patrol tasks for one task id and routes a tapped task to the next
 * screen. A refresh resets mPage to 1 and asks DevicePatrolTaskPresenter for a page of mPageSize
 * rows. The presenter answers through onGetPatrolPlanSuccess or onGetPatrolPlanError, which
 * rebuild mItems and tell the Adapter to redraw. mItems mixes three row kinds by AnyItem type: 0
 * for a task, 1 for the empty placeholder and 2 for the end-of-list footer. For entry type 0 the
 * automatic first load comes from setFragmentData, which supplies the face flags, and EventBus
 * refresh events from the check and face screens reload page 1.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.IDevicePatrolTaskView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.response.DevicePatrolTaskResponse;
import com.brarevex.ee.presenter.DevicePatrolTaskPresenter;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import com.brarevex.ee.ui.activity.clock.ClassesConfirmActivity;
import com.brarevex.ee.ui.activity.device.DevicePatrolOrCheckActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolTaskFragment extends BaseFragment implements IDevicePatrolTaskView {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;
    private DevicePatrolTaskPresenter mPresenter;
    /**
     * Next page to request, counted from 1. refreshData sets it to 1, and it is raised by one only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Rows per request. A response with exactly this many rows is taken to mean more may follow,
     * so load-more stays enabled.
     */
    private final int mPageSize = 10;
    private List<AnyItem> mItems;
    private Adapter mAdapter;
    /**
     * Read from the arguments, default 0. Type 1 loads at once in init and sends taps to
     * DevicePatrolOrCheckActivity, while type 0 waits for setFragmentData and goes through the
     * face check.
     */
    private int mEntryType;
    private int mTaskId;
    private FragmentListener mFragmentListener;
    private Context mContext;
    /**
     * Face flags from setFragmentData, compared against 1. mHasRecordFace is also set to 1 when
     * the face screen reports back.
     */
    private int mNeedCheckFace;
    private int mHasRecordFace;

    /**
     * Arguments are read back in init, and a missing key falls back to 0.
     */
    public static PatrolTaskFragment getInstance(int entryType, int id) {
        PatrolTaskFragment fragment = new PatrolTaskFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("entryType", entryType);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new DevicePatrolTaskPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntryType = arguments.getInt("entryType", 0);
            mTaskId = arguments.getInt("id", 0);
        }
        // Entry type 1 needs no face flags, so it loads straight away. autoRefresh waits 200 ms,
        // animates for 100 ms and, because animationOnly is false, fires the refresh listener.
        if (mEntryType == 1) {
            mRefreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(this::handleRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::handleLoadMore);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void handleRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Load-more requests mPage as it stands, which onGetPatrolPlanSuccess has already moved on to
     * the next page.
     */
    private void handleLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event == null) {
            return;
        }
        String className = event.className;
        // A finished check reloads page 1 for any entry type. A face result only matters on the
        // type 0 list, where it marks the face as recorded so the next tap goes to
        // FaceDetectExpandActivity.
        if (TextUtils.equals(DevicePatrolOrCheckActivity.class.getSimpleName(), className)) {
            refreshData();
        } else if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className) && mEntryType == 0) {
            mHasRecordFace = 1;
            refreshData();
        }
    }

    public void setFragmentListener(FragmentListener listener) {
        mFragmentListener = listener;
    }

    public void setFragmentData(int mNeedCheckFace, int mHasRecordFace) {
        this.mNeedCheckFace = mNeedCheckFace;
        this.mHasRecordFace = mHasRecordFace;
        // Loading starts only after the flags are stored, so the first taps already see them. This
        // dereferences mRefreshLayout, so it may only be called once the view has been injected.
        mRefreshLayout.autoRefresh(200, 100, 1.0f, false);
    }

    /**
     * Receives mEntryType and the total row count as a string, or "0" after a failed first page.
     */
    public interface FragmentListener {
        void onDataChange(int type, String num);
    }

    private void refreshData() {
        mPage = 1;
        getData();
    }

    private void getData() {
        mPresenter.getDevicePatrolTaskList(mTaskId, mEntryType, mPage, mPageSize);
    }

    @Override
    public void onGetPatrolPlanError() {
        // A failed first page reports a count of 0 and shows the placeholder only if no rows
        // remain, so older rows stay on screen. A failed later page only closes the load-more
        // spinner, and mPage is not advanced.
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
            mRefreshLayout.finishLoadMore();
        }
        DebugUtil.toast("网络异常~");
    }

    @Override
    public void onGetPatrolPlanSuccess(DevicePatrolTaskResponse.ObjectBean objectBean) {
        // Only the first page reports the total, and it is taken from the response rather than
        // counted from the rows.
        if (mPage == 1) {
            if (mFragmentListener != null) {
                mFragmentListener.onDataChange(mEntryType, objectBean.getTotal() + "");
            }
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }

        List<DevicePatrolTaskResponse.ObjectBean.ListBean> data = objectBean.getList();
        // Example with mPageSize 10: 10 rows keep load-more on, while 7 rows turn it off and
        // append a footer. An empty later page turns it off and appends a footer after the
        // existing rows.
        mRefreshLayout.setEnableLoadMore(data != null && data.size() == mPageSize);
        // Clearing happens before any rows are appended, so a refresh replaces the list instead of
        // extending it.
        if (mPage == 1) {
            mItems.clear();
        }

        if (CollectionUtil.notEmpty(data)) {
            for (DevicePatrolTaskResponse.ObjectBean.ListBean task : data) {
                mItems.add(new AnyItem(0, task));
            }
            if (data.size() < mPageSize) {
                mItems.add(new AnyItem(2, new Object()));
            }
        } else {
            if (mItems.size() > 0) {
                mItems.add(new AnyItem(2, new Object()));
            }
        }

        // Reached when page 1 came back empty; the placeholder keeps the list from being blank.
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advanced on every success, including an empty page, so the next load-more asks for the
        // following page.
        mPage += 1;
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mItems != null ? mItems.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Type 0 inflates a task card, type 1 the no-data layout, and any other type, in
            // practice 2, the footer layout. Holders of types 1 and 2 carry no bindings.
            if (viewType == 0) {
                return new Item(LayoutInflater.from(context).inflate(R.layout.item_device_patrol_task, parent, false));
            } else if (viewType == 1) {
                return new Footer(LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
            return new NoData(LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false));
        }


        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Item) {
                Item item = (PatrolTaskFragment.Item) holder;

                // Only type 0 rows get an Item holder, so the cast applies to the task rows built
                // in onGetPatrolPlanSuccess.
                DevicePatrolTaskResponse.ObjectBean.ListBean data = (DevicePatrolTaskResponse.ObjectBean.ListBean) mItems.get(position).object;
                if (data == null) {
                    return;
                }
                String deviceName = data.getDeviceName();
                item.tv_title.setText(deviceName);
                item.tv_number.setText(data.getSpecifications());
                item.tv_djx.setText(data.getUnInspICnt() + "");
                final int state = data.getState();
                // States 0, 1 and 2 pick a label and a matching background. Any other value clears
                // both, so a recycled view does not keep an old tag.
                if (state == 0) {
                    item.tv_tag.setText("待检");
                    BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_orange_radius_bottom_dp6);
                } else if (1 == state) {
                    item.tv_tag.setText("已检");
                    BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_green_radius_bottom_dp6);
                } else if (2 == state) {
                    item.tv_tag.setText("异常");
                    BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_red_radius_bottom_dp6);
                } else {
                    item.tv_tag.setText("");
                    item.tv_tag.setBackground(null);
                }

                // state and deviceName are captured at bind time, so the click uses the values
                // shown on the card.
                item.itemView.setOnClickListener(v -> openTaskEntry(data, deviceName, state, v));
            }
        }

        /**
         * Each tap builds a FaceEntry with entry type 1 and the task's device and ids. On the type
         * 0 list a face check runs only when mNeedCheckFace is 1 and camera permission is granted.
         * In that case a recorded face goes to FaceDetectExpandActivity and an unrecorded one to
         * FaceHomeActivity; otherwise the tap goes to ClassesConfirmActivity. Other lists open
         * DevicePatrolOrCheckActivity directly.
         */
        private void openTaskEntry(DevicePatrolTaskResponse.ObjectBean.ListBean data, String deviceName, int state, View v) {
            FaceEntry taskEntry = new FaceEntry();
            taskEntry.setEntryType(1);
            taskEntry.setDeviceId(data.getDeviceId());
            taskEntry.setDeviceName(deviceName);
            taskEntry.setTaskState(state);
            taskEntry.setTaskId(data.getId());
            if (mEntryType == 0) {
                if (mNeedCheckFace == 1 && PermissionUtils.checkCameraPermission(mContext)) {
                    taskEntry.setHasRecordFace(mHasRecordFace);
                    if (mHasRecordFace == 1) {
                        FaceDetectExpandActivity.start(mContext, taskEntry);
                    } else {
                        FaceHomeActivity.start(mContext, taskEntry);
                    }
                } else {
                    ClassesConfirmActivity.start(mContext, taskEntry);
                }
            } else {
                DevicePatrolOrCheckActivity.start(mContext, taskEntry);
            }
        }
    }

    class Item extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_djx)
        TextView tv_djx;
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;
        @ViewInject(id = R.id.tv_tag)
        TextView tv_tag;

        Item(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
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

/*
 * Lists the signed-in user's patrol records in a paged pull-to-refresh list and lets the user
 * request a supplement card for an unfinished record. Refresh and load-more gestures go through
 * getData to the presenter with mPage. The presenter answers through onGetPatrolRecordSuccess or
 * onGetPatrolRecordError, which fill mItems with typed rows that Adapter turns into record, empty
 * or footer holders. mPage is reset to 1 by refreshData and raised only after a successful reply,
 * so both callbacks read it to tell a first page from a later one. A supplement request shows
 * loadingDialog, and its success callback reloads from page 1.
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
import com.brarevex.ee.iview.IDevicePatrolRecordView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.MinePatrolRecordResponse;
import com.brarevex.ee.presenter.MinePatrolRecordPresenter;
import com.brarevex.ee.ui.activity.device.DevicePatrolOrCheckActivity;
import com.brarevex.ee.ui.activity.device.DevicePatrolRecordDetailActivity;
import com.brarevex.ee.ui.dialog.DeviceSupplementCardDialog;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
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

public class MinePatrolRecordFragment extends BaseFragment implements IDevicePatrolRecordView {
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout mRefreshLayout;

    private MinePatrolRecordPresenter mPresenter;

    /**
     * Both IDs stay 0 when no user info is stored, and are sent unchanged with every request.
     */
    private int mEnterpriseId;
    private int mLoginUserId;
    /**
     * Rows for the adapter: type 0 carries a record ListBean, type 1 is the no-data placeholder
     * and type 2 is the end-of-list footer.
     */
    private List<AnyItem> mItems;
    private Adapter mAdapter;
    /**
     * Page to ask for next; while it is 1 the reply replaces all rows, otherwise the reply is
     * appended.
     */
    private int mPage = 1;
    /**
     * A reply of exactly this many records keeps load-more enabled.
     */
    private final int mPageSize = 10;
    private Context mContext;

    private void onRecordRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * No increment here, because mPage was already advanced by the previous successful reply.
     */
    private void onRecordLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Sends the current mPage; the callbacks check the same field to tell whether this was the
     * first page.
     */
    private void getData() {
        mPresenter.getPatrolRecordList(mEnterpriseId, mLoginUserId, mPage, mPageSize);
    }

    /**
     * The bundle is empty; the fragment takes its IDs from the login record in init instead.
     */
    public static MinePatrolRecordFragment getInstance() {
        MinePatrolRecordFragment fragment = new MinePatrolRecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshData() {
        mPage = 1;
        getData();
    }

    @Override
    protected void bindMvp() {
        // Creates the presenter only once, so repeated bindMvp calls reuse it.
        if (mPresenter == null) {
            mPresenter = new MinePatrolRecordPresenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        // With no stored user, both IDs stay at 0 rather than the call failing.
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            mEnterpriseId = userInfo.enterpriseId;
            mLoginUserId = userInfo.id;
        }

    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRecordRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onRecordLoadMore(refreshLayout));
        // mContext comes from init, so init has to have run before this point.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mItems = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
        // With animationOnly false this runs the refresh listener, so the first page is loaded
        // through onRecordRefresh after the 200 ms delay.
        mRefreshLayout.autoRefresh(200, 100, 1, false);

        // Registered here and released in onDestroy, so refresh events arrive only while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJob(MainBus.RefreshEvent event) {
        if (event == null) {
            return;
        }
        // Only refresh events tagged with DevicePatrolOrCheckActivity's simple name reload this
        // list.
        if (TextUtils.equals(DevicePatrolOrCheckActivity.class.getSimpleName(), event.className)) {
            // 重新加载数据
            initData();
        }
    }

    @Override
    public void onGetPatrolRecordError(String msg) {
        // A failed first page adds the no-data row only when no rows exist, so a failed refresh
        // keeps the records already shown. mPage is not advanced, so the next load-more asks for
        // the same page again.
        if (mPage == 1) {
            if (mItems.size() == 0) {
                mItems.add(new AnyItem(1, new Object()));
            }
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }

        DebugUtil.toast(msg);
    }

    @Override
    public void onGetPatrolRecordSuccess(MinePatrolRecordResponse.ObjectBean bean) {
        if (mPage == 1) {
            mRefreshLayout.finishRefresh(200);
        } else {
            mRefreshLayout.finishLoadMore();
        }
        List<MinePatrolRecordResponse.ObjectBean.ListBean> list = bean.getList();
        // Load-more stays on only for a full page, e.g. 10 records; 7 records or a null list turn
        // it off.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == mPageSize);
        // Page 1 replaces the rows; later pages append to them.
        if (mPage == 1) {
            mItems.clear();
        }
        if (CollectionUtil.notEmpty(list)) {
            for (MinePatrolRecordResponse.ObjectBean.ListBean bean1 : list) {
                mItems.add(new AnyItem(0, bean1));
            }
            // A short page is the last one, so a footer marks the end; a full page of 10 adds no
            // footer and leaves load-more on.
            if (list.size() < mPageSize) {
                mItems.add(new AnyItem(2, new Object()));
            }
        } else {
            // An empty later page ends the list with a footer after the rows already shown. An
            // empty first page leaves mItems empty for the placeholder check below.
            if (mItems.size() > 0) {
                mItems.add(new AnyItem(2, new Object()));
            }
        }
        // This is reached with no rows only when page 1 came back empty, and it gives a single
        // no-data row.
        if (mItems.size() == 0) {
            mItems.add(new AnyItem(1, new Object()));
        }
        mAdapter.notifyDataSetChanged();
        // Advanced after every success, even an empty one, so the next load-more asks for the
        // following page.
        mPage++;
    }

    @Override
    public void onSubmitSupplementCardError(String msg) {
        // Closes the dialog opened in submitSupplement before reporting the error.
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSubmitSupplementCardSuccess() {
        loadingDialog.dismiss();
        // Reloads from page 1 so the record shows its new state.
        refreshData();
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    /**
     * Holder for the type 1 placeholder; its layout is static and it is never bound.
     */
    class NoData extends RecyclerView.ViewHolder {
        NoData(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the type 2 end-of-list footer, which is also never bound.
     */
    class Footer extends RecyclerView.ViewHolder {
        Footer(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for type 0 record rows; the constructor fills the annotated fields from itemView, so
     * they are set before any bind.
     */
    class Item extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_tag)
        TextView tv_tag;
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_normal)
        TextView tv_normal;
        @ViewInject(id = R.id.tv_exception)
        TextView tv_exception;
        @ViewInject(id = R.id.tv_uncheck)
        TextView tv_uncheck;
        @ViewInject(id = R.id.tv_clock_in)
        TextView tv_clock_in;
        @ViewInject(id = R.id.tv_clock_in_reason)
        TextView tv_clock_in_reason;

        Item(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // The AnyItem type doubles as the view type that onCreateViewHolder switches on.
            return mItems.get(position).type;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Item) {
                Item item = (Item) holder;
                // The cast holds because only onGetPatrolRecordSuccess creates type 0 rows, and
                // each one wraps a ListBean.
                MinePatrolRecordResponse.ObjectBean.ListBean bean = (MinePatrolRecordResponse.ObjectBean.ListBean) mItems.get(position).object;
                if (bean != null) {
                    item.tv_title.setText(bean.getPlanName());
                    // Shown as "<start> 至 <end>", built from the two time strings.
                    String time = bean.getStartTime() + " 至 " + bean.getEndTime();
                    item.tv_time.setText(time);
                    // Appending "" turns each count into text for setText.
                    item.tv_normal.setText(bean.getAlreadyInspectDeviceCnt() + "");
                    item.tv_exception.setText(bean.getExceInspectDeviceCnt() + "");
                    item.tv_uncheck.setText(bean.getUnInspectDeviceCnt() + "");

                    item.itemView.setOnClickListener(v -> openRecordDetail(bean, v));

                    // A task state other than 0, 2, 3 or 4 leaves the tag text empty.
                    String typeString = "";
                    String taskState = bean.getTaskState();
                    if (TextUtils.equals("0", taskState)) {
                        // 未完成
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_red_radius_bottom_dp6);
                        typeString = "未完成";
                    } else if (TextUtils.equals("2", taskState)) {
                        // 已完成
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_green_radius_bottom_dp6);
                        typeString = "已完成";
                    } else if (TextUtils.equals("3", taskState)) {
                        // 待审批
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_orange_radius_bottom_dp6);
                        typeString = "待审批";
                    } else if (TextUtils.equals("4", taskState)) {
                        // 已补卡
                        BackgroundUtil.setViewBackground(item.tv_tag, R.drawable.bg_rec_blue_radius_bottom_dp6);
                        typeString = "已补卡";
                    }

                    // The supplement button shows only for an unfinished task ("0") that has no
                    // approver yet. Its listener is set either way, but the button cannot be
                    // tapped while it is gone.
                    boolean clock = TextUtils.equals("0", taskState) && bean.getApproveUser() == null;
                    item.tv_clock_in.setVisibility(clock ? View.VISIBLE : View.GONE);
                    item.tv_clock_in.setOnClickListener(v -> showSupplementDialog(bean, v));

                    item.tv_tag.setText(typeString);

                    String approveRemark = bean.getReason();
                    // The text is cleared as well as hidden, so a recycled row never keeps another
                    // record's reason.
                    if (TextUtils.isEmpty(approveRemark)) {
                        item.tv_clock_in_reason.setText("");
                        item.tv_clock_in_reason.setVisibility(View.GONE);
                    } else {
                        item.tv_clock_in_reason.setText(approveRemark);
                        item.tv_clock_in_reason.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Type 0 is a record, type 1 is the no-data row, and any other type is the footer.
            if (viewType == 0) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_mine_patrol_record, parent, false);
                return new Item(itemView);
            } else if (viewType == 1) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.mission_holder_no_data_layout, parent, false);
                return new NoData(itemView);
            } else {
                View itemView = LayoutInflater.from(context).inflate(R.layout.mission_footer_layout, parent, false);
                return new Footer(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.size(mItems);
        }

        /**
         * Opens the detail screen for this record's task id.
         */
        private void openRecordDetail(MinePatrolRecordResponse.ObjectBean.ListBean bean, View v) {
            // 任务id
            DevicePatrolRecordDetailActivity.start(mContext, bean.getTaskId());
        }

        private void showSupplementDialog(MinePatrolRecordResponse.ObjectBean.ListBean bean, View v) {
            // The dialog hands back the entered reason, which is then submitted for this record.
            new DeviceSupplementCardDialog(mContext, reason -> submitSupplement(bean, reason)).show();
        }

        private void submitSupplement(MinePatrolRecordResponse.ObjectBean.ListBean bean, String reason) {
            // Shown here and dismissed by both supplement callbacks.
            loadingDialog.show();
            mPresenter.submitSupplementCard(mEnterpriseId, mLoginUserId, reason, bean.getTaskId());
        }
    }
}

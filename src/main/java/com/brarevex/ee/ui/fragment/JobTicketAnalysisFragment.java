/*
 * Shows a paged list of work-analysis entries for one job-ticket type, fetched for the logged-in
 * user, and lets the user hand an entry over to another person. Pull-to-refresh and load-more both
 * call getData, which shares the page counter: a refresh resets it to 1 and each successful load
 * advances it. Rows are wrapped in AnyItem with a type code that the adapter maps to an entry row
 * (0), an empty placeholder (1) or a footer (anything else). A transfer stores the tapped entry's
 * applyId and opens a single-person picker. When the picker returns, a confirm dialog sends the
 * request map to the presenter, whose success callback reloads from page 1 and posts an EventBus
 * event.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketAnalysisTransferView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.response.WorkAnalysisResponse;
import com.brarevex.ee.presenter.JobTicketAnalysisTransferPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.ticket.activity.WorkAnalysisRecordActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobTicketAnalysisFragment extends BaseFragment implements JobTicketAnalysisTransferView {

    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;

    /**
     * Next page to request. It starts at 1, is reset by a refresh and is incremented only after a
     * successful response that has an object. Errors leave it unchanged, so a retried load-more
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Also decides whether more pages exist: a page of exactly 20 keeps load-more enabled, while a
     * shorter page disables it and appends a footer.
     */
    private final int pageSize = 20;
    /**
     * Rows shown by the adapter. The list is created in initView, so the network callbacks rely on
     * initView having run first.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;
    private Context mContext;
    private int mJobTicketType;
    private JobTicketAnalysisTransferPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * The accepting person's name and id come from the picker result in onActivityResult. applyId
     * is set earlier, when the transfer button is tapped. They live on the fragment because the
     * picker round trip spans separate callbacks.
     */
    private String acceptUserName;
    private int acceptUserId;
    private int applyId;

    public static JobTicketAnalysisFragment getInstance(int jobTicketType) {
        JobTicketAnalysisFragment fragment = new JobTicketAnalysisFragment();
        Bundle bundle = new Bundle();
        // Stored under "entryType", the key init reads back, which falls back to 0 when no
        // arguments exist.
        bundle.putInt("entryType", jobTicketType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new JobTicketAnalysisTransferPresenter(this);
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mJobTicketType = bundle.getInt("entryType", 0);
        }
        mContext = getContext();
        // Created once and reused: it is shown just before submitting a transfer and dismissed in
        // both presenter callbacks.
        loadingDialog = new LoadingDialog(getActivity(), -1, null);
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this::onRefreshReload);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(linearLayoutManager);
        items = new ArrayList<>();
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // Starts the first load by firing the refresh listener set above, which resets page and
        // calls getData. The listener must be registered before this call.
        refreshLayout.autoRefresh(200, 100, 1, false);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fire_work_fragment;
    }

    @Override
    public void tabClick() {
        // Skips the reload while the injected view is still null.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(200, 100, 1, false);
        }
    }

    private void onRefreshReload(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * Leaves page untouched, so this requests whatever page the previous successful load advanced
     * it to.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        HttpUtil.getInstance().getWorkAnalysisList(mJobTicketType, LoginUtil.getUserInfo().id, page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<WorkAnalysisResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // page has not been advanced yet for this request, so page 1 means it came
                        // from a refresh and the refresh indicator is the one to stop.
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        DebugUtil.toast("网络异常~" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(WorkAnalysisResponse response) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(200);
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (response != null && response.code == 1) {
                            WorkAnalysisResponse.ObjectBean object = response.object;
                            if (object != null) {
                                List<WorkAnalysisResponse.ObjectBean.ListBean> list = object.list;
                                // For example, 20 returned entries keep load-more on, while 7
                                // entries or a null list turn it off.
                                refreshLayout.setEnableLoadMore(list != null && list.size() == pageSize);
                                // A refresh replaces the rows, but only once a successful response
                                // arrives, so a failed refresh keeps the old rows on screen.
                                if (page == 1) {
                                    items.clear();
                                }
                                if (list != null && list.size() > 0) {
                                    for (WorkAnalysisResponse.ObjectBean.ListBean bean : list) {
                                        items.add(new AnyItem(0, bean));
                                    }
                                    // A short page is the last one, so a type-2 footer row is
                                    // appended. With 45 entries in total, the pages hold 20, 20
                                    // and 5, and the footer follows the 5.
                                    if (list.size() < pageSize) {
                                        items.add(new AnyItem(2, new Object()));
                                    }
                                } else {
                                    // Covers totals that are an exact multiple of 20. With 40
                                    // entries, page 3 comes back empty, and the footer is added
                                    // only if earlier pages produced rows.
                                    if (items.size() > 0) {
                                        items.add(new AnyItem(2, new Object()));
                                    }
                                }
                                // When nothing was returned at all, a single type-1 placeholder
                                // row is shown instead of an empty list.
                                if (items.size() == 0) {
                                    items.add(new AnyItem(1, new Object()));
                                }
                                myAdapter.notifyDataSetChanged();
                                page++;
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // A non-success code shows the server message and stops load-more,
                            // leaving the current rows and page unchanged.
                            DebugUtil.toast(response.getMessage());
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1001:// 指定人员
                // The picker reports a selection with result code 101 and puts the chosen person
                // in the Parcelable extra "bean".
                if (resultCode == 101) {
                    SearchUserBarbarismRecord.ListBean userPerson = data.getParcelableExtra("bean");
                    acceptUserName = "" + userPerson.userName;
                    acceptUserId = userPerson.id;
                    DebugUtil.log("data=", new Gson().toJson(userPerson));
                    // Uses the applyId stored by startTransfer before the picker was opened.
                    submitTransfer();
                }
                break;
            default:
                break;
        }
    }

    static class WorkAnalysisViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNumber, mTvTag, mTvContent, tv_transfer;

        WorkAnalysisViewHolder(View v) {
            super(v);
            mTvNumber = v.findViewById(R.id.item_work_analysis_number);
            mTvTag = v.findViewById(R.id.item_work_analysis_tag);
            mTvContent = v.findViewById(R.id.item_work_analysis_content);
            tv_transfer = v.findViewById(R.id.tv_transfer);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    static class NoDataViewHolder extends RecyclerView.ViewHolder {
        NoDataViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position)  {
            // The AnyItem type code is the view type, so it selects the layout in
            // onCreateViewHolder.
            return items.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
            RecyclerView.ViewHolder holder;
            // Type 0 is an entry row and type 1 is the no-data placeholder; every other code,
            // including the 2 used for the end-of-list marker, gets the footer layout.
            switch (viewType) {
                case 0:// 负责/任务分析
                    View workAnalysisView = LayoutInflater.from(getContext()).inflate(R.layout.item_work_analysis, parent, false);
                    holder = new WorkAnalysisViewHolder(workAnalysisView);
                    break;
                case 1://没有数据
                    View noDataView = LayoutInflater.from(getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false);
                    holder = new NoDataViewHolder(noDataView);
                    break;
                default:
                    View footerView = LayoutInflater.from(getContext()).inflate(R.layout.mission_footer_layout, parent, false);
                    holder = new FooterViewHolder(footerView);
                    break;
            }
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)  {
            // Only entry rows are bound with data; the placeholder and footer show their layouts
            // as inflated.
            if (viewHolder instanceof WorkAnalysisViewHolder) {
                WorkAnalysisViewHolder holder = (WorkAnalysisViewHolder) viewHolder;
                WorkAnalysisResponse.ObjectBean.ListBean bean = (WorkAnalysisResponse.ObjectBean.ListBean) items.get(position).object;
                if (bean != null) {
                    holder.mTvNumber.setText("" + bean.getNum());
                    holder.mTvContent.setText(bean.getContent());
                    // isTask equal to 1 gives a red "有任务" tag, and any other value gives a blue
                    // "无任务" tag.
                    boolean haveTask = bean.getIsTask() == 1;
                    if (haveTask) {
                        holder.mTvTag.setText("有任务");
                        BackgroundUtil.setViewBackground(holder.mTvTag, R.drawable.bg_rec_corner_dp6_red_left_right);
                    } else {
                        holder.mTvTag.setText("无任务");
                        BackgroundUtil.setViewBackground(holder.mTvTag, R.drawable.bg_rec_corner_dp6_blue_left_right);
                    }
                    // Listeners are set again on every bind, so a recycled holder always acts on
                    // the bean at its current position.
                    holder.itemView.setOnClickListener(v -> openWorkAnalysisRecord(bean, v));
                    holder.tv_transfer.setOnClickListener(v -> startTransfer(bean, v));
                }
            }
        }

        /*打开作业分析记录*/
        private void openWorkAnalysisRecord(WorkAnalysisResponse.ObjectBean.ListBean bean, View v) {
            // Passes the job-ticket type as a string together with the entry's applyId and
            // process; the remaining arguments are fixed at 0, an empty string, 0 and 0.
            WorkAnalysisRecordActivity.start(mContext, "" + mJobTicketType, bean.getApplyId(), bean.getProcess(), 0, "", 0, 0);
        }

        /*转让*/
        private void startTransfer(WorkAnalysisResponse.ObjectBean.ListBean bean, View v) {
            // Kept on the fragment because the picker's result only arrives later, in
            // onActivityResult, which then calls submitTransfer.
            applyId = bean.getApplyId();
            getSubCompany(1001);
        }

        private void getSubCompany(int requestCode) {
            Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
            // Opens the picker with "type" 2 and the request code 1001 that onActivityResult
            // matches.
            intent.putExtra("type", 2);
            startActivityForResult(intent, requestCode);
            IntentUtil.startAnim(getActivity());
        }

    }

    /**
     * Needs the accept user from onActivityResult and the applyId from startTransfer to be set
     * before it runs. The map is built now but sent only if the dialog is confirmed; cancelling
     * sends nothing.
     */
    private void submitTransfer() {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptUserName", acceptUserName);
        map.put("acceptUserId", acceptUserId);
        map.put("transUserName", LoginUtil.getUserInfo().userName);
        map.put("transUserId", LoginUtil.getUserInfo().id);
        map.put("applyId", applyId);
        DebugUtil.gsonString(map);
        new CommonDialog(getActivity(), "提示", "确认转让给" + acceptUserName + "？", "确定", "取消", new CommonDialog.OnCommitClickListener() {
            @Override
            public void onCommitClick() {
                // The loading dialog stays up until the presenter calls onError or onSuccess, both
                // of which dismiss it.
                loadingDialog.show();
                presenter.submitTransfer(map);
            }
        }).show();
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
        // Reloads from the first page so that the list reflects the transfer, then posts a
        // MainBus.JobTicket event on the default EventBus for any subscribers.
        page = 1;
        refreshLayout.autoRefresh(200, 100, 1, false);
        EventBus.getDefault().post(new MainBus.JobTicket());
    }
}

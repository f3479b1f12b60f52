/*
 * Shows a paged, pull-to-refresh list of job tickets of one type for the logged-in user, and lets
 * the user hand a ticket to another person, cancel that handover, or accept or refuse one they
 * received. Loading starts with an automatic refresh that runs onPullRefresh, then getData, then
 * setData or setHolder; these fill the shared items list with typed AnyItem entries that the
 * adapter renders as rows, a footer or a no-data placeholder. A transfer click first stores
 * applyId and approveId in fragment fields. The action then goes through either the person picker
 * result or a confirm dialog before reaching the presenter. The presenter reports back through
 * onSuccess or onError, which close the loading dialog, and onSuccess also reloads from page 1.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.JobTicketTransferView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.JobTicketTransferBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.presenter.JobTicketTransferPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify1FireActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify2SpaceActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify3HighActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify4HoistingActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify5BreakActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify6EarthActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify7TemporaryActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketApplyModify8BlindActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSpeedActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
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

/**
 * Implements the transfer view callbacks so the presenter created in bindMvp can report the
 * outcome of submit, cancel and accept/refuse transfer requests back to this fragment.
 */
public class JobTicketApproveFragment extends BaseFragment implements JobTicketTransferView{

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    /**
     * Rows requested per page; sent to the server as a string together with the page number.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page index: reset to 1 on pull refresh and after a successful transfer action,
     * incremented before each load-more request, and compared with the server's page count in
     * setData.
     */
    private int page = 1;
    private MyAdapter myAdapter;
    /**
     * Shared by setData, setHolder and the adapter; stays null until the first response. Entry
     * type 0 is a ticket row, 1 the end-of-list footer and 2 the no-data placeholder.
     */
    private List<AnyItem> items;
    /**
     * Replaced as a whole by getSubEnterprisesAll when that request succeeds with a non-empty
     * result.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
    /**
     * Ticket category taken from the "entryType" argument, 0 if absent; it selects the request
     * filter, the row title, the content label and which modify screen a ticket opens.
     */
    private int mJobTicketType;
    private JobTicketTransferPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Set by the row click handlers just before a picker or dialog opens; submitTransfer and the
     * request methods read it later, so the click must come first.
     */
    private int applyId;
    private int approveId;
    /**
     * Filled from the person picker result in onActivityResult and then sent by submitTransfer.
     */
    private String receivePersonName;
    private int receivePerson;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fire_work_fragment;
    }

    @Override
    protected void bindMvp() {
        presenter = new JobTicketTransferPresenter(this);
    }

    @Override
    public void init() {
        // Shown before every presenter request and dismissed in both presenter callbacks.
        loadingDialog = new LoadingDialog(getActivity(), -1, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument leaves the type at 0, which falls to the default branches of the
            // type switches.
            mJobTicketType = bundle.getInt("entryType", 0);
        }
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener((RefreshLayout refresh) -> onPullRefresh(refresh));
        refreshLayout.setOnLoadMoreListener((RefreshLayout refresh) -> onLoadMore(refresh));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        // Triggers the refresh listener rather than only the animation (last argument false), so
        // the first page loads through onPullRefresh.
        refreshLayout.autoRefresh(200, 100, 1.0f, false);
        // Runs independently of the list request; its result only updates companyList.
        getSubEnterprisesAll();
    }

    //下拉刷新
    private void onPullRefresh(RefreshLayout refresh) {
        // Re-enables load more, which setData and the error path turn off once the last page is
        // reached or a request fails.
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData(true);
    }

    private void onLoadMore(RefreshLayout refresh) {
        // getData reads the field, so the incremented value is the page requested.
        page++;
        getData(false);
    }

    /**
     * Stops whichever indicator started the request: the refresh header for a pull refresh, the
     * load-more footer otherwise.
     */
    private void endSmart(boolean isFresh){
        if(isFresh){
            refreshLayout.finishRefresh(200);
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    private void getData(boolean isFresh){
        // All parameters go out as strings: page, page size, ticket type and the logged-in user's
        // id. The Disposable passed to onSubscribe is not kept.
        HttpUtil.getInstance().selectProcesswithPage("" + page, PAGE_SIZE + "", mJobTicketType + "", LoginUtil.getUserInfo().id + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TZyApplyPageInfoRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(TZyApplyPageInfoRecord record) {
                        // Indicator is finished before the list is rebuilt so it stops on both the
                        // success and failure paths of setData.
                        endSmart(isFresh);
                        setData(record, isFresh);
                    }
                    @Override
                    public void onError(Throwable e) {
                        endSmart(isFresh);
                        // After a failure, paging stays off until the next pull refresh re-enables
                        // it.
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~");
                        // Only a refresh replaces the list with the placeholder; a failed
                        // load-more keeps the rows already shown.
                        setHolder(isFresh);
                    }
                });
    }

    /**
     * Factory that stores the ticket type under "entryType", where init reads it back.
     */
    public static JobTicketApproveFragment getInstance(int entryType){
        JobTicketApproveFragment fragment = new JobTicketApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryType", entryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any response code other than 1 counts as a failure. An empty page during load-more, when
     * rows are already shown, closes the list with a footer. An empty refresh shows the
     * placeholder. Otherwise the rows are appended, or they replace the list on refresh.
     */
    private void setData(TZyApplyPageInfoRecord record, boolean isFresh){
        if(record == null || record.code != 1){
            DebugUtil.toast(record.message);
            refreshLayout.setEnableLoadMore(false);
            setHolder(isFresh);
            return;
        }
        if(record.object == null || record.object.list == null || record.object.list.size() <= 0){
            // Example: page 2 comes back empty while 20 rows are shown, so a footer is added under
            // them instead of wiping the list.
            if(!isFresh && items != null && items.size() > 0){
                items.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            }else{
                setHolder(isFresh);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        if(items == null){
            items = new ArrayList<>();
        }

        // Clearing only on refresh lets load-more append to the rows already present.
        if(items.size() > 0){
            if(isFresh){
                items.clear();
            }
        }

        for(TZyApplyPageInfoRecord.ListBean listBean : record.object.list){
            items.add(new AnyItem(0, listBean));
        }

        // last page reached: append the footer and stop loading more
        if(page >= record.object.pages){
            // Example: the server reports pages 3; after two load-mores page is 3, so 3 >= 3
            // appends the footer and disables further loading.
            items.add(new AnyItem(1, null));
            refreshLayout.setEnableLoadMore(false);
        }

        myAdapter.notifyDataSetChanged();
    }

    /**
     * No effect during load-more. On refresh, the list is reduced to a single type 2 entry, which
     * onCreateViewHolder renders through its default no-data branch.
     */
    private void setHolder(boolean isFresh){
        if(isFresh){
            if(items == null){
                items = new ArrayList<>();
            }
            if(items.size() > 0){
                items.clear();
            }
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches sub-enterprises of the user's enterprise, passing "1" as the second argument. Each
     * id and name is copied into a SubEnterpriseRecord.ObjectBean. The list is built in a local
     * copy and swapped in at the end, so a failed, empty or non-1 response leaves the previous
     * companyList unchanged.
     */
    public void getSubEnterprisesAll(){
        HttpUtil.getInstance().getSubEnterprisesAll("" + LoginUtil.getUserInfo().enterpriseId, "1")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(@NonNull SubEnterpriseAllRecord record) {
                        if(record == null || record.code != 1){
                            return;
                        }
                        if(record.object == null || record.object.size() <= 0){
                            return;
                        }
                        ArrayList<SubEnterpriseRecord.ObjectBean> tempList = new ArrayList<>();
                        for(SubEnterpriseAllRecord.ObjectBean objectBean : record.object){
                            SubEnterpriseRecord.ObjectBean subEnterprise = new SubEnterpriseRecord.ObjectBean();
                            subEnterprise.subEnterId = objectBean.id;
                            subEnterprise.subEnterName = objectBean.name;
                            tempList.add(subEnterprise);
                        }
                        companyList = tempList;
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Inner, non-static class so it can read items and mJobTicketType and write the fragment's
     * transfer fields and presenter.
     */
    class MyAdapter extends RecyclerView.Adapter {
        private Context mContext;

        public MyAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case 1:
                    View footerView = LayoutInflater.from(getContext()).inflate(R.layout.mission_footer_layout, parent, false);
                    holder = new VH2(footerView);
                    break;
                case 0:
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fire_work_item, parent, false);
                    holder = new VH1(itemView);
                    break;
                default:
                    View holderView = LayoutInflater.from(getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false);
                    holder = new VH3(holderView);
                    break;
            }
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer and placeholder holders have nothing to bind.
            if (!(holder instanceof VH1)) {
                return;
            }
            VH1 vh = (VH1) holder;
            TZyApplyPageInfoRecord.ListBean listBean = (TZyApplyPageInfoRecord.ListBean) items.get(position).object;
            if (listBean == null) {
                return;
            }
            vh.view_holder.setVisibility(View.GONE);
            int transferFlag = listBean.transferFlag;//0未转交  1转交-待处理  2转交-待接收
            // Flag 0 shows only the transfer button. Flag 1 turns it into a cancel button and
            // shows who the ticket was handed to, with an in-transfer state. Flag 2 hides the
            // button, names the sender and shows the confirm/refuse row.
            if(transferFlag == 0){
                vh.tv_task_transfer.setText("任务转让");
                vh.tv_task_transfer.setVisibility(View.VISIBLE);
                vh.tv_transfer_hint.setVisibility(View.GONE);
                vh.tv_state.setVisibility(View.GONE);
                vh.ll_task_transfer.setVisibility(View.GONE);
            }else if(transferFlag == 1){
                vh.tv_task_transfer.setText("取消转让");
                vh.tv_task_transfer.setVisibility(View.VISIBLE);
                vh.tv_transfer_hint.setText("任务转交给" + listBean.receivePersonName + ",待处理");
                vh.tv_transfer_hint.setVisibility(View.VISIBLE);
                vh.tv_state.setText("转交中");
                vh.tv_state.setVisibility(View.VISIBLE);
                vh.ll_task_transfer.setVisibility(View.GONE);
            }else if(transferFlag == 2){
                vh.tv_task_transfer.setVisibility(View.GONE);
                vh.tv_transfer_hint.setText("收到" + listBean.transferPersonName + "的任务转交,待处理");
                vh.tv_transfer_hint.setVisibility(View.VISIBLE);
                vh.tv_state.setText("待接收");
                vh.tv_state.setVisibility(View.VISIBLE);
                vh.ll_task_transfer.setVisibility(View.VISIBLE);
            }

            // Listeners are rebound on every bind so the captured ticket and flag match the row
            // currently shown by this recycled holder.
            vh.tv_task_transfer.setOnClickListener((view) -> onTransferClick(listBean, transferFlag, view));
            vh.tv_confirm.setOnClickListener((view) -> onConfirmClick(listBean, view));
            vh.tv_refuse.setOnClickListener((view) -> onRefuseClick(listBean, view));
            vh.fl_root.setOnClickListener((view) -> onRootClick(transferFlag, listBean, view));
            // The video icon appears only when the ticket has a device id.
            vh.iv_video.setVisibility(!TextUtils.isEmpty(listBean.deviceId) ? View.VISIBLE:View.GONE);
            vh.iv_video.setOnClickListener((view) -> onVideoClick(listBean, view));
            // Types 1–7 have their own title; 8 and any other value, including the default 0, get
            // the last label.
            switch (mJobTicketType){
                case 1:
                    vh.tv_name.setText("动火作业");
                    break;
                case 2:
                    vh.tv_name.setText("受限空间");
                    break;
                case 3:
                    vh.tv_name.setText("高处作业");
                    break;
                case 4:
                    vh.tv_name.setText("吊装作业");
                    break;
                case 5:
                    vh.tv_name.setText("断路作业");
                    break;
                case 6:
                    vh.tv_name.setText("动土作业");
                    break;
                case 7:
                    vh.tv_name.setText("临时用电");
                    break;
                default:
                    vh.tv_name.setText("盲板抽堵");
                    break;
            }
            vh.tv_num.setText("作业编号：" + listBean.num);
            vh.tv_start_time.setText("开始时间：" + listBean.startTime);
            vh.tv_end_time.setText("结束时间：" + listBean.endTime);
            // Hoisting (4) and road-break (5) tickets label the content line differently; all
            // others use the generic prefix.
            String newStr = "作业内容：";
            if(mJobTicketType == 5){
                newStr = "断路原因：";
            }else if(mJobTicketType == 4){
                newStr = "吊物内容：";
            }
            vh.tv_content.setText(newStr + listBean.content);

            vh.tv_time1.setVisibility(View.VISIBLE);
            vh.tv_time2.setVisibility(View.VISIBLE);
            vh.tv_time3.setVisibility(View.VISIBLE);
            vh.tv_time1.setText("实际开始：" + (TextUtils.isEmpty(listBean.startTimeFact)? "" : listBean.startTimeFact));
            vh.tv_time2.setText("实际结束：" + (TextUtils.isEmpty(listBean.endTimeFact)? "" : listBean.endTimeFact));
            // The colour span starts at estimateEndTime.length() + 5, where 5 is the length of the
            // five-character prefix, so only the suffix is coloured. Example: a 16-character time
            // gives start 21, and the span runs from 21 to the end over the suffix. timeState "1"
            // gives the overtime suffix in red; any other value gives the on-time suffix in green.
            if(!TextUtils.isEmpty(listBean.estimateEndTime)){
                String suffix = TextUtils.equals("1", listBean.timeState)?" (超时)":" (未超时)";
                SpannableString string = new SpannableString("预计结束：" + listBean.estimateEndTime + suffix);
                //setSpan(设置样式, 设置样式的位置, 重点的结束位置, 属性)
                string.setSpan(TextUtils.equals("1", listBean.timeState)?(new ForegroundColorSpan(getResources().getColor(R.color.cl_red))) :
                                (new ForegroundColorSpan(getResources().getColor(R.color.cl_green))), listBean.estimateEndTime.length() + 5,
                        string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tv_time3.setText(string);
            }else{
                vh.tv_time3.setText("预计结束：");
            }

            vh.iv_arrow.setVisibility(View.VISIBLE);
            vh.ll_bottom.setVisibility(View.VISIBLE);
            // Tapping the second state label opens the progress screen for this ticket.
            vh.tv_state2.setOnClickListener((view) -> onStateClick(listBean, view));

            // Maps the ticket's process code to a label and badge colour: grey for halted or
            // cancelled states, blue for pending steps, green for accepted. Unlisted codes such as
            // 0, 1 or 5 show an unknown-state label on red.
            switch (listBean.process){
                case -3:
                    vh.tv_state1.setText("升级中");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                    break;
                case -2:
                    vh.tv_state1.setText("回收中");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                    break;
                case -1:
                    vh.tv_state1.setText("中断中");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                    break;
                case 2:
                    vh.tv_state1.setText("待初审");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 3:
                    vh.tv_state1.setText("待审批");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 4:
                    vh.tv_state1.setText("待现场教育");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 6:
                    vh.tv_state1.setText("待结束");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 7:
                    vh.tv_state1.setText("待验收");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 8:
                    vh.tv_state1.setText("已验收");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                    break;
                case 9:
                    vh.tv_state1.setText("已取消");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                    break;
                case 10:
                    vh.tv_state1.setText("待验票");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 11:
                    vh.tv_state1.setText("待交底");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 12:
                    vh.tv_state1.setText("待审核");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 13:
                    vh.tv_state1.setText("待检查");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 14:
                    vh.tv_state1.setText("待分析");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                case 15:
                    vh.tv_state1.setText("待监护");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                    break;
                default:
                    vh.tv_state1.setText("未知状态");
                    vh.tv_state1.setBackgroundResource(R.drawable.title_drawable_red);
                    break;
            }

        }

        /**
         * Stores the ticket and approval ids in fragment fields before either path starts, because
         * submitTransfer and requestCancelTransfer read them later. Flag 0 opens the person picker
         * and flag 1 asks to cancel. Flag 2 does nothing here, and its button is hidden anyway.
         */
        private void onTransferClick(TZyApplyPageInfoRecord.ListBean listBean, int transferFlag, View view){
            applyId = listBean.id;
            approveId = listBean.approveId;
            if(transferFlag == 0){
                getSubCompany();
            }else if(transferFlag == 1){
                cancelTransfer();
            }
        }

        /**
         * Accepting sends state 1 and refusing sends state 2 through dealTransfer, both after a
         * confirmation dialog.
         */
        private void onConfirmClick(TZyApplyPageInfoRecord.ListBean listBean, View view){
            applyId = listBean.id;
            dealTransfer(1);
        }

        private void onRefuseClick(TZyApplyPageInfoRecord.ListBean listBean, View view){
            applyId = listBean.id;
            dealTransfer(2);
        }

        /**
         * Tickets received through a transfer open the detail view; all others go through
         * startActivity, which also covers the modify screens.
         */
        private void onRootClick(int transferFlag, TZyApplyPageInfoRecord.ListBean listBean, View view){
            if(transferFlag == 2){
                startDetailActivity(listBean);
            }else{
                startActivity(listBean);
            }
        }

        /**
         * Builds the player page address from the ticket's vname, deviceId and channelId, and
         * opens it in WebActivity under the "weburl" extra.
         */
        private void onVideoClick(TZyApplyPageInfoRecord.ListBean listBean, View view){
            String url = "https://www.platform.example/wx/dist/index.html#/player?vname=" + listBean.vname + "&deviceId=" + listBean.deviceId
                    + "&channelId=" + listBean.channelId;
            IntentUtil.startActivityWithString(getActivity(), WebActivity.class, "weburl", url);
        }

        private void onStateClick(TZyApplyPageInfoRecord.ListBean listBean, View view){
            JobTicketSpeedActivity.start(mContext, listBean.id, mJobTicketType);
        }

        @Override
        public int getItemCount() {
            // Zero before the first response so the empty RecyclerView binds nothing.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Reads the AnyItem type set by setData or setHolder; onCreateViewHolder switches on
            // it.
            return items.get(position).type;
        }

        /**
         * Started from the fragment with request code 100 so the chosen person comes back through
         * this fragment's onActivityResult.
         */
        private void getSubCompany() {
            Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 100);
            IntentUtil.startAnim(getActivity());
        }

        private void cancelTransfer() {
            // The request is sent only from the dialog's confirm callback.
            new CommonDialog(getActivity(), "提示", "是否取消转让？", "确认", "取消", () -> {
                requestCancelTransfer();
            }).show();
        }

        private void dealTransfer(int flag) {
            // Flag 1 asks to confirm receiving and flag 2 asks to confirm refusing; the same flag
            // is sent as the state.
            String message = flag == 1 ? "是否确认接收？" : "是否拒绝接收？";
            new CommonDialog(getActivity(), "提示", message, "确认", "取消", () -> {
                requestDealTransfer(flag);
            }).show();
        }

        private void requestCancelTransfer() {
            // Cancelling needs only the application id stored by onTransferClick.
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", applyId);
            loadingDialog.show();
            presenter.cancelTransfer(map);
        }

        private void requestDealTransfer(int flag) {
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", applyId);
            map.put("state", flag);
            loadingDialog.show();
            presenter.dealTransfer(map);
        }

        /**
         * Process 12 opens the modify screen matching the ticket type, in mode 3 with the id as a
         * string. Every other process opens the check/approve screen with activity type 2. A
         * process 12 ticket whose type is outside 1–8 opens nothing.
         */
        private void startActivity(TZyApplyPageInfoRecord.ListBean listBean){
            int process = listBean.process;
            JobTicketEntryCheckBean data = new JobTicketEntryCheckBean();
            data.setWorkId(listBean.id);
            data.setProcess(process);
            data.setActivityType(2);
            data.setJobTicketType(mJobTicketType);
            if(process != 12){
                JobTicketCheckApproveActivity.start(mContext, data);
            }else{
                String workId = listBean.id + "";
                switch (mJobTicketType){
                    case 1:
                        JobTicketApplyModify1FireActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 2:
                        JobTicketApplyModify2SpaceActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 3:
                        JobTicketApplyModify3HighActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 4:
                        JobTicketApplyModify4HoistingActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 5:
                        JobTicketApplyModify5BreakActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 6:
                        JobTicketApplyModify6EarthActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 7:
                        JobTicketApplyModify7TemporaryActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    case 8:
                        JobTicketApplyModify8BlindActivity.start(mContext, 3, workId, 0, "", 0);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Received-transfer tickets always open the check/approve screen with activity type 4,
         * whatever their process.
         */
        private void startDetailActivity(TZyApplyPageInfoRecord.ListBean listBean){
            int process = listBean.process;
            JobTicketEntryCheckBean data = new JobTicketEntryCheckBean();
            data.setWorkId(listBean.id);
            data.setProcess(process);
            data.setActivityType(4);
            data.setJobTicketType(mJobTicketType);
            JobTicketCheckApproveActivity.start(mContext, data);
        }
    }

    /**
     * Combines the stored ticket and approval ids, the picked receiver, and the logged-in user as
     * sender and enterprise. The bean is logged as JSON before the loading dialog and presenter
     * call.
     */
    private void submitTransfer(){
        JobTicketTransferBean bean = new JobTicketTransferBean();
        bean.setApplyId(applyId);
        bean.setApproveId(approveId);
        bean.setEnterId(LoginUtil.getUserInfo().enterpriseId);
        bean.setReceivePerson(receivePerson);
        bean.setReceivePersonName(receivePersonName);
        bean.setTransferPerson(LoginUtil.getUserInfo().id);
        bean.setTransferPersonName(LoginUtil.getUserInfo().userName);
        DebugUtil.log("data=", new Gson().toJson(bean));
        loadingDialog.show();
        presenter.submitZyTransfer(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's request code 100 with result code 101 and non-null data; the
        // chosen user arrives as the parcelable "bean" extra.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            SearchUserBarbarismRecord.ListBean userBean = (SearchUserBarbarismRecord.ListBean) data.getParcelableExtra("bean");
            receivePersonName = "" + userBean.userName;
            receivePerson = userBean.id;
            DebugUtil.log("data=", new Gson().toJson(userBean));
            submitTransfer();
        }
    }

    /**
     * Presenter failure for any transfer request: the loading dialog closes and the message is
     * shown, with no reload.
     */
    @Override
    public void onError(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
    }

    /**
     * After any successful transfer action the list reloads from page 1, since autoRefresh runs
     * onPullRefresh again.
     */
    @Override
    public void onSuccess(String message) {
        loadingDialog.dismiss();
        DebugUtil.toast(message);
        page = 1;
        refreshLayout.autoRefresh(200, 100, 1.0f, false);
    }

    @Override
    public void tabClick() {
        // The null check covers calls that arrive before the views have been injected.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(200, 100, 1.0f, false);
        }
    }

    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;
        @ViewInject(id = R.id.view_holder)
        View view_holder;
        @ViewInject(id = R.id.tv_task_transfer)
        TextView tv_task_transfer;
        @ViewInject(id = R.id.tv_transfer_hint)
        TextView tv_transfer_hint;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.ll_task_transfer)
        LinearLayout ll_task_transfer;
        @ViewInject(id = R.id.tv_confirm)
        TextView tv_confirm;
        @ViewInject(id = R.id.tv_refuse)
        TextView tv_refuse;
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
        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;
        @ViewInject(id = R.id.iv_video)
        ImageView iv_video;
        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;
        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;
        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;
        VH1(View v){
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Footer holder; its layout has no injected fields.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View v){
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * No-data placeholder holder, used for type 2 and any other unmatched view type.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View v){
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

}

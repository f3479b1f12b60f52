/*
 * Shows one type of job ticket as a paged, pull-to-refresh list fetched for the logged-in user and
 * enterprise. initView wires SmartRefreshLayout's refresh and load-more callbacks to
 * refreshFirstPage and loadNextPage, which set the shared page counter and call getData; its
 * server response goes to setData or setHolder. Those rebuild or extend the shared items list of
 * AnyItem rows, which MyAdapter reads to bind ticket rows, a footer or an empty placeholder.
 * mJobTicketType, read from the "entryType" argument in init, is sent with every request and picks
 * row labels, and taps on a row open detail, progress or video screens.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.SpaceChangeStateView;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTicketEntryCheckBean;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.presenter.SpaceChangeStatePresenter;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketConfirmActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSpeedActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class JobTicketConfirmFragment extends BaseFragment implements SpaceChangeStateView {

    /**
     * Sent as the page size of each request; whether another page exists comes from the server's
     * pages count, not from this value.
     */
    private static final int PAGE_SIZE = 20;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recyclerView;
    private SpaceChangeStatePresenter presenter;
    /**
     * Shared by setData, setHolder and MyAdapter; each AnyItem's type is its view type: 0 holds a
     * ticket bean, 1 is the end-of-list footer, 2 is the no-data placeholder.
     */
    private List<AnyItem> items;
    private MyAdapter myAdapter;
    /**
     * Stays 0 when no arguments are set; it is sent as the entry type of every request and also
     * chooses the ticket name and content prefix in the rows.
     */
    private int mJobTicketType;

    /*------------------------------smart刷新部分开始-------------------------------*/
    private void refreshFirstPage(RefreshLayout layout) {
        // Load-more is switched off after the last page or an error, so a new first-page load has
        // to switch it back on.
        refreshLayout.setEnableLoadMore(true);
        // Resetting to 1 before getData makes the request ask for the first page and lets setData
        // compare against the right page when computing hasNext.
        page = 1;
        getData(true);
    }

    private void loadNextPage(RefreshLayout layout) {
        // The counter moves before the request so getData sends the next page number, e.g. from
        // page 1 it asks for page 2.
        page++;
        getData(false);
    }

    private void endSmart(boolean refresh) {
        if (refresh) {
            // The refresh header is closed after a 200 ms delay, while load-more closes at once.
            refreshLayout.finishRefresh(200);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    /*------------------------------smart刷新部分结束-------------------------------*/

    public static JobTicketConfirmFragment getInstance(int type) {
        // Factory that stores the ticket type under "entryType" in the arguments Bundle, where
        // init reads it back.
        JobTicketConfirmFragment fragment = new JobTicketConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("entryType", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * One-based number of the page last requested; refreshFirstPage resets it and loadNextPage
     * increments it.
     */
    private int page = 1;

    private void setData(TZyApplyPageInfoRecord record, boolean refresh) {
        // A null record or any code other than 1 counts as failure: load-more stops and, only on a
        // refresh, the list becomes the placeholder.
        if (record == null || record.code != 1) {
            DebugUtil.toast("网络异常~");
            refreshLayout.setEnableLoadMore(false);
            setHolder(refresh);
            return;
        }

        // An empty page during load-more with rows already shown just appends the footer; an empty
        // first page, or no rows at all, shows the placeholder instead.
        if (record.object == null || record.object.list == null || record.object.list.size() <= 0) {
            if (!refresh && items != null && items.size() > 0) {
                items.add(new AnyItem(1, null));
                myAdapter.notifyDataSetChanged();
            } else {
                setHolder(refresh);
            }
            refreshLayout.setEnableLoadMore(false);
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        // On a refresh the first page replaces all old rows; on load-more the new beans are
        // appended after the existing ones.
        if (items.size() > 0 && refresh) {
            items.clear();
        }
        for (TZyApplyPageInfoRecord.ListBean bean : record.object.list) {
            items.add(new AnyItem(0, bean));
        }
        // Example: with 3 pages, page 2 gives hasNext true and load-more stays on; page 3 gives
        // false, so a footer row is appended and load-more is switched off.
        boolean hasNext = page < record.object.pages;

        if(!hasNext){
            items.add(new AnyItem(1, null));
            refreshLayout.setEnableLoadMore(false);
        }

        myAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only for a refresh; on a failed load-more the rows already shown are kept unchanged.
     */
    private void setHolder(boolean refresh){
        if(refresh){
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items.size() > 0) {
                items.clear();
            }
            // The list is left holding a single type 2 row, which onCreateViewHolder turns into
            // the no-data layout.
            items.add(new AnyItem(2, null));
            myAdapter.notifyDataSetChanged();
        }
    }

    public void getData(final boolean refresh) {
        // Page, size, type, user id and enterprise id are all sent as strings, the last two taken
        // from LoginUtil's current user.
        HttpUtil.getInstance().getConfirmingList(page + "", PAGE_SIZE + "", mJobTicketType + "", LoginUtil.getUserInfo().id + "", LoginUtil.getUserInfo().enterpriseId+"")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TZyApplyPageInfoRecord>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(TZyApplyPageInfoRecord result) {
                        // The refresh or load-more indicator is closed before the data is applied,
                        // so it stops whether setData succeeds or shows the placeholder.
                        endSmart(refresh);
                        setData(result, refresh);
                        if (refresh) {
                            // Only a successful first-page load posts RefreshRedPoint with this
                            // ticket type on EventBus, so subscribers can update their marker for
                            // this type.
                            EventBus.getDefault().post(new MainBus.RefreshRedPoint(mJobTicketType));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicator is closed and load-more disabled; the
                        // placeholder replaces the list only when the failed call was a refresh.
                        endSmart(refresh);
                        refreshLayout.setEnableLoadMore(false);
                        DebugUtil.toast("网络异常~" + e.getMessage());
                        setHolder(refresh);
                    }
                });
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fresh_recycle_view_layout;
    }

    @Override
    public void init() {
        // With no arguments the type stays 0, so rows fall to the default name in
        // onBindViewHolder.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mJobTicketType = arguments.getInt("entryType", 0);
        }
    }

    @Override
    public void initView() {
        // The presenter reports back through onChangeSuccess and onChangeError of this fragment.
        presenter = new SpaceChangeStatePresenter(this);
        refreshLayout.setOnRefreshListener(JobTicketConfirmFragment.this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(JobTicketConfirmFragment.this::loadNextPage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(getContext());
        recyclerView.setAdapter(myAdapter);
        // The first load is triggered here: autoRefresh fires the refresh listener set above,
        // which calls refreshFirstPage, so the listeners must be registered before this call.
        refreshLayout.autoRefresh(200, 100, 1f, false);
    }

    @Override
    public void onChangeSuccess(String msg) {
        // After a successful change the list is reloaded from page 1 so the changed ticket shows
        // its new state, then the loading dialog is closed.
        refreshFirstPage(refreshLayout);
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onChangeError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    /**
     * Untyped adapter over the fragment's items list; it reads mJobTicketType directly and opens
     * screens through the fragment's activity or its stored context.
     */
    class MyAdapter extends RecyclerView.Adapter {

        private final Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
        }

        private void openVideo(TZyApplyPageInfoRecord.ListBean bean, View v){
            // The player page address carries the bean's vname, deviceId and channelId as query
            // values and is opened in WebActivity under the "weburl" key.
            String url = "https://platform.example/wx/dist/index.html#/player?vname="+ bean.vname +"&deviceId="+ bean.deviceId +"&channelId="+bean.channelId;
            IntentUtil.startActivityWithString(getActivity(), WebActivity.class, "weburl",url);
        }

        private void openSpeed(TZyApplyPageInfoRecord.ListBean bean, View v) {
            JobTicketSpeedActivity.start(mContext, bean.id, mJobTicketType);
        }

        private void openConfirm(TZyApplyPageInfoRecord.ListBean bean, View v) {
            startActivity(bean);
        }

        /**
         * Packs the ticket id, its process state, activity type 1 and the current ticket type into
         * a JobTicketEntryCheckBean for JobTicketConfirmActivity.
         */
        private void startActivity(TZyApplyPageInfoRecord.ListBean bean){
            int process = bean.process;
            JobTicketEntryCheckBean entryBean = new JobTicketEntryCheckBean();
            entryBean.setWorkId(bean.id);
            entryBean.setProcess(process);
            entryBean.setActivityType(1);
            entryBean.setJobTicketType(mJobTicketType);
            JobTicketConfirmActivity.start(mContext, entryBean);
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first response has created the list.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The stored AnyItem type is used unchanged as the view type, matching the cases in
            // onCreateViewHolder.
            return items.get(position).type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only ticket rows need binding; footer and placeholder holders show fixed layouts.
            if (holder instanceof VH1) {
                VH1 vh1 = (VH1) holder;

                TZyApplyPageInfoRecord.ListBean bean = (TZyApplyPageInfoRecord.ListBean) items.get(position).object;

                // A type 0 row without a bean is left as it was bound before.
                if (bean == null) {
                    return;
                }
                int process = bean.process;
                // States 8 and 9 never show the video icon; other states show it only when the
                // ticket has a deviceId.
                if(process == 8 || process == 9){
                    vh1.iv_video.setVisibility(View.GONE);
                }else {
                    vh1.iv_video.setVisibility(TextUtils.isEmpty(bean.deviceId) ? View.GONE : View.VISIBLE);
                    vh1.iv_video.setOnClickListener(v -> openVideo(bean, v));
                }

                vh1.view_holder.setVisibility(View.GONE);
                vh1.iv_arrow.setVisibility(View.VISIBLE);
                // Types 1 to 7 each set their own ticket name; 0 and any other value fall to the
                // default name.
                switch (mJobTicketType) {
                    case 1:
                        vh1.tv_name.setText("动火作业");
                        break;
                    case 2:
                        vh1.tv_name.setText("受限空间");
                        break;
                    case 3:
                        vh1.tv_name.setText("高处作业");
                        break;
                    case 4:
                        vh1.tv_name.setText("吊装作业");
                        break;
                    case 5:
                        vh1.tv_name.setText("断路作业");
                        break;
                    case 6:
                        vh1.tv_name.setText("动土作业");
                        break;
                    case 7:
                        vh1.tv_name.setText("临时用电");
                        break;
                    default:
                        vh1.tv_name.setText("盲板抽堵");
                        break;
                }
                vh1.tv_num.setText("作业编号：" + bean.num);
                vh1.tv_start_time.setText("开始时间：" + StringUtil.empty(bean.startTime));
                vh1.tv_end_time.setText("结束时间：" + StringUtil.empty(bean.endTime));
                String contentText;
                // Type 5 and type 4 use their own content prefix; every other type uses the
                // generic one.
                if (mJobTicketType == 5) {
                    contentText = "断路原因：";
                } else if(mJobTicketType == 4){
                    contentText = "吊物内容：";
                }else {
                    contentText = "作业内容：";
                }
                vh1.tv_content.setText(contentText + bean.content);

                vh1.tv_time1.setVisibility(View.VISIBLE);
                vh1.tv_time2.setVisibility(View.VISIBLE);
                vh1.tv_time3.setVisibility(View.VISIBLE);

                vh1.tv_time1.setText("实际开始：" + (TextUtils.isEmpty(bean.startTimeFact) ? "" : bean.startTimeFact));
                vh1.tv_time2.setText("实际结束：" + (TextUtils.isEmpty(bean.endTimeFact) ? "" : bean.endTimeFact));

                if (!TextUtils.isEmpty(bean.estimateEndTime)) {
                    // The suffix depends on timeState: "1" adds the overdue text, any other value
                    // the not-overdue text.
                    SpannableString spannableString = new SpannableString("预计结束：" + bean.estimateEndTime + (TextUtils.equals("1", bean.timeState) ? " (超时)" : " (未超时)"));
                    // The colour span starts after the 5-character prefix plus the time text, so
                    // it covers only the suffix; e.g. a 16-character time starts the span at 21
                    // and runs to the end, red when timeState is "1", green otherwise.
                    spannableString.setSpan(TextUtils.equals("1", bean.timeState) ? new ForegroundColorSpan(getResources().getColor(R.color.cl_red)) : new ForegroundColorSpan(getResources().getColor(R.color.cl_green)), (bean.estimateEndTime.length() + 5), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh1.tv_time3.setText(spannableString);
                } else {
                    vh1.tv_time3.setText("预计结束：");
                }

                // The reason row is hidden when the reason text is empty and shown otherwise.
                String reason = StringUtil.empty(bean.notApproveReason);
                vh1.tv_no_pass_reason.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
                vh1.tv_no_pass_reason.setText("不通过原因：" + reason);

                vh1.ll_bottom.setVisibility(View.VISIBLE);

                // State 0 hides the progress button; every other state shows it and opens
                // JobTicketSpeedActivity for this ticket and type.
                if (process == 0) {
                    vh1.tv_state2.setVisibility(View.GONE);
                } else {
                    vh1.tv_state2.setVisibility(View.VISIBLE);
                    vh1.tv_state2.setOnClickListener(v -> openSpeed(bean, v));
                }

                vh1.fl_root.setOnClickListener(v-> openConfirm(bean,v));
                // The state label and its background follow process: gray for -3, -2, -1 and 9,
                // green for 8, blue for the other listed waiting states, red with the
                // unknown-state text for any unlisted value.
                switch (process) {
                    case -3:
                        vh1.tv_state1.setText("升级中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -2:
                        vh1.tv_state1.setText("回收中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case -1:
                        vh1.tv_state1.setText("中断中");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 0:
                        vh1.tv_state1.setText("待提交");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 2:
                        vh1.tv_state1.setText("待初审");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 3:
                        vh1.tv_state1.setText("待审批");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 6:
                        vh1.tv_state1.setText("待结束");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 7:
                        vh1.tv_state1.setText("待验收");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 8:
                        vh1.tv_state1.setText("已验收");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_green);
                        break;
                    case 9:
                        vh1.tv_state1.setText("已取消");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_gray);
                        break;
                    case 15:
                        vh1.tv_state1.setText("待监护");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 4:
                        vh1.tv_state1.setText("待现场教育");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 12:
                        vh1.tv_state1.setText("待审核");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 13:
                        vh1.tv_state1.setText("待检查");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 14:
                        vh1.tv_state1.setText("待分析");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 10:
                        vh1.tv_state1.setText("待验票");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    case 11:
                        vh1.tv_state1.setText("待交底");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_blue);
                        break;
                    default:
                        vh1.tv_state1.setText("未知状态");
                        vh1.tv_state1.setBackgroundResource(R.drawable.title_drawable_red);
                        break;
                }

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 inflates the ticket item, 1 the footer, and any other value the no-data
            // layout.
            switch (viewType) {
                case 0:
                    return new JobTicketConfirmFragment.VH1(LayoutInflater.from(getContext()).inflate(R.layout.fire_work_item, parent, false));
                case 1:
                    return new JobTicketConfirmFragment.VH2(LayoutInflater.from(getContext()).inflate(R.layout.mission_footer_layout, parent, false));
                default:
                    return new JobTicketConfirmFragment.VH3(LayoutInflater.from(getContext()).inflate(R.layout.mission_holder_no_data_layout, parent, false));
            }
        }
    }

    /**
     * Holder for ticket rows; every field is filled from itemView by ViewInjectUtil using the ids
     * in the annotations.
     */
    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.iv_video)
        ImageView iv_video;
        @ViewInject(id = R.id.tv_state1)
        TextView tv_state1;
        @ViewInject(id = R.id.tv_state2)
        TextView tv_state2;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.iv_arrow)
        ImageView iv_arrow;
        @ViewInject(id = R.id.view_holder)
        View view_holder;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_no_pass_reason)
        TextView tv_no_pass_reason;
        @ViewInject(id = R.id.tv_time1)
        TextView tv_time1;
        @ViewInject(id = R.id.tv_time2)
        TextView tv_time2;
        @ViewInject(id = R.id.tv_time3)
        TextView tv_time3;

        @ViewInject(id = R.id.ll_bottom)
        LinearLayout ll_bottom;

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;

        VH1(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Footer holder with no fields; it only shows its inflated layout.
     */
    static class VH2 extends RecyclerView.ViewHolder {
        VH2(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * No-data placeholder holder with no fields.
     */
    static class VH3 extends RecyclerView.ViewHolder {
        VH3(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Reruns the same animated first-page refresh as initView; the null check skips it when the
     * views have not been injected yet.
     */
    @Override
    public void tabClick() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh(200, 100, 1f, false);
        }
    }
}
